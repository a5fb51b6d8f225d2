/*
 * Moshi adapter for AppointmentCallLogged that maps the short keys in and out to loggedIn and
 * loggedOut. Both are optional: an absent or null key leaves its field null, and unknown keys are
 * skipped.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentCallLoggedJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentCallLogged>() {
    /**
     * Position 0 is in and position 1 is out; the branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("in",
        "out")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "loggedIn")

    override fun fromJson(reader: JsonReader): AppointmentCallLogged {
        reader.beginObject()
        var loggedIn: String? = null
        var loggedOut: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The property names differ from the JSON keys, so the match is made by index, not
                // by name.
                0 -> loggedIn = nullableStringAdapter.fromJson(reader)
                1 -> loggedOut = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentCallLogged(
            loggedIn = loggedIn,
            loggedOut = loggedOut
        )
    }

    override fun toJson(writer: JsonWriter, value: AppointmentCallLogged?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Writes the short JSON keys, not the property names, so the output reads back through
        // fromJson.
        writer.name("in")
        nullableStringAdapter.toJson(writer, value.loggedIn)
        writer.name("out")
        nullableStringAdapter.toJson(writer, value.loggedOut)
        writer.endObject()
    }

    /**
     * 43 = 21 for the prefix + 21 letters of AppointmentCallLogged + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter(AppointmentCallLogged)") }
}
