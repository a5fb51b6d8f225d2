/*
 * Converts the JSON object for a medical certificate note to and from
 * AppointmentNotesMedicalCertificateResponse using Moshi's streaming reader and writer. fromJson
 * fills four nullable locals while walking the object and builds the response only after the
 * closing brace. toJson writes the same four keys in a fixed order. Both directions share one
 * options table and one string adapter, so a key renamed in one place must be renamed in the other
 * as well.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class AppointmentNotesMedicalCertificateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AppointmentNotesMedicalCertificateResponse>() {
    /**
     * The order of these keys fixes the indexes that selectName returns in fromJson: 0 is
     * consultationFindings and 3 is fitToWorkOthers. Reordering these names means the when
     * branches must be reordered to match.
     */
    private val options: Options = Options.of("consultationFindings", "recommendation", "fitToWorkStatus",
        "fitToWorkOthers")

    /**
     * This one nullable String adapter is reused for all four fields, not just the one named here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "consultationFindings")

    override fun toString(): String = "GeneratedJsonAdapter(AppointmentNotesMedicalCertificateResponse)"

    override fun fromJson(reader: JsonReader): AppointmentNotesMedicalCertificateResponse {
        var consultationFindings: String? = null
        var recommendation: String? = null
        var fitToWorkStatus: String? = null
        var fitToWorkOthers: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key absent from the JSON leaves its field null, and a key seen twice keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> consultationFindings = nullableStringAdapter.fromJson(reader)
                1 -> recommendation = nullableStringAdapter.fromJson(reader)
                2 -> fitToWorkStatus = nullableStringAdapter.fromJson(reader)
                3 -> fitToWorkOthers = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AppointmentNotesMedicalCertificateResponse(
                consultationFindings = consultationFindings,
                recommendation = recommendation,
                fitToWorkStatus = fitToWorkStatus,
                fitToWorkOthers = fitToWorkOthers)
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentNotesMedicalCertificateResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consultationFindings")
        nullableStringAdapter.toJson(writer, value_.consultationFindings)
        writer.name("recommendation")
        nullableStringAdapter.toJson(writer, value_.recommendation)
        writer.name("fitToWorkStatus")
        nullableStringAdapter.toJson(writer, value_.fitToWorkStatus)
        writer.name("fitToWorkOthers")
        nullableStringAdapter.toJson(writer, value_.fitToWorkOthers)
        writer.endObject()
    }
}
