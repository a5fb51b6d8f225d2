/*
 * Reads and writes LeaveListBaseResponse as an object with one key, data. Each element of its
 * array is handled by the LeaveItemResponse list adapter from Moshi. Any other keys in the
 * envelope are skipped on read.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LeaveListBaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveListBaseResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The runtime List<LeaveItemResponse> type keeps the element type, which erasure would drop
     * from a bare List class.
     */
    private val nullableListOfLeaveItemResponseAdapter: JsonAdapter<List<LeaveItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, LeaveItemResponse::class.java), emptySet(), "data")
    /**
     * The capacity of 43 is 21 for the prefix, 21 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(43) { append("GeneratedJsonAdapter("); append("LeaveListBaseResponse"); append(')'); }

    override fun fromJson(reader: JsonReader): LeaveListBaseResponse {
        var data: List<LeaveItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = nullableListOfLeaveItemResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // An object with no data key, such as {}, produces data null. An empty array gives an
        // empty list.
        return LeaveListBaseResponse(data = data)
    }

    override fun toJson(writer: JsonWriter, value_: LeaveListBaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data"); nullableListOfLeaveItemResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
