/*
 * Holds one patient contact record. Every field is a nullable string read from a snake_case JSON
 * key.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailProfileContactResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "patient_id")
    val patientId: String?,
    @Json(name = "type_code")
    val typeCode: String?,
    @Json(name = "contact_details")
    val contactDetails: String?,
    @Json(name = "description")
    val description: String?,
    @Json(name = "is_primary")
    val isPrimary: String?,
    @Json(name = "is_active")
    val isActive: String?,
    @Json(name = "created_by")
    val createdBy: String?,
    @Json(name = "modified_by")
    val modifiedBy: String?,
    @Json(name = "created_at")
    val createdAt: String?,
    @Json(name = "updated_at")
    val updatedAt: String?,

)
