/*
 * Reads and writes RequestLeaveRequest as a JSON object with six required keys, the last holding
 * an array of file entries. fromJson collects each value into a nullable local as the keys arrive
 * in any order. It builds the object only after endObject, so a missing key is reported once the
 * whole object is consumed. A JSON null for any key throws at once through Util.unexpectedNull.
 * toJson writes the keys back in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RequestLeaveRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RequestLeaveRequest>() {

    /**
     * This order sets the indices 0 to 5 that fromJson branches on, so reordering it without
     * changing the branches would assign values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "duration",
        "startDate", "endDate",
        "leaveType", "reason", "attachment"
    )

    /**
     * All five String fields share this adapter. A JSON null still comes back as null, so each
     * branch checks the result and throws.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "duration")
    /**
     * Builds the List<RequestLeaveFilesRequest> type at runtime so Moshi supplies a list adapter
     * whose elements are read as file entries.
     */
    private val listOfRequestLeaveFilesRequestAdapter: JsonAdapter<List<RequestLeaveFilesRequest>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                RequestLeaveFilesRequest::class.java
            ), emptySet(), "attachment"
        )

    override fun fromJson(reader: JsonReader): RequestLeaveRequest {
        reader.beginObject()
        // The locals start null, so a null after the loop means the key never appeared.
        var duration: String? = null
        var startDate: String? = null
        var endDate: String? = null
        var leaveType: String? = null
        var reason: String? = null
        var attachment: List<RequestLeaveFilesRequest>? = null

        while (reader.hasNext()) { // loop through all fields
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a JSON null value fails here, before the rest of the
                // object is read.
                0 -> duration = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "duration", "duration", reader
                )

                1 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startDate", "startDate", reader
                )

                2 -> endDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "endDate", "endDate", reader
                )

                3 -> leaveType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "leaveType", "leaveType", reader
                )

                4 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "reason", "reason", reader
                )

                // An empty array is accepted and gives an empty list. Only a null value or a
                // missing key fails.
                5 -> attachment = listOfRequestLeaveFilesRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "attachment", "attachment", reader
                )
            }
        }
        reader.endObject()
        // For example, an object lacking endDate passes the loop and then fails at endDate with
        // missingProperty, even when duration and startDate were set.
        return RequestLeaveRequest(// all fields must be in object, else will throw an error
            duration = duration ?: throw Util.missingProperty(
                "duration", "duration", reader
            ),
            startDate = startDate ?: throw Util.missingProperty(
                "startDate", "startDate", reader
            ),
            endDate = endDate ?: throw Util.missingProperty(
                "endDate", "endDate", reader
            ),
            leaveType = leaveType ?: throw Util.missingProperty(
                "leaveType", "leaveType", reader
            ),
            reason = reason ?: throw Util.missingProperty(
                "reason", "reason", reader
            ),
            attachment = attachment ?: throw Util.missingProperty(
                "attachment", "attachment", reader
            ),
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestLeaveRequest?,) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)
        writer.name("startDate")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("endDate")
        stringAdapter.toJson(writer, value.endDate)
        writer.name("leaveType")
        stringAdapter.toJson(writer, value.leaveType)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("attachment")
        listOfRequestLeaveFilesRequestAdapter.toJson(writer, value.attachment)
        writer.endObject()
    }

    /**
     * The builder capacity, 41, equals the length of the appended label.
     */
    override fun toString(): String = StringBuilder(41)
        .append("GeneratedJsonAdapter(RequestLeaveRequest)")
        .toString()
}
