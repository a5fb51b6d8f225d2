/*
 * Converts an appointment communication object to and from JSON with Moshi, reading the "user" and
 * "practitioner" keys into two nullable token fields and writing both back in that fixed order.
 * Both keys share one token adapter taken from the Moshi instance at construction, so all token
 * parsing is handed off to it.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [AppointmentCommunication]
 */
class AppointmentCommunicationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentCommunication>() {

    /**
     * selectName returns 0 for "user" and 1 for "practitioner", so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("user", "practitioner")

    /**
     * One adapter handles both fields, even though "user" is the name passed along with the
     * lookup.
     */
    private val nullableAppointmentCommunicationTokenAdapter: JsonAdapter<AppointmentCommunicationToken?> =
        moshi.adapter(
            AppointmentCommunicationToken::class.java,
            emptySet(),
            "user"
        )

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): AppointmentCommunication =
        reader.run {
            var user: AppointmentCommunicationToken? = null
            var practitioner: AppointmentCommunicationToken? = null
            beginObject()
            while (hasNext()) {
                // Unknown keys give -1 and are skipped together with their values. A missing key
                // leaves its field null, so {} yields both fields null, and a repeated key
                // overwrites the earlier value.
                when (selectName(options)) {
                    0 -> user = nullableAppointmentCommunicationTokenAdapter.fromJson(reader)
                    1 -> practitioner = nullableAppointmentCommunicationTokenAdapter.fromJson(reader)
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                }
            }
            endObject()
            AppointmentCommunication(
                user = user, practitioner = practitioner
            )
        }

    override fun toJson(writer: JsonWriter, value_: AppointmentCommunication?) {
        // A null model is rejected rather than written as JSON null, so callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("user")
            nullableAppointmentCommunicationTokenAdapter.toJson(this, value_.user)
            name("practitioner")
            nullableAppointmentCommunicationTokenAdapter.toJson(this, value_.practitioner)
            endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentCommunication)"
}
