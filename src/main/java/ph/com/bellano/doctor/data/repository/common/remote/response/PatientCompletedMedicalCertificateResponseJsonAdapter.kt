/*
 * Maps the JSON object behind PatientCompletedMedicalCertificateResponse to and from its single
 * filePath property. Reading scans keys with selectName, and writing emits the same key inside one
 * object.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientCompletedMedicalCertificateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientCompletedMedicalCertificateResponse>() {

    private val options: Options = Options.of("filePath")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "filePath")

    override fun fromJson(reader: JsonReader): PatientCompletedMedicalCertificateResponse {
        reader.beginObject()

        var filePath: String? = null

        while (reader.hasNext()) {
            // Index 0 means the key was "filePath". A -1 means an unlisted key, which is consumed
            // together with its value so the loop can move to the next name.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name: skip it together with its value.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> filePath = nullableStringAdapter.fromJson(reader)
            }
        }

        // Must follow the loop, because hasNext turns false only at the closing brace, which
        // endObject then consumes.
        reader.endObject()

        return PatientCompletedMedicalCertificateResponse(filePath = filePath)
    }

    override fun toJson(writer: JsonWriter, value_: PatientCompletedMedicalCertificateResponse?) {
        // Writing a null instance is refused here; nullable values need the nullSafe wrapper named
        // in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("filePath")
        nullableStringAdapter.toJson(writer, value_.filePath)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PatientCompletedMedicalCertificateResponse" + ")"
    }
}
