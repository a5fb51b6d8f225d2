package cms

import app.model.Banner
import app.model.ChatConfig
import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization
import app.onboarding.remote.OnboardingRemoteDataSource
import comparators.ComparatorByName
import flags.fetchAndStoreFlags
import flags.fetchFirstFlag
import flags.fetchHomeFlag
import flags.fetchLastFlag
import flags.fetchSecondFlag
import specialization.AppointmentCountProvider

/**
 * The CMS lists: specializations (kept in the local database), hospitals, medical associations,
 * banners and the chat configuration from the server, and the HMO and dialect lists, which no
 * endpoint serves.
 */
@Suppress("UNCHECKED_CAST")
class CmsRepository(
    val localDataSource: AppointmentCountProvider,
    val remoteDataSource: OnboardingRemoteDataSource
) {
    /**
     * Fetches the specializations and stores them in place of the stored ones.
     */
    suspend fun getSpecialties(): List<Specialization> = fetchAndStoreFlags(this) as List<Specialization>

    /**
     * The stored specializations; fetched and stored first while none are stored.
     */
    suspend fun getSpecialtyList(): List<Specialization> =
        localDataSource.getSpecializations().ifEmpty { getSpecialties() }

    suspend fun getChatConfig(): ChatConfig? = fetchFirstFlag(this) as ChatConfig?

    suspend fun getHospitals(): List<Hospital> = fetchSecondFlag(this) as List<Hospital>

    suspend fun getMedicalAssociations(): List<MedicalAssociation> = fetchLastFlag(this) as List<MedicalAssociation>

    /**
     * The banners of the home section.
     */
    suspend fun getBanners(): List<Banner> = fetchHomeFlag(this) as List<Banner>

    fun hmoList(): List<Hmo> {
        return listOf(
            "Avega", "Intellicare", "Etiqa", "Asian life",
            "Carehealth Plus", "Caritas", "Cocolife", "East west", "Flexicare", "Generali", "HMI", "HPPI",
            "Insular Health Care", "Kaiser", "Maxicare", "Medasia", "Medicard", "Medicare Plus", "Medilink",
            "Medicare", "Philamlife", "Philcare", "Sunlife", "Valucare", "Wellcare"
        ).map { Hmo(name = it) }.sortedWith(ComparatorByName(1))
    }

    fun languageList(): List<LanguageDialect> {
        return listOf(
            "Aklanon", "Bikol", "Cebuano", "Chavacano",
            "English", "Filipino", "Hiligaynon", "Ibanag", "Ilocano", "Ivatan", "Kapampangan", "Kinaray-a",
            "Maguindanao", "Maranao", "Pangasinan", "Sambal", "Surigaonon", "Tagalog", "Tausug", "Waray", "Yakan"
        ).map { LanguageDialect(name = it) }.sortedWith(ComparatorByName(3))
    }
}
