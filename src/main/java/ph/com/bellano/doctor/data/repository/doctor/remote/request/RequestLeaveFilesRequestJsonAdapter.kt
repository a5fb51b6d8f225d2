/*
 * Converts a RequestLeaveFilesRequest to and from a JSON object with the keys filename, path and
 * originalFilename. Reading walks the keys in any order and skips unknown ones. Writing emits the
 * three keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RequestLeaveFilesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestLeaveFilesRequest>() {

    /**
     * Option indices 0, 1 and 2 follow this order, and the branches in fromJson rely on it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("filename", "path", "originalFilename")

    /**
     * All three fields share one nullable String adapter, so a JSON null reads as null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "filename")

    override fun fromJson(reader: JsonReader): RequestLeaveFilesRequest {
        reader.beginObject()
        var filename: String? = null
        var path: String? = null
        var originalFilename: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // The key is not in options (selectName gave -1), so its name and whole value
                    // are skipped and extra fields do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> filename = nullableStringAdapter.fromJson(reader)
                1 -> path = nullableStringAdapter.fromJson(reader)
                2 -> originalFilename = nullableStringAdapter.fromJson(reader)
            }
        }
        // No field is required, so an empty object {} yields a request with all three values null.
        reader.endObject()
        return RequestLeaveFilesRequest(
            filename = filename,
            path = path,
            originalFilename = originalFilename
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: RequestLeaveFilesRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value.filename)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value.path)
        writer.name("originalFilename")
        nullableStringAdapter.toJson(writer, value.originalFilename)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(46)
        .append("GeneratedJsonAdapter(RequestLeaveFilesRequest)")
        .toString()
}
