/*
 * Response model for a file upload, holding the stored name, its path and the original name, each
 * optional.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UploadFileResponse(
    @Json(name = "filename")
    val filename: String?,
    @Json(name = "path")
    val path: String?,
    @Json(name = "originalFilename")
    val originalFilename: String?,
)
