/*
 * Converts between JSON objects and FileResponse values with Moshi. fromJson reads the keys in any
 * order into six local strings and builds the object only after the closing brace, and toJson
 * writes the same six keys back in a fixed order. One shared string adapter handles every field.
 * The options table maps each JSON name to a branch index, and the JSON key _id becomes the id
 * property.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FileResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FileResponse>() {
    /**
     * The position of a name in this list is the index that selectName returns, so branches 0 to 5
     * in fromJson depend on this order. Reordering the names without changing the branches would
     * swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "type", "path", "originalFilename", "filename", "createdAt")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * The capacity of 34 is the exact label length: 21 for the prefix, 12 for FileResponse and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter("); append("FileResponse"); append(')'); }

    override fun fromJson(reader: JsonReader): FileResponse {
        // A key missing from the JSON leaves its local null. A repeated key keeps its last value.
        var id: String? = null
        var type: String? = null
        var path: String? = null
        var originalFilename: String? = null
        var filename: String? = null
        var createdAt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> path = nullableStringAdapter.fromJson(reader)
                3 -> originalFilename = nullableStringAdapter.fromJson(reader)
                4 -> filename = nullableStringAdapter.fromJson(reader)
                5 -> createdAt = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FileResponse(id = id, type = type, path = path, originalFilename = originalFilename, filename = filename, createdAt = createdAt)
    }

    override fun toJson(writer: JsonWriter, value_: FileResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id"); nullableStringAdapter.toJson(writer, value_.id)
        writer.name("type"); nullableStringAdapter.toJson(writer, value_.type)
        writer.name("path"); nullableStringAdapter.toJson(writer, value_.path)
        writer.name("originalFilename"); nullableStringAdapter.toJson(writer, value_.originalFilename)
        writer.name("filename"); nullableStringAdapter.toJson(writer, value_.filename)
        writer.name("createdAt"); nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.endObject()
    }
}
