/*
 * Holds the state for editing a doctor's specialty profile: option lists fetched from the CMS
 * repository, plus a profile object built from the signed-in user. Each load method fetches its
 * list once and keeps it in a field, and the profile builder resolves the user's stored labels,
 * ids and names against those fields. The option lists therefore need to be loaded before the
 * profile is first built, or the unmatched entries are lost. A `license` set from outside is
 * applied to the next profile read and then cleared.
 */
package ph.com.bellano.doctor.ui.profile.edit.specialty

import androidx.lifecycle.ViewModel
import app.coroutine.NetworkUtils
import app.data.sync.DataRepository
import cms.CmsRepository
import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization
import app.profile.specialty.EditProfileSpecialty
import app.util2.DialogAndQueryHelper
import account.AuthRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import ph.com.bellano.doctor.data.model.License
import java.time.Instant
import java.time.ZoneId
import javax.inject.Inject

@HiltViewModel
class EditProfileSpecialtyViewModel @Inject constructor(
    val cmsRepository: CmsRepository,
    val authRepository: AuthRepository,
    val doctorRepository: DataRepository
) : ViewModel() {

    lateinit var onboardingSpecialtyInfo: EditProfileSpecialty
    var license: License? = null

    var specialties: List<Specialization> = listOf()
    var hospitalOptions: List<Hospital> = listOf()
    var associationOptions: List<MedicalAssociation> = listOf()
    var dialectOptions: List<LanguageDialect> = listOf()
    var hmoOptions: List<Hmo> = listOf()
    /**
     * Created with no replay, so any value emitted while nothing is collecting is not delivered to
     * later collectors.
     */
    val eventFlow = MutableSharedFlow<Any>()

    suspend fun loadHospitalOptions(): List<Hospital> {
        // Only an empty list triggers a fetch, so if the call yields the empty default, the next
        // call fetches again.
        if (hospitalOptions.isEmpty()) {
            hospitalOptions = NetworkUtils.runOrDefault({ cmsRepository.getHospitals() }, listOf())
        }
        return hospitalOptions
    }

    suspend fun loadAssociationOptions(): List<MedicalAssociation> {
        if (associationOptions.isEmpty()) {
            associationOptions = NetworkUtils.runOrDefault({ cmsRepository.getMedicalAssociations() }, listOf())
        }
        return associationOptions
    }

    suspend fun filterSpecialties(
        isMedical: Boolean
    ): List<Specialization> {
        if (specialties.isEmpty()) {
            // Caches the full list and filters a fresh copy on each call, so asking for both kinds
            // costs one fetch.
            specialties = NetworkUtils.runOrDefault({ cmsRepository.getSpecialties() }, listOf())
        }
        return specialties.filter { DialogAndQueryHelper.containsLabel(it.label) == isMedical }
    }

    /**
     * Java callers see this getter as `loadOnboardingSpecialtyInfo`.
     */
    @JvmName("loadOnboardingSpecialtyInfo")
    fun getOnboardingSpecialtyInfo(): EditProfileSpecialty {
        // The profile is built only once, and later calls return the same object, so edits made to
        // it persist.
        if (!::onboardingSpecialtyInfo.isInitialized) {
            val user = authRepository.getCurrentUser()
            onboardingSpecialtyInfo = EditProfileSpecialty(
                specialties = listOf(),
                qualificationDate = null,
                prcNumber = "",
                prcStartDate = null,
                prcEndDate = null,
                isHospitalAffiliated = false,
                hospitalAffiliations = listOf(),
                medicalAssociations = listOf(),
                dialects = listOf(),
                hmoAffiliations = listOf(),
                isAccredited = false,
                yearsOfExperience = 0,
                medicalDocument = "",
                signedMoa = "",
                signature = "",
                isMedicalSpecialization = false
            )
            onboardingSpecialtyInfo.also {
                // Each lookup drops values with no match in the cached options. For example,
                // hospital ids [3, 7] checked against options that hold only 7 give [7], and if
                // the option list is empty every entry is dropped.
                it.specialties = user.specialties.mapNotNull { specialty ->
                    specialties.find { it.label == specialty }
                }
                // Dates on the user are stored as epoch seconds
                it.qualificationDate = user.qualificationDate?.let { seconds ->
                    Instant.ofEpochSecond(seconds.toLong()).atZone(ZoneId.systemDefault()).toLocalDateTime()
                }
                it.prcNumber = user.prcNumber
                it.prcStartDate = user.prcStartDate?.let { seconds ->
                    Instant.ofEpochSecond(seconds.toLong()).atZone(ZoneId.systemDefault()).toLocalDateTime()
                }
                it.prcEndDate = user.prcEndDate?.let { seconds ->
                    Instant.ofEpochSecond(seconds.toLong()).atZone(ZoneId.systemDefault()).toLocalDateTime()
                }
                it.hospitalAffiliations = user.hospitalAffiliationIds.mapNotNull { hospital ->
                    hospitalOptions.firstOrNull { option -> option.id == hospital }
                }
                // This is derived from the resolved list, so a user whose hospital ids all fail to
                // match reads as not affiliated.
                it.isHospitalAffiliated = it.hospitalAffiliations.isNotEmpty()
                it.medicalAssociations = user.medicalAssociationIds.mapNotNull { mdAsso ->
                    associationOptions.firstOrNull { option -> option.id == mdAsso }
                }
                it.dialects = user.dialects.mapNotNull { dialect ->
                    dialectOptions.firstOrNull { _dialect -> _dialect.name == dialect }
                }
                it.hmoAffiliations = user.hmoAffiliations.mapNotNull { hmo ->
                    hmoOptions.firstOrNull { option -> option.name == hmo }
                }
                it.yearsOfExperience = user.yearsExperience
                it.medicalDocument = user.medicalDocumentPath
                it.signedMoa = user.signedMoaPath
                it.signature = user.signaturePath
                // A null professional type counts as medical, and only an explicit false makes
                // this false.
                it.isMedicalSpecialization = user.professionalType != false
                it.isAccredited = user.isAccredited
            }
        }
        // Runs on every call, even after the profile is cached, so a newly scanned license
        // overwrites any PRC edits. Dates become midnight local time.
        license?.let { license ->
            onboardingSpecialtyInfo.prcNumber = license.registrationNumber
            onboardingSpecialtyInfo.prcStartDate = (license.registrationDate)?.atStartOfDay()
            onboardingSpecialtyInfo.prcEndDate = (license.validUntil)?.atStartOfDay()
        }
        // Clearing the license makes the override apply once.
        license = null
        return onboardingSpecialtyInfo
    }
}
