/*
 * Holds one surgical history entry decoded by Moshi; every property is nullable, so absent keys
 * give null, and the key location_remarks fills the remarks property.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailHistorySurgicalResponse(
    @Json(name = "id") val id: String?,
    @Json(name = "operation_illness") val operationIllness: String?,
    @Json(name = "date") val date: String?,
    @Json(name = "indication") val indication: String?,
    @Json(name = "hospital") val hospital: String?,
    @Json(name = "location_remarks") val remarks: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?
)
