/*
 * Reads and writes AppointmentNotesOrderResponse with Moshi, mapping the JSON key "_id" to id and
 * reading "diagnosticsItem" under its own name. fromJson collects both values before constructing
 * the object, and toJson emits both keys in the same order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentNotesOrderResponse>() {
    /**
     * Index 0 is "_id" and 1 is "diagnosticsItem"; these indexes must match the when branches
     * below.
     */
    private val options: Options = Options.of("_id", "diagnosticsItem")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentNotesOrderResponse)"

    override fun fromJson(reader: JsonReader): AppointmentNotesOrderResponse {
        var id: String? = null
        var diagnosticsItem: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"_id":"a","x":[1,2],"diagnosticsItem":"b"}, selectName gives 0, then -1 for
            // "x", whose whole array is skipped, then 1.
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> diagnosticsItem = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentNotesOrderResponse(
                id = id,
                diagnosticsItem = diagnosticsItem)
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentNotesOrderResponse?) {
        // Only a null object is rejected here; null fields are handed to the string adapter as
        // they are.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("diagnosticsItem")
        nullableStringAdapter.toJson(writer, value_.diagnosticsItem)
        writer.endObject()
    }
}
