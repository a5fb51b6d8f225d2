/*
 * Maps a surgical history entry between a JSON object and its response class through Moshi. Every
 * property is a String, so one nullable String adapter decodes and encodes all eight keys.
 * fromJson collects values into locals by options index and builds the object after the closing
 * brace. toJson writes the keys back in options order, so the options list, the when branches and
 * toJson must change together.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientAdvanceDetailHistorySurgicalResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatientAdvanceDetailHistorySurgicalResponse>() {
  /**
   * Index 5, "location_remarks", feeds the remarks property, so here the JSON name and the
   * property name differ.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "operation_illness", "date",
      "indication", "hospital", "location_remarks", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(PatientAdvanceDetailHistorySurgicalResponse)"

  override
      fun fromJson(reader: JsonReader): PatientAdvanceDetailHistorySurgicalResponse {
    // Locals start null, so a missing key or a JSON null gives a null property; if a key repeats,
    // the later value wins.
    var id: String? = null
    var operationIllness: String? = null
    var date: String? = null
    var indication: String? = null
    var hospital: String? = null
    var remarks: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    // The loop stops at the object's closing brace, and endObject below consumes that brace before
    // the constructor runs.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> operationIllness = nullableStringAdapter.fromJson(reader)
        2 -> date = nullableStringAdapter.fromJson(reader)
        3 -> indication = nullableStringAdapter.fromJson(reader)
        4 -> hospital = nullableStringAdapter.fromJson(reader)
        5 -> remarks = nullableStringAdapter.fromJson(reader)
        6 -> createdAt = nullableStringAdapter.fromJson(reader)
        7 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailHistorySurgicalResponse(
        id = id,
        operationIllness = operationIllness,
        date = date,
        indication = indication,
        hospital = hospital,
        remarks = remarks,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatientAdvanceDetailHistorySurgicalResponse?) {
    // Only the top-level value must be non-null; each of its eight properties may be null and is
    // handed to the String adapter as it is.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("operation_illness")
    nullableStringAdapter.toJson(writer, value_.operationIllness)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("indication")
    nullableStringAdapter.toJson(writer, value_.indication)
    writer.name("hospital")
    nullableStringAdapter.toJson(writer, value_.hospital)
    writer.name("location_remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
