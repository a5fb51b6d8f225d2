/*
 * Converts PrcAnalyzeRequest to and from JSON, mapping the hyphenated key api-version onto
 * apiVersion and urlSource onto itself. Both keys go through one shared string adapter, and both
 * are optional, so a missing or null key gives a null property.
 */
package ph.com.bellano.doctor.data.repository.license.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PrcAnalyzeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrcAnalyzeRequest>() {
    private val options: Options = Options.of("api-version", "urlSource")

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "apiVersion")

    /**
     * A capacity of 39 is the built text's exact length: 21 for the prefix, 17 for the class name
     * and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrcAnalyzeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): PrcAnalyzeRequest {
        var apiVersion: String? = null
        var urlSource: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is api-version, so the JSON key must keep its hyphen; a key spelled
                // apiVersion gets -1 and is skipped.
                0 -> apiVersion = nullableStringAdapter.fromJson(reader)
                1 -> urlSource = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrcAnalyzeRequest(apiVersion, urlSource)
    }

    override fun toJson(writer: JsonWriter, value_: PrcAnalyzeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("api-version")
        nullableStringAdapter.toJson(writer, value_.apiVersion)
        writer.name("urlSource")
        nullableStringAdapter.toJson(writer, value_.urlSource)
        writer.endObject()
    }
}
