/*
 * One analysed document, carrying its optional fields object with the seven named entries.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrcAnalyzeResultDocumentResponse(
    @field:Json(name = "fields") val fields: PrcAnalyzeResultDocumentFieldResponse?,
)
