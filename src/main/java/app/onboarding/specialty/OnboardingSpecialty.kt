package app.onboarding.specialty

import java.time.LocalDateTime

/**
 * Mutable form snapshot. A null professionalType means no profession type has been picked yet. An
 * empty signature counts as not provided when the form is validated.
 */
data class OnboardingSpecialty (
    var professionalType: Boolean? = null,
    var specialties: List<String> = emptyList(),
    var qualificationDate: LocalDateTime? = null,
    var prcNumber: String = "",
    var prcStartDate: LocalDateTime? = null,
    var prcEndDate: LocalDateTime? = null,
    var isHospitalAffiliated: Boolean = false,
    var hospitalAffiliations: List<String> = emptyList(),
    var medicalAssociations: List<String> = emptyList(),
    var dialects: List<String> = emptyList(),
    var hmoAffiliations: List<String> = emptyList(),
    var yearsOfExperience: Int = 0,
    var medicalDocument: String = "",
    var signature: String = ""
)
