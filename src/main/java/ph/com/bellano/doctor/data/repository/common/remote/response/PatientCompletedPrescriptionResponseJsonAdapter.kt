/*
 * Reads and writes PatientCompletedPrescriptionResponse as a JSON object with the single nullable
 * string "filePath", matching names through a one-entry options table and skipping every other
 * key.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PatientCompletedPrescriptionResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PatientCompletedPrescriptionResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("filePath")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "filePath")

  public override fun fromJson(reader: JsonReader): PatientCompletedPrescriptionResponse {
    var filePath: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 can match. For input {"filePath":"a.pdf","x":1} the first pair sets filePath
      // and the second goes to the -1 branch.
      when (reader.selectName(options)) {
        0 -> filePath = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientCompletedPrescriptionResponse(
        filePath = filePath
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PatientCompletedPrescriptionResponse?) {
    // toJson accepts only non-null values; wrapping the adapter with nullSafe() writes JSON null
    // instead of reaching this throw.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("filePath")
    nullableStringAdapter.toJson(writer, value_.filePath)
    writer.endObject()
  }

  /**
   * 58 is the exact length of the appended text, so the builder never has to grow.
   */
  public override fun toString(): String =
      buildString(58) { append("GeneratedJsonAdapter(PatientCompletedPrescriptionResponse)") }
}
