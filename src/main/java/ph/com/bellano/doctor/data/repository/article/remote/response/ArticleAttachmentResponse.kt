/*
 * Holds one article image attachment parsed from JSON, with every field nullable so missing keys
 * become null.
 */
package ph.com.bellano.doctor.data.repository.article.remote.response

import com.squareup.moshi.Json

class ArticleAttachmentResponse(
    @Json(name = "id")
    val id: String?,
    @Json(name = "imageFileName")
    val imageFileName: String?,
    @Json(name = "imageUrl")
    val imageUrl: String?
)
