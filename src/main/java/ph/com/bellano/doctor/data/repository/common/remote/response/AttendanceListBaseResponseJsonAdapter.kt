/*
 * Converts AttendanceListBaseResponse to and from JSON. It uses a nullable String adapter for
 * "lastClockIn" and a list adapter for "data" that decodes each element as AttendanceItemResponse.
 * fromJson accepts a missing or null "lastClockIn" but requires "data". It fails at once when
 * "data" is null, and again after the loop if the key never appeared.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AttendanceListBaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AttendanceListBaseResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("lastClockIn", "data")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "lastClockIn")

    /**
     * Types.newParameterizedType builds the List<AttendanceItemResponse> type, so Moshi picks a
     * collection adapter that converts every element with the item type's adapter.
     */
    private val listOfAttendanceItemResponseAdapter: JsonAdapter<List<AttendanceItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, AttendanceItemResponse::class.java), emptySet(), "data")

    override fun fromJson(reader: JsonReader): AttendanceListBaseResponse {
        reader.beginObject()
        var lastClockIn: String? = null
        var data: List<AttendanceItemResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    lastClockIn = this.nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    data = this.listOfAttendanceItemResponseAdapter.fromJson(reader)
                    // A JSON null for "data" throws right away, naming both the property and the
                    // JSON key, because the constructor needs a non-null list. An empty array []
                    // is accepted.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }

        reader.endObject()
        // {"lastClockIn": null} reaches this point with data still null and throws the
        // missing-property error, while {"data": []} succeeds with lastClockIn set to null.
        return if (data != null) {
            AttendanceListBaseResponse(
                lastClockIn,
                data
            )
        } else {
            throw Util.missingProperty("data_", "data", reader)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AttendanceListBaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("lastClockIn")
            this.nullableStringAdapter.toJson(writer, value_.lastClockIn)
            writer.name("data")
            this.listOfAttendanceItemResponseAdapter.toJson(writer, value_.data)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AttendanceListBaseResponse)"
    }
}
