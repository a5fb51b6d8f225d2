/*
 * One medical association from the server: its "_id" as id and its name, both nullable.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MedicalAssociationResponse(
    @Json(name = "_id")
    val id: String?,

    @Json(name = "name")
    val name: String?,
)
