/*
 * Wraps an article's status as one nullable string read from the "status" key.
 */
package ph.com.bellano.doctor.data.repository.article.remote.response

import com.squareup.moshi.Json

class ArticleStatusResponse(
    @Json(name = "status")
    val status: String?
)
