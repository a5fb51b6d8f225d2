/*
 * Mutable holder for the values edited on the specialty profile screen: specializations, PRC
 * number and dates, affiliations, dialects, HMOs, accreditation, years of experience and document
 * and signature strings.
 */
package app.profile.specialty

import app.model.Hmo
import app.model.Hospital
import app.model.LanguageDialect
import app.model.MedicalAssociation
import app.model.Specialization
import java.time.LocalDateTime

/**
 * Every property is a var, so an instance can be changed in place; the data class equals, hashCode
 * and copy cover them all.
 */
data class EditProfileSpecialty(
    var specialties: List<Specialization>,
    var qualificationDate: LocalDateTime?,
    var prcNumber: String,
    var prcStartDate: LocalDateTime?,
    var prcEndDate: LocalDateTime?,
    var isHospitalAffiliated: Boolean,
    var hospitalAffiliations: List<Hospital>,
    var medicalAssociations: List<MedicalAssociation>,
    var dialects: List<LanguageDialect>,
    var hmoAffiliations: List<Hmo>,
    var isAccredited: Boolean,
    var yearsOfExperience: Int,
    var medicalDocument: String,
    var signedMoa: String,
    var signature: String,
    var isMedicalSpecialization: Boolean,
)
