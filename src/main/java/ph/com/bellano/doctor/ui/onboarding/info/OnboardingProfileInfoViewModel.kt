/*
 * Holds a doctor's onboarding profile while it is being filled in, and sends results and screen
 * requests to the UI as events on eventFlow. The shared profile object is created on first use
 * from the signed-in user. After that, license lookups, picked photos and contact checks all
 * change that same object. Several actions hand this view model to helper blocks that run in
 * viewModelScope. The UI must be collecting eventFlow, because events sent while nobody collects
 * are dropped.
 */
package ph.com.bellano.doctor.ui.onboarding.info

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.core.net.toFile
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AuthRepository
import app.article.repository.UserDataLoader
import app.coroutine.NetworkUtils.runOrDefault
import app.coroutine.NetworkUtils.runOrNull
import app.data.sync.DataRepository
import extensions.normalizeWhitespace
import app.onboarding.LicenseAnalysisFinished
import app.onboarding.LicenseAnalysisStarted
import app.onboarding.LicenseFailed
import app.onboarding.LicenseSuccessState
import app.onboarding.OnboardingProfileInfo
import app.onboarding.PhoneNumberValidator
import app.onboarding.ProfileInfoChangeViewState
import app.onboarding.EmailVerificationRequested
import app.onboarding.EmitProfileInfoUpdate
import app.onboarding.PhoneVerificationRequested
import app.onboarding.PrcLinkRequested
import app.onboarding.StartupEventLauncher
import app.onboarding.UpdateProfileField
import app.onboarding.UploadProfileImage
import java.io.File
import app.network.BackendUrl
import kotlinx.coroutines.coroutineScope
import app.mixed.ValueHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import fetch.ConfigFetchLambda
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import ph.com.bellano.doctor.data.model.License
import ph.com.bellano.doctor.data.model.User

/**
 * The collaborators are public vals, so any helper block given this view model can read them.
 */
