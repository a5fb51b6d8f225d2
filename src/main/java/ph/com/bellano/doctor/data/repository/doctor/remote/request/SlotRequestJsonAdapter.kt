/*
 * Reads and writes a SlotRequest as an object with one "slots" key. Each list element is handled
 * by the SlotItemRequest adapter that Moshi resolves for the list type.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SlotRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("slots")
    /**
     * The list type is built with Types so Moshi can find an element adapter; a JSON null for
     * "slots" gives a null list.
     */
    private val nullableListOfSlotItemRequestAdapter: JsonAdapter<List<SlotItemRequest>?> =
            moshi.adapter<List<SlotItemRequest>?>(Types.newParameterizedType(List::class.java,
            SlotItemRequest::class.java), emptySet(), "slots")

    override fun fromJson(reader: JsonReader): SlotRequest {
        var slots: List<SlotItemRequest>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than "slots" is skipped together with its value, so an object with no
            // "slots" key yields SlotRequest(slots = null).
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> slots = nullableListOfSlotItemRequestAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SlotRequest(
                slots = slots
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slots")
        nullableListOfSlotItemRequestAdapter.toJson(writer, value_.slots)
        writer.endObject()
    }

    /**
     * 33 = 21 for "GeneratedJsonAdapter(" + 11 for "SlotRequest" + 1 for ")".
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("SlotRequest").append(')')
    }
}
