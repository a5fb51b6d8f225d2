/*
 * Converts the JSON for a prescription entry to and from AppointmentNotesPrescriptionResponse with
 * Moshi. fromJson accepts the keys in any order, reads them into five nullable locals and then
 * builds the object. toJson writes all five keys in one fixed order. The options table and the key
 * strings in toJson must stay in step with the @Json names on the response class.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesPrescriptionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentNotesPrescriptionResponse>() {
    /**
     * Positions 0 to 4 here are the selectName results handled in fromJson; the lowercase
     * "brandname" key feeds the brandName property.
     */
    private val options: Options = Options.of("_id", "medication", "number",
        "notes", "brandname")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentNotesPrescriptionResponse)"

    override fun fromJson(reader: JsonReader): AppointmentNotesPrescriptionResponse {
        var id: String? = null
        var medication: String? = null
        var number: String? = null
        var notes: String? = null
        // Each of these stays null when its key is missing or carries a JSON null.
        var brandName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> medication = nullableStringAdapter.fromJson(reader)
                2 -> number = nullableStringAdapter.fromJson(reader)
                3 -> notes = nullableStringAdapter.fromJson(reader)
                4 -> brandName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject moves the reader past the closing brace, so a caller can go on reading the
        // next value.
        reader.endObject()
        return AppointmentNotesPrescriptionResponse(
                id = id,
                medication = medication,
                number = number,
                notes = notes,
                brandName = brandName)
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentNotesPrescriptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("medication")
        nullableStringAdapter.toJson(writer, value_.medication)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("brandname")
        nullableStringAdapter.toJson(writer, value_.brandName)
        writer.endObject()
    }
}
