/*
 * Reads and writes AppointmentListResponse objects and passes each array element to the
 * appointment item adapter obtained from Moshi. Unlike the item adapter, it treats its one key as
 * required: fromJson fails if "data" is absent or null, and toJson always writes it.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

class AppointmentListResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentListResponse>() {
    private val options: Options = Options.of("data")
    private val listOfAppointmentItemResponseAdapter: JsonAdapter<List<AppointmentItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java, AppointmentItemResponse::class.java), setOf(), "data")

    override fun fromJson(reader: JsonReader): AppointmentListResponse {
        var data: List<AppointmentItemResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    data = listOfAppointmentItemResponseAdapter.fromJson(reader)
                    // An explicit "data": null throws here, at the key, via unexpectedNull.
                    if (data == null) throw Util.unexpectedNull("data_", "data", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentListResponse(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentListResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        listOfAppointmentItemResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 45: a 21-character prefix, the 23-character type name and one parenthesis.
     */
    override fun toString(): String = buildString(45) { append("GeneratedJsonAdapter(").append("AppointmentListResponse").append(')') }
}
