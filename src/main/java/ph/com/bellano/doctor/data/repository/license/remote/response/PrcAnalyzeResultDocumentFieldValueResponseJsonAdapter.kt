/*
 * Maps the single valueString key to and from PrcAnalyzeResultDocumentFieldValueResponse, using
 * Moshi's String adapter for the value. Any other key inside the entry object is read past and
 * dropped, so only the text survives.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PrcAnalyzeResultDocumentFieldValueResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrcAnalyzeResultDocumentFieldValueResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("valueString")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "valueString",
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("PrcAnalyzeResultDocumentFieldValueResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): PrcAnalyzeResultDocumentFieldValueResponse {
        var valueString: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> valueString = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // With only one option, any other name returns -1. For example,
                    // {"valueString":"A","other":1} keeps "A" and skips other.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrcAnalyzeResultDocumentFieldValueResponse(valueString = valueString)
    }

    override fun toJson(writer: JsonWriter, value_: PrcAnalyzeResultDocumentFieldValueResponse?) {
        // Writing rejects a null entry, but a null valueString is still handed to the string
        // adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valueString")
        nullableStringAdapter.toJson(writer, value_.valueString)
        writer.endObject()
    }
}
