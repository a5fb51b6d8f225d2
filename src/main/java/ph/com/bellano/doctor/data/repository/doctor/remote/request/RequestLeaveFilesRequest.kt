/*
 * Describes one file attached to a leave request: its file name, storage path and original name.
 * Any of the three may be null.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestLeaveFilesRequest(
    @field:Json(name = "filename")
    val filename: String?,
    @field:Json(name = "path")
    val path: String?,
    @field:Json(name = "originalFilename")
    val originalFilename: String?
)
