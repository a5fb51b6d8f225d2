/*
 * Converts LeaveItemResponse to and from a JSON object with eleven keys: ten strings and one
 * attachment array of file records. Two delegate adapters are taken from Moshi at construction: a
 * shared string adapter, and a list adapter that passes each array element to the adapter Moshi
 * supplies for UploadFileResponse. fromJson fills locals from the keys in any order and builds the
 * result at the end. toJson writes the keys in the order of options.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import ph.com.bellano.doctor.data.repository.doctor.remote.response.UploadFileResponse
import com.squareup.moshi.Types

class LeaveItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LeaveItemResponse>() {
    /**
     * The index in this list is what selectName returns, and branch 10 is attachment. Inserting a
     * key before it shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("_id", "doctorID", "startDate", "endDate", "leaveType", "duration", "status", "reason", "declinedReason", "createdAt", "attachment")

    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    /**
     * Types.newParameterizedType builds the List<UploadFileResponse> type at runtime, because a
     * plain class literal would lose the element type to erasure.
     */
    private val nullableListOfUploadFileResponseAdapter: JsonAdapter<List<UploadFileResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, UploadFileResponse::class.java), emptySet(), "attachment")
    /**
     * The capacity of 39 is 21 for the prefix, 17 for LeaveItemResponse and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(39) { append("GeneratedJsonAdapter("); append("LeaveItemResponse"); append(')'); }

    override fun fromJson(reader: JsonReader): LeaveItemResponse {
        var id: String? = null
        var doctorID: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var leaveType: String? = null
        var duration: String? = null
        var status: String? = null
        var reason: String? = null
        var declinedReason: String? = null
        var createdAt: String? = null
        // Every local starts null, so a reply without attachment yields a null list rather than an
        // empty one.
        var attachment: List<UploadFileResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown key: skip its name and value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> doctorID = nullableStringAdapter.fromJson(reader)
                2 -> startDate = nullableStringAdapter.fromJson(reader)
                3 -> endDate = nullableStringAdapter.fromJson(reader)
                4 -> leaveType = nullableStringAdapter.fromJson(reader)
                5 -> duration = nullableStringAdapter.fromJson(reader)
                6 -> status = nullableStringAdapter.fromJson(reader)
                7 -> reason = nullableStringAdapter.fromJson(reader)
                8 -> declinedReason = nullableStringAdapter.fromJson(reader)
                9 -> createdAt = nullableStringAdapter.fromJson(reader)
                // The whole array, with each of its elements, is consumed in this single call
                // before the loop looks for the next key.
                10 -> attachment = nullableListOfUploadFileResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LeaveItemResponse(id = id, doctorID = doctorID, startDate = startDate, endDate = endDate, leaveType = leaveType, duration = duration, status = status, reason = reason, declinedReason = declinedReason, createdAt = createdAt, attachment = attachment)
    }

    /**
     * All eleven keys are written in options order, so the output's key order may differ from the
     * input that built the value.
     */
    override fun toJson(writer: JsonWriter, value_: LeaveItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("_id"); nullableStringAdapter.toJson(writer, value_.id)
        writer.name("doctorID"); nullableStringAdapter.toJson(writer, value_.doctorID)
        writer.name("startDate"); nullableStringAdapter.toJson(writer, value_.startDate)
        writer.name("endDate"); nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("leaveType"); nullableStringAdapter.toJson(writer, value_.leaveType)
        writer.name("duration"); nullableStringAdapter.toJson(writer, value_.duration)
        writer.name("status"); nullableStringAdapter.toJson(writer, value_.status)
        writer.name("reason"); nullableStringAdapter.toJson(writer, value_.reason)
        writer.name("declinedReason"); nullableStringAdapter.toJson(writer, value_.declinedReason)
        writer.name("createdAt"); nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("attachment"); nullableListOfUploadFileResponseAdapter.toJson(writer, value_.attachment)
        writer.endObject()
    }
}
