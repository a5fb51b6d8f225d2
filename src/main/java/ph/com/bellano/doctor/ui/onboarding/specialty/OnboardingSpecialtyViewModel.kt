/*
 * Backs the specialty step of onboarding. It fetches specialty, hospital and medical-association
 * choices from the CMS repository on first use and keeps them in fields, then builds one form
 * object from the current user's saved profile by matching stored labels, ids and names against
 * those lists. The form is built once and reused, and a pending license overwrites its PRC number
 * and dates on the next build. Because matching uses the cached lists, which options are loaded
 * before the first build decides which saved entries survive.
 */
package ph.com.bellano.doctor.ui.onboarding.specialty

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.AuthRepository
import app.coroutine.NetworkUtils.runOrDefault
import app.coroutine.NetworkUtils.runOrNull
import app.data.sync.DataRepository
import cms.CmsRepository
import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization
import app.onboarding.specialty.OnboardingSpecialty
import app.onboarding.specialty.SpecialtyDetailsLoaded
import app.onboarding.specialty.SpecialtySelectedState
import app.onboarding.specialty.UploadFinishedState
import app.onboarding.specialty.saveSpecialtyName
import app.util2.DialogAndQueryHelper
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.io.File
import ph.com.bellano.doctor.data.model.License
import ph.com.bellano.doctor.data.model.User
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

