/*
 * Holds a chat configuration entry, mapping the JSON key _id to id, plus a category and a nested
 * resource, all optional.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ChatConfigResponse(
    @Json(name = "_id")
    val id: String?,

    @Json(name = "category")
    val category: String?,

    @Json(name = "resource")
    val resource: ResourceResponse?,
)
