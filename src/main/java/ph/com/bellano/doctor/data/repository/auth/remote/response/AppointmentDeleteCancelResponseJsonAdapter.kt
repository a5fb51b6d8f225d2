/*
 * Reads and writes AppointmentDeleteCancelResponse as a JSON object with three string keys.
 * fromJson stores each matched value in a nullable local and skips unknown keys. After endObject
 * it checks that all three were seen, so the keys may arrive in any order. toJson writes patient,
 * start and status in that order through the same string adapter.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class AppointmentDeleteCancelResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentDeleteCancelResponse>() {
    /**
     * The position of each key here is the index matched in fromJson: patient is 0, start is 1 and
     * status is 2. Reordering them means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "patient", "start", "status")

    /**
     * One String adapter is shared by all three fields because they have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "patient")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentDeleteCancelResponse)"

    override fun fromJson(reader: JsonReader): AppointmentDeleteCancelResponse {
        var patient: String? = null
        var start: String? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three keys throws at once instead of
                // leaving the local null.
                0 -> patient = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("patient",
                        "patient", reader)
                1 -> start = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("start",
                        "start", reader)
                2 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
                        "status", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"patient":"A","status":"B"} reaches here with start still null, so
        // missingProperty throws for start.
        return AppointmentDeleteCancelResponse(
                patient = patient ?: throw Util.missingProperty("patient", "patient", reader),
                start = start ?: throw Util.missingProperty("start", "start", reader),
                status = status ?: throw Util.missingProperty("status", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentDeleteCancelResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("patient")
        stringAdapter.toJson(writer, value_.patient)
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
