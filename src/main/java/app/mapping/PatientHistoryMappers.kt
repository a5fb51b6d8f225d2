package app.mapping

import app.entity.PatientHistoryAllergyEntity
import app.entity.PatientHistoryFamilyEntity
import app.entity.PatientHistoryImmunizationEntity
import app.entity.PatientHistoryMedicalEntity
import app.entity.PatientHistoryMedicationEntity
import app.entity.PatientHistoryPersonalSocialEntity
import app.entity.PatientHistorySurgicalEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.entity.PatientProfileOccupationEntity
import app.model.PatientHistoryAllergy
import app.model.PatientHistoryFamily
import app.model.PatientHistoryImmunization
import app.model.PatientHistoryMedical
import app.model.PatientHistoryMedication
import app.model.PatientHistoryPersonalSocial
import app.model.PatientHistorySurgical
import app.model.PatientProfileEmergencyContact
import app.model.PatientProfileIdentifier
import app.model.PatientProfileOccupation

/**
 * A stored row of a patient's profile or history section (what PatientProfilePagingSourceFactory
 * pages) as the screens show it: the same fields without the patient id. Anything else is handed
 * on as it is.
 */
fun Any.toPatientHistoryModel(): Any = when (this) {
    is PatientHistoryAllergyEntity -> PatientHistoryAllergy(id, categoryName, substance, createdAt, updatedAt)
    is PatientHistoryFamilyEntity -> PatientHistoryFamily(id, relationshipName, condition, remarks, createdAt, updatedAt)
    is PatientHistoryImmunizationEntity ->
        PatientHistoryImmunization(id, vaccine, brandName, series, siteGiven, route, nextDoseOn, createdAt, updatedAt)
    is PatientHistoryMedicalEntity -> PatientHistoryMedical(id, condition, confinementDate, hospital, remarks, createdAt, updatedAt)
    is PatientHistoryMedicationEntity ->
        PatientHistoryMedication(id, genericName, dosage, signa, datePrescribed, quantity, brandName, createdAt, updatedAt)
    is PatientHistoryPersonalSocialEntity -> PatientHistoryPersonalSocial(
        id, isSmoker, sticksDay, yearsOfSmoking, alcohol, drugs, diet, physicalActivity, remarks, createdAt, updatedAt
    )
    is PatientHistorySurgicalEntity ->
        PatientHistorySurgical(id, operationIllness, date, indication, hospital, remarks, createdAt, updatedAt)
    is PatientProfileOccupationEntity -> PatientProfileOccupation(id, occupation, industry, employer)
    is PatientProfileIdentifierEntity -> PatientProfileIdentifier(id, fileName, filePath)
    is PatientProfileEmergencyContactEntity -> PatientProfileEmergencyContact(id, name, contactDetails, relationship, purpose)
    else -> this
}
