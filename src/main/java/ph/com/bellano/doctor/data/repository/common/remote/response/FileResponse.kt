/*
 * Holds metadata for one stored file. Every field is a nullable string, the JSON key _id maps to
 * id, and createdAt is kept as raw text.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FileResponse(
  @Json(name = "_id") val id: String?,
  @Json(name = "type") val type: String?,
  @Json(name = "path") val path: String?,
  @Json(name = "originalFilename") val originalFilename: String?,
  @Json(name = "filename") val filename: String?,
  @Json(name = "createdAt") val createdAt: String?
)