@HiltViewModel
class OnboardingProfileInfoViewModel @Inject constructor(
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
    val licenseRepository: ValueHolder,
    val accountHelper: UserDataLoader
) : ViewModel() {
    /**
     * With replay 0 and no extra buffer, emit waits until each current collector takes the event;
     * with no collectors it returns at once and the event is lost.
     */
    val eventFlow: MutableSharedFlow<Any> = MutableSharedFlow(replay = 0)

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so other
     * methods go through getOnboardingProfileInfo, which fills it first.
     */
    lateinit var onboardingProfileInfo: OnboardingProfileInfo

    /**
     * Verify the doctor's PRC license number.
     *
     * @param licenseNumber Doctor's PRC License Number.
     */
    suspend fun fetchLicense(licenseNumber: String) {
        // The fetch lambda is built from the license repository and the number, and runOrNull
        // turns its outcome into a License or null.
        suspend fun verifyPrc(prc: String): License? {
            return runOrNull(ConfigFetchLambda(licenseRepository, prc))
        }

        // Finished is sent whether or not a license came back, so each Started is paired with a
        // Finished before the outcome event.
        eventFlow.emit(LicenseAnalysisStarted)
        val license = verifyPrc(licenseNumber)
        eventFlow.emit(LicenseAnalysisFinished)

        // This implies that the request was a failure.
        license ?: run {
            eventFlow.emit(LicenseFailed)
            return
        }

        // Only a registration number of 7 or 8 characters is accepted.
        if (license.registrationNumber.length !in 7..8) {
            // Invalid PRC number
            eventFlow.emit(LicenseFailed)
            return
        }

        // Only the three name fields are replaced. The rest of the profile keeps what came from
        // the user or from earlier edits.
        onboardingProfileInfo = getOnboardingProfileInfo().apply {
            firstName = license.firstName.normalizeWhitespace()
            middleName = license.middleName.normalizeWhitespace()
            lastName = license.lastName.normalizeWhitespace()
        }

        // The updated profile goes out before the license itself, so a collector sees the new
        // names before the success state.
        eventFlow.emit(ProfileInfoChangeViewState(onboardingProfileInfo))
        eventFlow.emit(LicenseSuccessState(license))
    }

    /**
     * Get the state representation of the user.
     *
     * @return onboarding representation of the current state of the user.
     */
    // Named apart from the property's own JVM getter, which has the same signature.
    @JvmName("requireOnboardingProfileInfo")
    fun getOnboardingProfileInfo(): OnboardingProfileInfo {
        // The profile is built once. Later calls return the same object, so changes made through
        // it last until setOnboardingProfileInfo replaces it.
        if (!::onboardingProfileInfo.isInitialized) {
            val user: User = authRepository.getCurrentUser()
            onboardingProfileInfo = OnboardingProfileInfo("", "", "", "", "", "", false, "", false, null, "", "", "", false)
            onboardingProfileInfo.apply {
                firstName = ""
                middleName = ""
                lastName = ""
                nameSuffix = ""
                titleSuffix = ""
                emailAddress = ""
                isVerifiedEmailAddress = false
                contactNumber = ""
                isVerifiedContactNumber = false
                birthdate = null
                gender = ""
                profilePicture = ""
                prcPicture = ""
                isRegistered = false
            }
            // Copies the user's stored fields over the blank defaults; titleSuffix is not taken
            // from the user and stays an empty string.
            onboardingProfileInfo.apply {
                profilePicture = user.profilePicturePath
                firstName = user.firstName
                middleName = user.middleName
                lastName = user.lastName
                nameSuffix = user.nameSuffix
                emailAddress = user.email
                isVerifiedEmailAddress = user.isVerifiedEmail
                contactNumber = user.phoneNumber
                isVerifiedContactNumber = user.isVerifiedPhone
                gender = user.gender
                birthdate = user.birthdate
                    ?.let {
                        // The stored birthdate is epoch seconds read in the device's zone; for
                        // example, 0 in a UTC+8 zone gives 1970-01-01T08:00.
                        Instant.ofEpochSecond(it).atZone(ZoneId.systemDefault()).toLocalDateTime()
                    }
                prcPicture = user.prcLicensePhotoPath
                isRegistered = user.isDoctorsRegistered
            }
        }

        return onboardingProfileInfo
    }

    /**
     * Outcomes of the contact number's check by the backend: an error status, or its message.
     */
    val onboardingProfileInfoFlow = MutableSharedFlow<Response>()

    /**
     * Replaces the whole profile; later getOnboardingProfileInfo calls return this object as
     * given.
     */
    @JvmName("updateOnboardingProfileInfo")
    fun setOnboardingProfileInfo(info: OnboardingProfileInfo) {
        onboardingProfileInfo = info
    }

    /**
     * Because of coroutineScope, this suspends until every coroutine the helper starts in that
     * scope has finished.
     */
    suspend fun emitProfileInfoUpdate() = coroutineScope {
        EmitProfileInfoUpdate(this@OnboardingProfileInfoViewModel).invoke(this)
    }

    /**
     * Uploads the picked (cropped) profile picture.
     */
    fun onProfilePictureResult(result: ActivityResult) {
        // When the picker returns no usable file, nothing is launched and the screen gets no
        // event.
        pickedFile(result)?.let { viewModelScope.launch(block = UpdateProfileField(this, it)) }
    }

    /**
     * Uploads the picked PRC licence photo, then reads the names from it.
     */
    fun onPrcPhotoResult(result: ActivityResult) {
        pickedFile(result)?.let { viewModelScope.launch(block = UploadProfileImage(this, it)) }
    }

    /**
     * A File is returned only when the result is RESULT_OK and carries a URI; toFile accepts only
     * file: URIs and throws IllegalArgumentException for others.
     */
    private fun pickedFile(result: ActivityResult): File? =
        result.data?.data?.takeIf { result.resultCode == Activity.RESULT_OK }?.toFile()

    /**
     * Signs the doctor out: the account's data is cleared, then the landing screen is shown.
     */
    fun logout() {
        // Returns at once; the clearing and navigation run in the launched block.
        viewModelScope.launch(block = StartupEventLauncher(this))
    }

    /**
     * Shows the uploaded PRC photo, read back from the file retrieval endpoint.
     */
    fun openPrcLink() {
        // With no stored photo path, the event is still sent, carrying an empty URL.
        val path = getOnboardingProfileInfo().prcPicture
        val url = if (path.isEmpty()) "" else BackendUrl.of(
            "https://gw.telehealth.example/api/v2/app/telehealth/public/files/image/retrieve?container=doctors-onboarding&path=$path"
        )
        viewModelScope.launch { eventFlow.emit(PrcLinkRequested(url)) }
    }

    /**
     * Only the in-memory profile changes; nothing is sent to the backend here.
     */
    fun setEmailVerified(isVerified: Boolean) {
        getOnboardingProfileInfo().isVerifiedEmailAddress = isVerified
    }

    fun setPhoneVerified(isVerified: Boolean) {
        getOnboardingProfileInfo().isVerifiedContactNumber = isVerified
    }

    fun verifyEmail() {
        viewModelScope.launch { eventFlow.emit(EmailVerificationRequested) }
    }

    /**
     * The number is stored, then its verification (the code sent to it) is asked for.
     */
    fun verifyContactNumber(countryCode: String, contactNumber: String) {
        // Both values are stored before the event is sent, so a collector that reads the profile
        // sees the new number.
        getOnboardingProfileInfo().contactCountryCode = countryCode
        getOnboardingProfileInfo().contactNumber = contactNumber
        viewModelScope.launch { eventFlow.emit(PhoneVerificationRequested) }
    }

    fun savePhoneNumber(prefix: String, phoneNumber: String) {
        // Returns at once; checking and saving the number run in the launched helper.
        viewModelScope.launch(block = PhoneNumberValidator(this@OnboardingProfileInfoViewModel, phoneNumber, prefix))
    }
}
