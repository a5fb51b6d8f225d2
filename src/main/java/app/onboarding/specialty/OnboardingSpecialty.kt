/*
 * Holds every answer of the specialty onboarding step in one mutable record. Its defaults mean not
 * yet filled in: null for the profession type and dates, empty lists and strings, and zero years.
 */
package app.onboarding.specialty

import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization

import java.time.LocalDateTime

/**
 * ValidationCheck treats an empty signature here as missing.
 */
data class OnboardingSpecialty (
    var professionalType: Boolean? = null,
    var specialties: List<Specialization> = emptyList(),
    var qualificationDate: LocalDateTime? = null,
    var prcNumber: String = "",
    var prcStartDate: LocalDateTime? = null,
    var prcEndDate: LocalDateTime? = null,
    var isHospitalAffiliated: Boolean = false,
    var hospitalAffiliations: List<Hospital> = emptyList(),
    var medicalAssociations: List<MedicalAssociation> = emptyList(),
    var dialects: List<LanguageDialect> = emptyList(),
    var hmoAffiliations: List<Hmo> = emptyList(),
    var yearsOfExperience: Int = 0,
    var medicalDocument: String = "",
    var signature: String = ""
)
