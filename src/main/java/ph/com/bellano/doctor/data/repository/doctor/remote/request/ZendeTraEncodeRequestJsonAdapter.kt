/*
 * Converts ZendeTraEncodeRequest to and from JSON with Moshi and requires "encode" to be present
 * and non-null. Decoding holds the value in a nullable local and skips unknown keys. Only after
 * endObject does it check that the key was seen. Encoding writes the single field.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ZendeTraEncodeRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ZendeTraEncodeRequest>() {
    private val options: Options = Options.of("encode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "encode")

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("ZendeTraEncodeRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): ZendeTraEncodeRequest {
        reader.beginObject()
        var encode: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it together with its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for encode fails here at once, before the rest of the
                    // object is read.
                    encode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("encode", "encode", reader)
                }
            }
        }
        reader.endObject()
        // encode can be null here only if the key never appeared, so a missing key raises a
        // different error from an explicit null.
        return ZendeTraEncodeRequest(encode ?: throw Util.missingProperty("encode", "encode", reader))
    }

    /**
     * Rejects a null instance and otherwise writes the one non-null field.
     */
    override fun toJson(writer: JsonWriter, value_: ZendeTraEncodeRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("encode")
        stringAdapter.toJson(writer, value_.encode)
        writer.endObject()
    }


}
