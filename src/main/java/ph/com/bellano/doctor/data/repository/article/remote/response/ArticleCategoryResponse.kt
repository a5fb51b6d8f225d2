/*
 * Holds an article category parsed from JSON; its id is read from the "_id" key, not "id".
 */
package ph.com.bellano.doctor.data.repository.article.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ArticleCategoryResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "name")
    val name: String?
)
