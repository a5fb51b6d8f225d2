/*
 * Decodes and encodes LeaveStatisticsResponse, whose two counts are both required. fromJson
 * collects each count into a nullable local. A JSON null is rejected while its key is read, and an
 * absent key is rejected after the object ends. Util.unexpectedNull and Util.missingProperty build
 * those exceptions. toJson writes both counts with a single shared primitive Int adapter.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LeaveStatisticsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaveStatisticsResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalLeaveCount", "leaveCountThisMonth"
    )

    /**
     * A single primitive Int adapter serves both keys, so neither count can be null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "totalLeaveCount")

    override fun fromJson(reader: JsonReader): LeaveStatisticsResponse {
        reader.beginObject()
        // These locals are nullable so that null can mean "key not seen yet" until the checks at
        // construction.
        var totalLeaveCount: Int? = null
        var leaveCountThisMonth: Int? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                // {"totalLeaveCount":null} fails while this key is being read. {} gets through the
                // loop and fails later with missingProperty.
                0 -> totalLeaveCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalLeaveCount", "totalLeaveCount", reader)
                1 -> leaveCountThisMonth = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("leaveCountThisMonth", "leaveCountThisMonth", reader)
            }
        }
        reader.endObject()
        // The presence checks run only after endObject, so a missing key is reported once the
        // whole object has been consumed, with totalLeaveCount checked first.
        return LeaveStatisticsResponse(
            totalLeaveCount = totalLeaveCount ?: throw Util.missingProperty("totalLeaveCount", "totalLeaveCount", reader),
            leaveCountThisMonth = leaveCountThisMonth ?: throw Util.missingProperty("leaveCountThisMonth", "leaveCountThisMonth", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeaveStatisticsResponse?) {
        // Passing null throws, and only nullSafe() allows null output.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("totalLeaveCount"); intAdapter.toJson(writer, value_.totalLeaveCount)
        writer.name("leaveCountThisMonth"); intAdapter.toJson(writer, value_.leaveCountThisMonth)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(LeaveStatisticsResponse)"
}
