/*
 * Converts a SlotItemRequest to and from a flat JSON object with Moshi. fromJson walks the
 * object's keys once, matches each against the options table, and passes the value to one of two
 * shared nullable adapters. It then builds the request from the collected locals. toJson writes
 * all eleven keys back in table order. Both directions depend on the options order, the when
 * branch indices and the written names staying in step.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SlotItemRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SlotItemRequest>() {
    /**
     * The index order here is the contract with the when in fromJson: "day" is 0 and
     * "slotInterval" is 10, so inserting or reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "startTime", "endTime",
            "gmtStartTime", "gmtEndDate", "session", "gmtStartDate", "gmtEndTime",
            "startDateGMTTimestamp", "endDateGMTTimestamp", "slotInterval")
    /**
     * One String adapter serves all ten text keys; the "day" argument only labels the lookup and
     * does not limit which keys use it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "day")
    /**
     * The boxed Int type lets a JSON null become null, where a primitive int could not hold it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
            emptySet(), "slotInterval")

    override fun fromJson(reader: JsonReader): SlotItemRequest {
        var day: String? = null
        var startTime: String? = null
        var endTime: String? = null
        var gmtStartTime: String? = null
        var gmtEndDate: String? = null
        var session: String? = null
        var gmtStartDate: String? = null
        var gmtEndTime: String? = null
        var startDateGMTTimestamp: String? = null
        var endDateGMTTimestamp: String? = null
        // Every local starts as null, so a key absent from the input leaves that property null in
        // the result.
        var slotInterval: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matched index or -1. An unknown key such as "extra": 5 takes
            // the -1 path, which skips both name and value so the reader lands on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> day = nullableStringAdapter.fromJson(reader)
                1 -> startTime = nullableStringAdapter.fromJson(reader)
                2 -> endTime = nullableStringAdapter.fromJson(reader)
                3 -> gmtStartTime = nullableStringAdapter.fromJson(reader)
                4 -> gmtEndDate = nullableStringAdapter.fromJson(reader)
                5 -> session = nullableStringAdapter.fromJson(reader)
                6 -> gmtStartDate = nullableStringAdapter.fromJson(reader)
                7 -> gmtEndTime = nullableStringAdapter.fromJson(reader)
                8 -> startDateGMTTimestamp = nullableStringAdapter.fromJson(reader)
                9 -> endDateGMTTimestamp = nullableStringAdapter.fromJson(reader)
                10 -> slotInterval = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SlotItemRequest(
                day = day,
                startTime = startTime,
                endTime = endTime,
                gmtStartTime = gmtStartTime,
                gmtEndDate = gmtEndDate,
                session = session,
                gmtStartDate = gmtStartDate,
                gmtEndTime = gmtEndTime,
                startDateGMTTimestamp = startDateGMTTimestamp,
                endDateGMTTimestamp = endDateGMTTimestamp,
                slotInterval = slotInterval
        )
    }

    /**
     * Every property is written, null ones included, and the writer's serializeNulls setting
     * decides whether null pairs appear. A null request itself is refused.
     */
    override fun toJson(writer: JsonWriter, value_: SlotItemRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        nullableStringAdapter.toJson(writer, value_.day)
        writer.name("startTime")
        nullableStringAdapter.toJson(writer, value_.startTime)
        writer.name("endTime")
        nullableStringAdapter.toJson(writer, value_.endTime)
        writer.name("gmtStartTime")
        nullableStringAdapter.toJson(writer, value_.gmtStartTime)
        writer.name("gmtEndDate")
        nullableStringAdapter.toJson(writer, value_.gmtEndDate)
        writer.name("session")
        nullableStringAdapter.toJson(writer, value_.session)
        writer.name("gmtStartDate")
        nullableStringAdapter.toJson(writer, value_.gmtStartDate)
        writer.name("gmtEndTime")
        nullableStringAdapter.toJson(writer, value_.gmtEndTime)
        writer.name("startDateGMTTimestamp")
        nullableStringAdapter.toJson(writer, value_.startDateGMTTimestamp)
        writer.name("endDateGMTTimestamp")
        nullableStringAdapter.toJson(writer, value_.endDateGMTTimestamp)
        writer.name("slotInterval")
        nullableIntAdapter.toJson(writer, value_.slotInterval)
        writer.endObject()
    }

    /**
     * Capacity 37 is the exact length of "GeneratedJsonAdapter(SlotItemRequest)": 21 for the
     * prefix with its parenthesis, 15 for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("SlotItemRequest").append(')')
    }
}
