/*
 * Converts between JSON objects and AppointmentDeleteCancelBaseResponse by streaming over a
 * JsonReader or JsonWriter. fromJson collects the single list key into a local, skips every other
 * key, and builds the object only after the object is closed. List items are handled by an element
 * adapter obtained from the Moshi instance in the constructor. toJson writes the same key back.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

class AppointmentDeleteCancelBaseResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentDeleteCancelBaseResponse>() {
    /**
     * selectName returns 0 for withUpcomingAppointments and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("withUpcomingAppointments")

    /**
     * Resolved once per adapter and reused for every read and write of the list.
     */
    private val listOfAppointmentDeleteCancelResponseAdapter: JsonAdapter<List<AppointmentDeleteCancelResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, AppointmentDeleteCancelResponse::class.java),
            emptySet(), "withUpcomingAppointments"
        )

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentDeleteCancelBaseResponse)"

    override fun fromJson(reader: JsonReader): AppointmentDeleteCancelBaseResponse {
        var withUpcomingAppointments: List<AppointmentDeleteCancelResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present key holding JSON null fails here, so an explicit null and a missing
                // key raise different errors.
                0 -> withUpcomingAppointments =
                    listOfAppointmentDeleteCancelResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "withUpcomingAppointments", "withUpcomingAppointments", reader
                        )
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, the local is still null and missingProperty throws; a
        // repeated key keeps the last value read.
        return AppointmentDeleteCancelBaseResponse(withUpcomingAppointments
            ?: throw Util.missingProperty(
                "withUpcomingAppointments",
                "withUpcomingAppointments", reader
            ))
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentDeleteCancelBaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("withUpcomingAppointments")
        listOfAppointmentDeleteCancelResponseAdapter.toJson(
            writer,
            value_.withUpcomingAppointments
        )
        writer.endObject()
    }
}
