/*
 * Moshi adapter for AppointmentCancellationReason with one optional key, text. fromJson accepts {}
 * or a null text and yields a null field, and it skips any other keys.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentCancellationReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppointmentCancellationReason>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "text")

    override fun fromJson(reader: JsonReader): AppointmentCancellationReason {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only known key; every other name returns -1.
                0 -> text = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The object is built even if text never appeared, because the field has no required
        // check.
        return AppointmentCancellationReason(text = text)
    }

    override fun toJson(writer: JsonWriter, value: AppointmentCancellationReason?) {
        // Rejects only a null object; a null text is written through the nullable adapter.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        nullableStringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    /**
     * 51 = 21 for the prefix + 29 letters of AppointmentCancellationReason + 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(51) { append("GeneratedJsonAdapter(AppointmentCancellationReason)") }
}