@HiltViewModel
class OnboardingSpecialtyViewModel @Inject constructor(
    val cmsRepository: CmsRepository,
    private val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {

    /**
     * Read by buildOnboardingSpecialty and reset to null there, so a value set here affects only
     * the next build.
     */
    var license : License? = null

    /**
     * Kept after the first non-empty fetch; an empty result leaves it empty, so the next call
     * fetches again.
     */
    private var specialties: List<Specialization> = emptyList()
    private var hospitalAffiliationOptions: List<Hospital> = emptyList()
    private var medicalAssociationOptions: List<MedicalAssociation> = emptyList()
    /**
     * Not filled in this class; buildOnboardingSpecialty matches saved dialect names against it,
     * and names with no entry here are dropped from the form.
     */
    var dialectOptions: List<LanguageDialect> = emptyList()
    var hmoAffiliationOptions: List<Hmo> = emptyList()

    /**
     * Carries upload start and finish markers and loaded form details to the screen. With no
     * replay or buffer, emit waits for current subscribers, and a value emitted while none are
     * collecting is lost.
     */
    val specialtyEvents = MutableSharedFlow<Any>()

    /**
     * The profession type picked on the form: true medical, false non-medical, null none yet.
     */
    val isMedicalDoctor = MutableStateFlow<Boolean?>(null)

    /**
     * The specialties offered for the picked profession type; none while no type is picked.
     */
    val specialtyOptions: Flow<List<Specialization>> =
        isMedicalDoctor.map { filterSpecialtiesByActive(it) }

    /**
     * The uploaded signature's path, or null before the form is built.
     */
    val signatureUrl: String?
        get() = if (::onboardingSpecialty.isInitialized) onboardingSpecialty.signature else null

    /**
     * Keeps the form values the screen collected.
     */
    fun updateState(info: OnboardingSpecialty) {
        // Replaces the form object, so later builds return this one instead of reading the user
        // again.
        onboardingSpecialty = info
    }

    /**
     * Uploads the picked medical document; its path becomes the form's medical document.
     */
    fun uploadMedicalDocument(file: File) {
        viewModelScope.launch { saveSpecialtyName(file) }
    }

    /**
     * Uploads the picked signature; its path becomes the form's signature.
     */
    fun uploadESignature(file: File) {
        viewModelScope.launch { uploadSignature(file) }
    }

    /**
     * The start and finish markers are emitted whether or not a path comes back. Only a non-empty
     * path builds or reuses the form, which also applies any pending license, then stores the path
     * and emits the form.
     */
    suspend fun uploadSignature(file: File) {
        specialtyEvents.emit(SpecialtySelectedState.INSTANCE)
        val result = doctorRepository.remoteDataSource.uploadImage(file)
        specialtyEvents.emit(UploadFinishedState)
        if (result.isNotEmpty()) {
            onboardingSpecialty = buildOnboardingSpecialty()
            onboardingSpecialty.signature = result
            specialtyEvents.emit(SpecialtyDetailsLoaded(onboardingSpecialty))
        }
    }

    /**
     * A list is returned even if the fetch yields none, in which case every call fetches again.
     */
    suspend fun loadHospitalAffiliations(): List<Hospital> {
        if (hospitalAffiliationOptions.isEmpty())
            hospitalAffiliationOptions =
                runOrDefault({ cmsRepository.getHospitals() }, emptyList())
        return hospitalAffiliationOptions
    }

    suspend fun loadMedicalAssociations(): List<MedicalAssociation> {
        if (medicalAssociationOptions.isEmpty())
            medicalAssociationOptions =
                runOrDefault({ cmsRepository.getMedicalAssociations() }, emptyList())

        return medicalAssociationOptions
    }

    /**
     * Keeps each specialization whose containsLabel result equals active. The full list is fetched
     * once and shared with buildOnboardingSpecialty, which matches saved labels against it.
     */
    suspend fun filterSpecialtiesByActive(active: Boolean?): List<Specialization> {
        if (specialties.isEmpty())
            specialties = runOrDefault({ cmsRepository.getSpecialties() }, emptyList())

        return specialties.filter { active == DialogAndQueryHelper.containsLabel(it.label) }
    }



    lateinit var onboardingSpecialty: OnboardingSpecialty
    /**
     * Only the first call reads the current user, so option lists loaded after that call are not
     * matched against the saved values again.
     */
    fun buildOnboardingSpecialty(): OnboardingSpecialty {
        if (!::onboardingSpecialty.isInitialized) {

            val user = authRepository.getCurrentUser()

            onboardingSpecialty = OnboardingSpecialty().apply {
                professionalType = user.professionalType
                specialties =
                        user.specialties.mapNotNull { specialty ->
                    this@OnboardingSpecialtyViewModel.specialties.find { it.label == specialty } }

                // Stored epoch seconds become a local date-time in the device's default zone, so
                // one stored value shows different clock times in different zones.
                qualificationDate = user.qualificationDate?.let {
                    Instant.ofEpochSecond(it.toLong())
                        .atZone(ZoneId.systemDefault()).toLocalDateTime()
                }
                prcNumber = user.prcNumber
                prcStartDate = user.prcStartDate?.let {
                    Instant.ofEpochSecond(it.toLong())
                        .atZone(ZoneId.systemDefault()).toLocalDateTime()
                }
                prcEndDate = user.prcEndDate?.let{
                    Instant.ofEpochSecond(it.toLong())
                        .atZone(ZoneId.systemDefault()).toLocalDateTime()
                }

                hospitalAffiliations = user.hospitalAffiliationIds.mapNotNull { id ->
                    hospitalAffiliationOptions.find { it.id == id }
                }
                // Derived from the matched hospitals, so saved ids with no cached option leave
                // this false.
                isHospitalAffiliated = hospitalAffiliations.isNotEmpty()
                medicalAssociations = user.medicalAssociationIds.mapNotNull { id ->
                    medicalAssociationOptions.find { it.id == id }
                }
                dialects = user.dialects.mapNotNull { name ->
                    dialectOptions.find { it.name == name }
                }
                hmoAffiliations = user.hmoAffiliations.mapNotNull { name ->
                    hmoAffiliationOptions.find { it.name == name }
                }
                yearsOfExperience = user.yearsExperience
                medicalDocument = user.medicalDocumentPath
                signature = user.signaturePath
            }
        }

        // A pending license overrides the PRC details once, then is cleared
        if (license!= null) {
            onboardingSpecialty.prcNumber = license!!.registrationNumber
            // License dates carry no time of day and become midnight at the start of that day; a
            // null date clears the field.
            onboardingSpecialty.prcStartDate = license!!.registrationDate?.atStartOfDay()
            onboardingSpecialty.prcEndDate = license!!.validUntil?.atStartOfDay()

        }
        license = null

        return onboardingSpecialty
    }
}
