/*
 * Reads and writes one patient occupation entry as a JSON object for Moshi. fromJson scans the
 * object's keys against the options table and stores each known value through the shared nullable
 * string adapter. It then builds the response from the collected locals. toJson writes the seven
 * keys back in table order through the same adapter.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientAdvanceDetailProfileOccupationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PatientAdvanceDetailProfileOccupationResponse>() {
  /**
   * The index order must match the when branches in fromJson. "industry_name" sits at index 3 and
   * is stored in industry, the one property whose name differs from its key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "patient_id", "occupation",
      "industry_name", "employer", "created_at", "updated_at")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

  override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileOccupationResponse {
    reader.beginObject()
    var id: String? = null
    var patientId: String? = null
    var occupation: String? = null
    var industry: String? = null
    var employer: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    // Absent keys leave their local null, a JSON null also yields null, and a repeated key keeps
    // the last value read.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> patientId = nullableStringAdapter.fromJson(reader)
        2 -> occupation = nullableStringAdapter.fromJson(reader)
        3 -> industry = nullableStringAdapter.fromJson(reader)
        4 -> employer = nullableStringAdapter.fromJson(reader)
        5 -> createdAt = nullableStringAdapter.fromJson(reader)
        6 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailProfileOccupationResponse(
        id = id,
        patientId = patientId,
        occupation = occupation,
        industry = industry,
        employer = employer,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  /**
   * A null value throws before anything is written. A null property is still written, as a JSON
   * null under its key, unless the writer is set to drop nulls.
   */
  override fun toJson(writer: JsonWriter, value_: PatientAdvanceDetailProfileOccupationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("patient_id")
    nullableStringAdapter.toJson(writer, value_.patientId)
    writer.name("occupation")
    nullableStringAdapter.toJson(writer, value_.occupation)
    writer.name("industry_name")
    nullableStringAdapter.toJson(writer, value_.industry)
    writer.name("employer")
    nullableStringAdapter.toJson(writer, value_.employer)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  /**
   * 67 is the exact label length: 21 prefix characters, 45 for the class name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("PatientAdvanceDetailProfileOccupationResponse").append(')')
    }
}
