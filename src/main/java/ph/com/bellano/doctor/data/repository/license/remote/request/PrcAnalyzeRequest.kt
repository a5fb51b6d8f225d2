/*
 * Request body with two optional strings, sent under the JSON keys api-version and urlSource.
 */
package ph.com.bellano.doctor.data.repository.license.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrcAnalyzeRequest(
    @Json(name = "api-version")
    val apiVersion: String?,
    @Json(name = "urlSource")
    val urlSource: String?
)
