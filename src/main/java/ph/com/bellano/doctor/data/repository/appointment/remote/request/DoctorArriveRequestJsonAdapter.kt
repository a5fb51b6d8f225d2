/*
 * Reads and writes DoctorArriveRequest as a JSON object with the string keys "action" and
 * "reason". fromJson matches each key against the options table and holds the values in locals,
 * building the object only after the whole JSON object is read. toJson writes both keys in a fixed
 * order through one shared String adapter.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class DoctorArriveRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DoctorArriveRequest>() {

    /**
     * The position of each name here is the index selectName returns, so this order must match the
     * when branches below.
     */
    private val options: Options = Options.of("action",
        "reason")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "action")

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DoctorArriveRequest").append(')') }

    override fun fromJson(reader: JsonReader): DoctorArriveRequest {
        var _reader: JsonReader = reader
        var action: String? = null

        var reason: String? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                -1 -> {
                    _reader.skipName()
                    _reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null throws here, while an absent key throws
                    // missingProperty after the loop; a repeated key keeps its last value.
                    action = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("action",
                        "action", reader)
                }
                1 -> {
                    reason = stringAdapter.fromJson(_reader) ?: throw Util.unexpectedNull("reason",
                        "reason", reader)
                }
            }
        }
        _reader.endObject()
        return DoctorArriveRequest(
            action = action ?: throw Util.missingProperty("action", "action", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: DoctorArriveRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        stringAdapter.toJson(writer, value_.action)
        writer.name("reason")
        stringAdapter.toJson(writer, value_.reason)
        writer.endObject()
    }
}
