/*
 * Reads and writes PatientAdvanceDetailResponse as a one-key JSON object. The nested profile is
 * delegated to the adapter that Moshi supplies for PatientAdvanceDetailProfileResponse.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientAdvanceDetailResponseJsonAdapter(
  moshi: Moshi
): JsonAdapter<PatientAdvanceDetailResponse>() {
  /**
   * The key must match the JSON exactly as "patient_pofile". A key spelled any other way is
   * skipped, and patientProfile stays null.
   */
  private val options: Options = Options.of("patient_pofile")
  private val nullablePatientAdvanceDetailProfileResponseAdapter:
          JsonAdapter<PatientAdvanceDetailProfileResponse?> =
    moshi.adapter<PatientAdvanceDetailProfileResponse?>(
      PatientAdvanceDetailProfileResponse::class.java, emptySet(),
      "patientProfile"
    )
  override fun fromJson(reader: JsonReader): PatientAdvanceDetailResponse {
    reader.beginObject()
    var patientProfile: PatientAdvanceDetailProfileResponse? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only possible match. Any other key yields -1 and its value is discarded,
        // so unrelated keys never fail the read.
        0 -> patientProfile = nullablePatientAdvanceDetailProfileResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailResponse(
      patientProfile = patientProfile,
    )
  }
  /**
   * Unlike reading, writing does not accept a null value. A caller that may pass null must use the
   * nullSafe wrapper named in the message.
   */
  override fun toJson(writer: JsonWriter, value: PatientAdvanceDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("patient_pofile")
    nullablePatientAdvanceDetailProfileResponseAdapter.toJson(writer, value.patientProfile)
    writer.endObject()
  }
  /**
   * The capacity 50 equals the text length: 21 + 28 + 1.
   */
  override fun toString():String =
    buildString(50) { append("GeneratedJsonAdapter(PatientAdvanceDetailResponse)") }
}
