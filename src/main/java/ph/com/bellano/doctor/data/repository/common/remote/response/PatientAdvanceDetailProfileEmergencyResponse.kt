/*
 * Holds one emergency contact for a patient: name parts, a relationship and a purpose (each given
 * as a uid and a name), a contact number and timestamps. All of these are nullable strings.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Some property names differ from their keys. relationship_uid_name maps to relationshipName and
 * purpose_uid_name maps to purposeName, so searching by JSON key will not find these properties.
 */
@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileEmergencyResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "patient_id")
    val patientId: String?,
    @Json(name = "relationship_uid")
    val relationshipUid: String?,
    @Json(name = "relationship_uid_name")
    val relationshipName: String?,
    @Json(name = "prefix")
    val prefix: String?,
    @Json(name = "first")
    val first: String?,
    @Json(name = "middle")
    val middle: String?,
    @Json(name = "last")
    val last: String?,
    @Json(name = "suffix")
    val suffix: String?,
    @Json(name = "purpose_uid")
    val purposeUid: String?,
    @Json(name = "purpose_uid_name")
    val purposeName: String?,
    @Json(name = "contact_number")
    val contactNumber: String?,
    @Json(name = "contact_patient_id")
    val contactPatientId: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,

)
