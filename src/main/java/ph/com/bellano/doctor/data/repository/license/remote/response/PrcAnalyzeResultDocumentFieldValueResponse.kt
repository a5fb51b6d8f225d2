/*
 * Wraps the text of one extracted entry, read from the valueString key and possibly null.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PrcAnalyzeResultDocumentFieldValueResponse(
    @field:Json(name = "valueString") val valueString: String?,
)
