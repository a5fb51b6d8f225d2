/*
 * Maps SlotResponse to and from a JSON object with five string keys. One nullable String adapter
 * from the supplied Moshi handles every field. fromJson fills five locals by matching keys against
 * the options table, skipping unknown ones, and builds the slot after the closing brace. toJson
 * writes the keys in the same fixed order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SlotResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotResponse>() {

    /**
     * Positions 0 to 4 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "day", "startTime", "gmtStartTime", "gmtEndTime", "endTime"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "day")

    override fun fromJson(reader: JsonReader): SlotResponse {
        reader.beginObject()
        var day: String? = null
        var startTime: String? = null
        var gmtStartTime: String? = null
        var gmtEndTime: String? = null
        var endTime: String? = null

        while (reader.hasNext()) {
            // Values are kept as raw strings with no time parsing, so startTime and gmtStartTime
            // are read independently and never checked against each other.
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> day = nullableStringAdapter.fromJson(reader)
                1 -> startTime = nullableStringAdapter.fromJson(reader)
                2 -> gmtStartTime = nullableStringAdapter.fromJson(reader)
                3 -> gmtEndTime = nullableStringAdapter.fromJson(reader)
                4 -> endTime = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SlotResponse(
            day = day,
            startTime = startTime,
            gmtStartTime = gmtStartTime,
            gmtEndTime = gmtEndTime,
            endTime = endTime
        )
    }

    override fun toJson(writer: JsonWriter, value_: SlotResponse?) {
        // Passing null throws, and callers needing null output wrap with nullSafe().
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("day"); nullableStringAdapter.toJson(writer, value_.day)
        writer.name("startTime"); nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("gmtStartTime"); nullableStringAdapter.toJson(writer, value_.gmtStartTime)
        writer.name("gmtEndTime"); nullableStringAdapter.toJson(writer, value_.gmtEndTime)
        writer.name("endTime"); nullableStringAdapter.toJson(writer, value_.endTime)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SlotResponse)"
}
