/*
 * Request body wrapping a single required string sent under the key "encode".
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ZendeTraEncodeRequest (
    @Json(name = "encode")
    val encode: String
)
