/*
 * Reads and writes PrcAnalyzeResultDocumentResponse, passing the single fields key to the adapter
 * for PrcAnalyzeResultDocumentFieldResponse, which in turn reads the seven named entries. A
 * document object without a fields key produces a response whose fields is null.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrcAnalyzeResultDocumentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrcAnalyzeResultDocumentResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("fields")

    private val nullablePrcAnalyzeResultDocumentFieldResponseAdapter: JsonAdapter<PrcAnalyzeResultDocumentFieldResponse?> = moshi.adapter(
        PrcAnalyzeResultDocumentFieldResponse::class.java,
        emptySet(),
        "fields",
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(54) {
        append("GeneratedJsonAdapter(").append("PrcAnalyzeResultDocumentResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrcAnalyzeResultDocumentResponse {
        var fields: PrcAnalyzeResultDocumentFieldResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fields = nullablePrcAnalyzeResultDocumentFieldResponseAdapter.fromJson(reader)
                -1 -> {
                    // Keys other than fields are skipped name first, then value, because
                    // selectName does not consume an unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrcAnalyzeResultDocumentResponse(fields = fields)
    }

    override fun toJson(writer: JsonWriter, value_: PrcAnalyzeResultDocumentResponse?) {
        // Throws for a null document; callers that want null output must wrap this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("fields")
        nullablePrcAnalyzeResultDocumentFieldResponseAdapter.toJson(writer, value_.fields)
        writer.endObject()
    }
}
