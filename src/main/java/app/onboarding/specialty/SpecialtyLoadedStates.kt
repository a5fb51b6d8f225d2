package app.onboarding.specialty

import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation

/**
 * The hospitals and clinics the doctor can pick as affiliations.
 */
data class HospitalAffiliationOptionsLoaded(val options: List<Hospital>) : BaseNavigationState()

/**
 * The medical associations the doctor can pick.
 */
data class MedicalAssociationOptionsLoaded(val options: List<MedicalAssociation>) : BaseNavigationState()

/**
 * The languages and dialects the doctor can pick.
 */
data class LanguageDialectOptionsLoaded(val options: List<LanguageDialect>) : BaseNavigationState()

/**
 * The HMOs the doctor can pick as affiliations.
 */
data class HmoAffiliationOptionsLoaded(val options: List<Hmo>) : BaseNavigationState()

/**
 * The specialty step's current values, to be shown on the form.
 */
data class SpecialtyDetailsLoaded(val specialty: OnboardingSpecialty) : BaseNavigationState()

/**
 * A document upload of the specialty step returned.
 */
object UploadFinishedState : BaseNavigationState()
