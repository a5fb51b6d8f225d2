/*
 * Converts AppointmentMedicalFile objects to and from JSON, with one shared nullable String
 * adapter for all four keys. Each key matches its property name, and the options order fixes the
 * when indices in fromJson.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class AppointmentMedicalFileJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentMedicalFile>() {
    private val options: Options = Options.of("_id", "filename", "path", "container")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(), "_id")

    /**
     * No key is required: each local stays null unless its key is read, and a repeated key keeps
     * its last value.
     */
    override fun fromJson(reader: JsonReader): AppointmentMedicalFile {
        var _id: String? = null
        var filename: String? = null
        var path: String? = null
        var container: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = nullableStringAdapter.fromJson(reader)
                1 -> filename = nullableStringAdapter.fromJson(reader)
                2 -> path = nullableStringAdapter.fromJson(reader)
                3 -> container = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Any key outside the four options returns -1, and both the key and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentMedicalFile(
            _id = _id,
            filename = filename,
            path = path,
            container = container
        )
    }

    /**
     * Throws on a null value instead of writing JSON null. Otherwise all four keys are written in
     * options order.
     */
    override fun toJson(writer: JsonWriter, value_: AppointmentMedicalFile?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_._id)
        writer.name("filename")
        nullableStringAdapter.toJson(writer, value_.filename)
        writer.name("path")
        nullableStringAdapter.toJson(writer, value_.path)
        writer.name("container")
        nullableStringAdapter.toJson(writer, value_.container)
        writer.endObject()
    }

    /**
     * Capacity 44: a 21-character prefix, the 22-character type name and one parenthesis.
     */
    override fun toString(): String = buildString(44) { append("GeneratedJsonAdapter(").append("AppointmentMedicalFile").append(')') }
}
