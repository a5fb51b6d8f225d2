/*
 * Reads and writes AppointmentSingleResponse as a JSON object whose only recognised key is
 * "appointment", and hands the nested value to the Moshi adapter for AppointmentDetailsResponse.
 * fromJson walks the object's keys, matches each against options and builds the result after
 * endObject. toJson writes the same single key back.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentSingleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentSingleResponse>() {

    /**
     * selectName returns the position of a name in this list, so index 0 means "appointment" and
     * any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("appointment")

    private val nullableAppointmentDetailsResponseAdapter: JsonAdapter<AppointmentDetailsResponse?> = moshi.adapter(AppointmentDetailsResponse::class.java, emptySet(), "appointment")

    override fun fromJson(reader: JsonReader): AppointmentSingleResponse {
        reader.beginObject()
        // This stays null when the key is absent or its value is JSON null, and if the key
        // repeats, the last value wins.
        var appointment: AppointmentDetailsResponse? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    appointment = this.nullableAppointmentDetailsResponseAdapter.fromJson(reader)
                }
            }
        }

        reader.endObject()
        return AppointmentSingleResponse(
            appointment
        )
    }

    /**
     * A null value is rejected here instead of being written as JSON null, and wrapping the
     * adapter with nullSafe() handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: AppointmentSingleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("appointment")
            this.nullableAppointmentDetailsResponseAdapter.toJson(writer, value_.appointment)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AppointmentSingleResponse)"
    }
}
