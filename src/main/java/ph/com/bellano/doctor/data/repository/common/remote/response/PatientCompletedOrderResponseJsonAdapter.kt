/*
 * Reads and writes the JSON object behind PatientCompletedOrderResponse, which has one optional
 * filePath key, using Moshi's streaming reader and writer. One string adapter, resolved at
 * construction, handles the value in both directions.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientCompletedOrderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientCompletedOrderResponse>() {

    private val options: Options = Options.of("filePath")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filePath")

    override fun fromJson(reader: JsonReader): PatientCompletedOrderResponse {
        reader.beginObject()

        var filePath: String? = null

        // Any key other than "filePath" is skipped with its value. If filePath appears twice, the
        // last value wins; if it never appears, the result holds null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> filePath = nullableStringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        return PatientCompletedOrderResponse(filePath = filePath)
    }

    override fun toJson(writer: JsonWriter, value_: PatientCompletedOrderResponse?) {
        // Throws rather than writing JSON null for a missing instance.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Output is always a single object whose only name is filePath.
        writer.beginObject()
        writer.name("filePath")
        nullableStringAdapter.toJson(writer, value_.filePath)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PatientCompletedOrderResponse" + ")"
    }
}
