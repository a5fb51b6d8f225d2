/*
 * Converts PrcAnalyzeResponse to and from JSON with Moshi. The adapters for the status string and
 * for the nested analyzeResult object come from the Moshi instance at construction. Reading walks
 * the object key by key and builds the response only after the closing brace is consumed. Writing
 * emits both keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrcAnalyzeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrcAnalyzeResponse>() {
    /**
     * selectName returns 0 for "status" and 1 for "analyzeResult", so this order must match the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "analyzeResult")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "status",
    )

    private val nullablePrcAnalyzeResultResponseAdapter: JsonAdapter<PrcAnalyzeResultResponse?> =
        moshi.adapter(
            PrcAnalyzeResultResponse::class.java,
            emptySet(),
            "analyzeResult",
        )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PrcAnalyzeResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrcAnalyzeResponse {
        var status: String? = null
        var analyzeResult: PrcAnalyzeResultResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> analyzeResult = nullablePrcAnalyzeResultResponseAdapter.fromJson(reader)
                -1 -> {
                    // On -1 the unmatched name is still pending, so the name and then its value
                    // are skipped, and an unknown key is ignored rather than failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrcAnalyzeResponse(status = status, analyzeResult = analyzeResult)
    }

    override fun toJson(writer: JsonWriter, value_: PrcAnalyzeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("analyzeResult")
        nullablePrcAnalyzeResultResponseAdapter.toJson(writer, value_.analyzeResult)
        writer.endObject()
    }
}
