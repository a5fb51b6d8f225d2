/*
 * Maps AppointmentNotesConsultationIcdResponse to and from a JSON object with three string keys,
 * _id, code and description, all handled by one nullable String adapter. fromJson picks each value
 * by its position in the options table and ignores other keys. toJson writes all three keys in the
 * same order, so its output parses back through the same table.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesConsultationIcdResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentNotesConsultationIcdResponse>() {
    private val options: Options
    private val nullableStringAdapter: JsonAdapter<String?>

    init {
        // The id property uses the JSON key _id, so it is matched here and written in toJson under
        // _id, never as id.
        options = Options.of("_id", "code", "description")
        nullableStringAdapter = moshi.adapter(
           String::class.java,
           emptySet(),
           "id"
        )
    }

    
    override fun fromJson(reader: JsonReader): AppointmentNotesConsultationIcdResponse {
        // Absent keys stay null; an empty JSON object gives an entry whose three properties are
        // all null.
        var id: String? = null
        var code: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                 0 -> id = nullableStringAdapter.fromJson(reader)
                 1 -> code = nullableStringAdapter.fromJson(reader)
                 2 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader on the next key, so
                    // unexpected keys are dropped quietly.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentNotesConsultationIcdResponse(id = id, code = code, description =
            description)
    }

    
    override fun toJson(writer: JsonWriter, value_: AppointmentNotesConsultationIcdResponse?) {
        // A null entry is refused instead of being written as JSON null; use nullSafe() when nulls
        // must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    
    /**
     * The capacity is 61: 20 for GeneratedJsonAdapter, 2 for the parentheses and 39 for the class
     * name.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter").append('(')
            .append("AppointmentNotesConsultationIcdResponse").append(')')
    }
}
