/*
 * Top-level reply body holding a status string and the nested analysis result, either of which may
 * be absent.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrcAnalyzeResponse(
    @field:Json(name = "status") val status: String?,
    @field:Json(name = "analyzeResult") val analyzeResult: PrcAnalyzeResultResponse?,
)
