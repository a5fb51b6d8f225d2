/*
 * Converts a personal and social history record to and from a JSON object with Moshi. fromJson
 * reads keys in any order, maps each through the options list to an index and decodes it with a
 * shared String or Int adapter, skipping keys it does not know. It then calls the response
 * constructor with all eleven values. toJson writes those eleven keys in options order. Adding a
 * key means updating the options list, the when branches and toJson together.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientAdvanceDetailHistoryPersonalSocialResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatientAdvanceDetailHistoryPersonalSocialResponse>() {
  /**
   * Positions 0 to 10 here are the numbers matched in fromJson; inserting a key in the middle
   * shifts every later index.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "smoking", "sticks_day",
      "years_of_smoking", "alcohol", "drugs", "diet", "physical_activity", "remarks", "created_at",
      "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * One boxed-Integer adapter serves smoking, sticks_day and years_of_smoking; the "isSmoker"
   * argument is only a label.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "isSmoker")

  override fun toString(): String = "GeneratedJsonAdapter(PatientAdvanceDetailHistoryPersonalSocialResponse)"

  override
      fun fromJson(reader: JsonReader): PatientAdvanceDetailHistoryPersonalSocialResponse {
    // Each local stays null unless its key is read, so an empty object {} gives a response with
    // all eleven properties null.
    var id: String? = null
    var isSmoker: Int? = null
    var sticksDay: Int? = null
    var yearsOfSmoking: Int? = null
    var alcohol: String? = null
    var drugs: String? = null
    var diet: String? = null
    var physicalActivity: String? = null
    var remarks: String? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, including case variants such as
      // "Smoking", because matching is exact.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        // A JSON null for smoking gives null, while a fractional number such as 1.5 makes the Int
        // adapter throw instead of rounding.
        1 -> isSmoker = nullableIntAdapter.fromJson(reader)
        2 -> sticksDay = nullableIntAdapter.fromJson(reader)
        3 -> yearsOfSmoking = nullableIntAdapter.fromJson(reader)
        4 -> alcohol = nullableStringAdapter.fromJson(reader)
        5 -> drugs = nullableStringAdapter.fromJson(reader)
        6 -> diet = nullableStringAdapter.fromJson(reader)
        7 -> physicalActivity = nullableStringAdapter.fromJson(reader)
        8 -> remarks = nullableStringAdapter.fromJson(reader)
        9 -> createdAt = nullableStringAdapter.fromJson(reader)
        10 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailHistoryPersonalSocialResponse(
        id = id,
        isSmoker = isSmoker,
        sticksDay = sticksDay,
        yearsOfSmoking = yearsOfSmoking,
        alcohol = alcohol,
        drugs = drugs,
        diet = diet,
        physicalActivity = physicalActivity,
        remarks = remarks,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatientAdvanceDetailHistoryPersonalSocialResponse?) {
    // Only the whole value is checked for null; null properties inside it are passed on to the
    // String and Int adapters.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("smoking")
    nullableIntAdapter.toJson(writer, value_.isSmoker)
    writer.name("sticks_day")
    nullableIntAdapter.toJson(writer, value_.sticksDay)
    writer.name("years_of_smoking")
    nullableIntAdapter.toJson(writer, value_.yearsOfSmoking)
    writer.name("alcohol")
    nullableStringAdapter.toJson(writer, value_.alcohol)
    writer.name("drugs")
    nullableStringAdapter.toJson(writer, value_.drugs)
    writer.name("diet")
    nullableStringAdapter.toJson(writer, value_.diet)
    writer.name("physical_activity")
    nullableStringAdapter.toJson(writer, value_.physicalActivity)
    writer.name("remarks")
    nullableStringAdapter.toJson(writer, value_.remarks)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
