/*
 * Reads and writes DoctorLeaveRequest as a JSON object whose only key is "action". fromJson skips
 * every other key and requires "action" to be present and non-null. toJson throws on a null value
 * and otherwise writes the single key.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DoctorLeaveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoctorLeaveRequest>() {

    /**
     * "action" at index 0 is the only name selectName can match; any other name returns -1 and is
     * skipped.
     */
    private val options: Options = Options.of("action")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    /**
     * Capacity 40 is the exact length of the text built: 21 + 18 + 1 characters.
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DoctorLeaveRequest").append(')') }

    override fun fromJson(reader: JsonReader): DoctorLeaveRequest {
        var _reader: JsonReader = reader
        var action: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // A JSON null throws unexpectedNull here, while a missing key throws
                    // missingProperty when the object is built.
                    action = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("action", "action",
                        reader)
                }
            }
        }
        _reader.endObject()
        return DoctorLeaveRequest(
            action = action ?: throw Util.missingProperty("action", "action", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DoctorLeaveRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }
}
