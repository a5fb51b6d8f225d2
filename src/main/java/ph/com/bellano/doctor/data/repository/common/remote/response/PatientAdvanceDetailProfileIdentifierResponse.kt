/*
 * Carries one patient identification record as received, with every field an optional string
 * stored under its snake_case JSON name.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Dates, the active flag and file_url all stay raw strings, so decoding does no parsing or
 * validation; a missing or null key simply yields null.
 */
@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileIdentifierResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "patient_id") val patientId: String?,
    @Json(name = "type_code") val typeCode: String?,
    @Json(name = "id_number") val idNumber: String?,
    @Json(name = "registration_date") val registrationDate: String?,
    @Json(name = "valid_until") val validUntil: String?,
    @Json(name = "file") val file: String?,
    @Json(name = "file_url") val fileUrl: String?,
    @Json(name = "type_name") val typeName: String?,
    @Json(name = "is_active") val isActive: String?,
    @Json(name = "created_by") val createdBy: String?,
    @Json(name = "modified_by") val modifiedBy: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
) {

}
