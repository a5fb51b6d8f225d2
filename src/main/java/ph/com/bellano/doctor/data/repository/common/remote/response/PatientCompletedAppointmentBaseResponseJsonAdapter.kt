/*
 * Reads and writes PatientCompletedAppointmentBaseResponse. The "data" array is passed to a list
 * adapter that in turn decodes each element as a PatientCompletedAppointmentResponse.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi

class PatientCompletedAppointmentBaseResponseJsonAdapter(
  moshi: Moshi,
): JsonAdapter<PatientCompletedAppointmentBaseResponse>() {
  private val options: Options = Options.of("data")
  /**
   * Types.newParameterizedType builds the generic type List<PatientCompletedAppointmentResponse>
   * at runtime, since a class literal alone would lose the element type to erasure.
   */
  private val nullableListOfPatientCompletedAppointmentResponseAdapter:
          JsonAdapter<List<PatientCompletedAppointmentResponse>?> =
    moshi.adapter<List<PatientCompletedAppointmentResponse>?>(
      Types.newParameterizedType(
        MutableList::class.java,
        PatientCompletedAppointmentResponse::class.java
      ), emptySet(), "data"
    )
  override fun fromJson(reader: JsonReader): PatientCompletedAppointmentBaseResponse {
    reader.beginObject()
    var data: List<PatientCompletedAppointmentResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An empty array gives an empty list, while an absent key leaves data null, so callers see
        // two different cases.
        0 -> data = nullableListOfPatientCompletedAppointmentResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientCompletedAppointmentBaseResponse(
      data = data,
    )
  }
  /**
   * Throws on a null value instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: PatientCompletedAppointmentBaseResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    nullableListOfPatientCompletedAppointmentResponseAdapter.toJson(writer, value.data)
    writer.endObject()
  }
  /**
   * 61 is the exact text length: 21 + 39 + 1.
   */
  override fun toString():String =
    buildString(61) { append("GeneratedJsonAdapter(PatientCompletedAppointmentBaseResponse)") }
}
