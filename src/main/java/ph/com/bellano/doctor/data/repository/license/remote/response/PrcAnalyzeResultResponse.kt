/*
 * Holds the analysis result's list of documents, which is null when the JSON has no documents key.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrcAnalyzeResultResponse(
    @field:Json(name = "documents") val documents: List<PrcAnalyzeResultDocumentResponse>?,
)
