/*
 * Holds one family-history entry decoded by Moshi from a JSON object, with each snake_case key
 * mapped to a nullable property.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PatientAdvanceDetailHistoryFamilyResponse(
    @Json(name = "id")
    val id: String?,

    @Json(name = "relationship_uid_name")
    val relationshipName: String?,

    @Json(name = "condition")
    val condition: String?,

    @Json(name = "remarks")
    val remarks: String?,

    @Json(name = "created_at")
    val createdAt: String?,

    @Json(name = "updated_at")
    val updatedAt: String?
)
