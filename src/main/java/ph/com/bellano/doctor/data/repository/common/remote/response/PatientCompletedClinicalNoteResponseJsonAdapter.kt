/*
 * Reads and writes the one-key JSON object behind PatientCompletedClinicalNoteResponse through
 * Moshi's streaming API. The string adapter it uses is resolved once at construction and reused on
 * every call.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientCompletedClinicalNoteResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientCompletedClinicalNoteResponse>() {

    private val options: Options = Options.of("filePath")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filePath")

    override fun fromJson(reader: JsonReader): PatientCompletedClinicalNoteResponse {
        reader.beginObject()

        var filePath: String? = null

        // Loops over every key in the object. Only "filePath" (index 0) is kept; any other key is
        // skipped along with its value, and a missing key leaves filePath null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> filePath = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return PatientCompletedClinicalNoteResponse(filePath = filePath)
    }

    override fun toJson(writer: JsonWriter, value_: PatientCompletedClinicalNoteResponse?) {
        // A null argument is rejected with an exception instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The filePath name is written on every call, even when the value is null.
        writer.beginObject()
        writer.name("filePath")
        nullableStringAdapter.toJson(writer, value_.filePath)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PatientCompletedClinicalNoteResponse" + ")"
    }
}
