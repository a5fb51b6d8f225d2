/*
 * Looks up a professional license by number and merges the returned names into an editable profile
 * draft, reporting each stage as events on a shared flow. The draft is built once from the
 * signed-in user, then cached, so later lookups edit the same object. A lookup emits an analysing
 * event, runs the fetch, emits a retry event, and then emits either the updated draft plus the
 * license result or a failure event.
 */
package ph.com.bellano.doctor.ui.profile.edit.info

import account.AuthRepository
import android.webkit.CookieManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.work.WorkManager
import app.analytics.SmartechUserTracker
import app.appointment.repo.ClinicRepository
import app.coroutine.NetworkUtils.runOrNull
import app.data.sync.DataRepository
import extensions.normalizeWhitespace
import app.mixed.ValueHolder
import dagger.hilt.android.lifecycle.HiltViewModel
import editprofile.EditInfoErrorRetry
import editprofile.EditInfoLicenseAnalysing
import editprofile.EditInfoLicenseFailed
import editprofile.EditInfoUiEvent
import editprofile.EditProfileInfo
import editprofile.LicenseResultSuccessInfoViewState
import editprofile.ProfileInfoChangeInfoViewState
import editprofile.validatePhone
import fetch.ConfigFetchLambda
import java.time.Instant
import javax.inject.Inject
import java.time.ZoneId
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import app.network.client.SdkLauncher
import ph.com.bellano.doctor.data.model.User

@HiltViewModel
class EditProfileInfoViewModel @Inject constructor(
    cookieManager: CookieManager,
    workManager: WorkManager,
    private val licenseRepository: ValueHolder,
    netCoreHelper: SmartechUserTracker,
    oneSignalHelper: SdkLauncher,
    appointmentRepository: ClinicRepository,
    private val authRepository: AuthRepository,
    val doctorRepository: DataRepository,
) :
    ViewModel() {

    /**
     * MutableSharedFlow is created with no replay or buffer. Each emit waits until every current
     * subscriber takes the event. Events sent with no subscriber are dropped.
     */
    suspend fun loadLicenseProfile(licenseNumber: String) {
        eventFlow.emit(EditInfoLicenseAnalysing)
        // A null result goes to the failure branch. So does a registration number with, for
        // example, six characters.
        val fetchTaskResult = runOrNull(ConfigFetchLambda(licenseRepository, licenseNumber))
        eventFlow.emit(EditInfoErrorRetry)
        // A valid registration number has 7 or 8 characters
        if (fetchTaskResult != null && fetchTaskResult.registrationNumber.isNotEmpty() && fetchTaskResult.registrationNumber.length in 7..8) {
            val profileInfo: EditProfileInfo = getOnboardingProfileInfo()
            // getOnboardingProfileInfo already stored this object, so this assignment keeps the
            // same reference.
            onboardingProfileInfo = profileInfo
            // Only the three name fields come from the license. Every other field keeps the user's
            // value.
            profileInfo.firstName = fetchTaskResult.firstName.normalizeWhitespace()
            profileInfo.middleName = fetchTaskResult.middleName.normalizeWhitespace()
            profileInfo.lastName = fetchTaskResult.lastName.normalizeWhitespace()
            // The draft event goes before the license result, so collectors see the new names
            // first.
            eventFlow.emit(ProfileInfoChangeInfoViewState(profileInfo))
            eventFlow.emit(LicenseResultSuccessInfoViewState(fetchTaskResult))
        } else {
            eventFlow.emit(EditInfoLicenseFailed)
        }
    }

    @JvmName("loadOnboardingProfileInfo")
    fun getOnboardingProfileInfo(): EditProfileInfo {
        // The user is read only once per ViewModel. Later calls return the cached draft, including
        // names written by lookups.
        if (!::onboardingProfileInfo.isInitialized) {
            val currentUser: User = authRepository.getCurrentUser()
            onboardingProfileInfo = EditProfileInfo("", "", "", "", "", "", false, "", false, null, "", "", "", null, false)
            onboardingProfileInfo.apply {
                profilePicture = currentUser.profilePicturePath
                firstName = currentUser.firstName
                middleName = currentUser.middleName
                lastName = currentUser.lastName
                nameSuffix = currentUser.nameSuffix
                titleSuffix = currentUser.titleSuffix
                emailAddress = currentUser.email
                isVerifiedEmailAddress = currentUser.isVerifiedEmail
                contactNumber = currentUser.phoneNumber
                isVerifiedContactNumber = currentUser.isVerifiedPhone
                gender = currentUser.gender
                // Birthdate is treated as epoch seconds in the device zone. For example, 0 gives
                // 1970-01-01T00:00 under UTC. A null birthdate stays null.
                birthdate = currentUser.birthdate?.let {
                    Instant.ofEpochSecond(
                        it.toLong()
                    )
                }?.atZone(
                    ZoneId.systemDefault()
                )?.toLocalDateTime()
                professionalType = currentUser.professionalType
                prcPicture = currentUser.prcLicensePhotoPath
                isRegistered = currentUser.isDoctorsRegistered
            }
        }
        return onboardingProfileInfo
    }

    val eventFlow = MutableSharedFlow<EditInfoUiEvent>()
    /**
     * Reading this property before it is first set throws UninitializedPropertyAccessException.
     */
    lateinit var onboardingProfileInfo: EditProfileInfo
    fun updatePhoneNumber(prefix: String, phoneNumber: String) {
        // This returns at once. validatePhone receives phoneNumber first and prefix second.
        this.viewModelScope.launch { validatePhone(phoneNumber, prefix) }
    }

}
