/*
 * Reads and writes UploadFileResponse JSON with one string adapter shared by all three keys. No
 * field is required, so fromJson never rejects an object for a missing or null key; it leaves that
 * property null.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class UploadFileResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UploadFileResponse>() {
    /**
     * Indexes 0 to 2 here line up with the when branches in fromJson, so the order has to stay
     * matched.
     */
    private val options: Options = Options.of("filename", "path",
            "originalFilename")

    private val nullableStringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "filename")

    /**
     * 40 is the exact length of the text: 21 for the prefix, 18 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("UploadFileResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UploadFileResponse {
        var filename: String? = null
        var path: String? = null
        var originalFilename: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the value read last is kept.
                0 -> filename = nullableStringAdapter.fromJson(reader)
                1 -> path = nullableStringAdapter.fromJson(reader)
                2 -> originalFilename = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name was already skipped, so this drops the value, including any nested
                    // object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UploadFileResponse(filename, path, originalFilename)
    }

    override fun toJson(writer: JsonWriter, value_: UploadFileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_.filename)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("originalFilename")
        nullableStringAdapter.toJson(writer, value_.originalFilename)
        writer.endObject()
    }
}
