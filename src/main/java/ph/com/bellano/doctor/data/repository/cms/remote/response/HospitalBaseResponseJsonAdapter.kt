/*
 * Converts between JSON and HospitalBaseResponse with Moshi: fromJson walks the object's keys,
 * reads "data" through a list adapter built once from the Moshi instance, skips every other key,
 * and throws JsonDataException when data is null or missing; toJson writes the single "data" key
 * and refuses a null response.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ph.com.bellano.doctor.data.repository.common.remote.response.HospitalResponse

internal class HospitalBaseResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<HospitalBaseResponse>() {
    /**
     * Index 0 is "data", the only key read.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The element type is HospitalResponse; the trailing "data" only names the field in Moshi's
     * error messages.
     */
    private val listOfHospitalResponseAdapter: JsonAdapter<List<HospitalResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HospitalResponse::class.java),
        emptySet(),
        "data"
    )

    override fun fromJson(reader: JsonReader): HospitalBaseResponse {
        var data: List<HospitalResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, with the reader's path, such as $.data, in
                // the message.
                0 -> data = listOfHospitalResponseAdapter.fromJson(reader)
                    ?: throw JsonDataException("Non-null value 'data' was null at ${reader.path}")
                -1 -> {
                    // Both calls are needed: skipName drops the unknown key and skipValue drops
                    // its whole value, nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // data is required: a body without it fails here rather than later.
        return HospitalBaseResponse(
            data = data ?: throw JsonDataException("Required value 'data' missing at ${reader.path}")
        )
    }

    override fun toJson(writer: JsonWriter, value_: HospitalBaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        listOfHospitalResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(HospitalBaseResponse)"
}
