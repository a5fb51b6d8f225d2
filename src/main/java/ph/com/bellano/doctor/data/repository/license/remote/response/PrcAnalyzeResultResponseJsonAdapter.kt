/*
 * Reads and writes PrcAnalyzeResultResponse, delegating the documents array to a Moshi list
 * adapter that decodes each element with the document adapter. An array of two document objects
 * becomes a two-element list in the same order, and a missing key leaves documents null.
 */
package ph.com.bellano.doctor.data.repository.license.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PrcAnalyzeResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrcAnalyzeResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("documents")

    /**
     * MutableList::class.java and List::class.java are the same java.util.List class at runtime,
     * so this parameterized type asks Moshi for a List<PrcAnalyzeResultDocumentResponse> adapter.
     */
    private val nullableListOfPrcAnalyzeResultDocumentResponseAdapter:
            JsonAdapter<List<PrcAnalyzeResultDocumentResponse>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            PrcAnalyzeResultDocumentResponse::class.java,
        ),
        emptySet(),
        "documents",
    )

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("PrcAnalyzeResultResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PrcAnalyzeResultResponse {
        var documents: List<PrcAnalyzeResultDocumentResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> documents =
                    nullableListOfPrcAnalyzeResultDocumentResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrcAnalyzeResultResponse(documents = documents)
    }

    override fun toJson(writer: JsonWriter, value_: PrcAnalyzeResultResponse?) {
        // A null result cannot be written directly; the nullSafe() wrapper named in the message
        // handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("documents")
        nullableListOfPrcAnalyzeResultDocumentResponseAdapter.toJson(writer, value_.documents)
        writer.endObject()
    }
}
