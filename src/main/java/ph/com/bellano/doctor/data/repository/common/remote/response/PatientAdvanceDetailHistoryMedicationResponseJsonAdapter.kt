/*
 * Reads and writes a medication history entry as a JSON object with Moshi. fromJson walks the
 * object's keys once and matches each against the options list by index. It decodes values through
 * one shared String adapter and one Int adapter, then builds the response from whatever it found.
 * toJson writes the same nine keys back in that list's order. The options list and the when
 * branches in fromJson must stay in step, because selectName returns a position, not a name.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PatientAdvanceDetailHistoryMedicationResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatientAdvanceDetailHistoryMedicationResponse>() {
  /**
   * Key order here defines the indexes 0 to 8 used in fromJson; "str_form" is the key for the
   * dosage property, and both reading and writing use that JSON name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "generic_name", "str_form",
      "signa", "date_prescribed", "brand_name", "quantity", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null gives null instead of
   * failing; the last argument is only a label.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  override fun toString(): String = "GeneratedJsonAdapter(PatientAdvanceDetailHistoryMedicationResponse)"

  override fun fromJson(reader: JsonReader): PatientAdvanceDetailHistoryMedicationResponse {
    // Each local starts null and stays null when its key is absent, so a missing field never
    // throws here; if a key appears twice, its last value is kept.
    var id: String? = null
    var genericName: String? = null
    var dosage: String? = null
    var signa: String? = null
    var datePrescribed: String? = null
    var brandName: String? = null
    var quantity: Int? = null
    var createdAt: String? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> genericName = nullableStringAdapter.fromJson(reader)
        2 -> dosage = nullableStringAdapter.fromJson(reader)
        3 -> signa = nullableStringAdapter.fromJson(reader)
        4 -> datePrescribed = nullableStringAdapter.fromJson(reader)
        5 -> brandName = nullableStringAdapter.fromJson(reader)
        6 -> quantity = nullableIntAdapter.fromJson(reader)
        7 -> createdAt = nullableStringAdapter.fromJson(reader)
        8 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName discards the key, then skipValue discards its whole
          // value, nested objects included, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailHistoryMedicationResponse(
        id = id,
        genericName = genericName,
        dosage = dosage,
        signa = signa,
        datePrescribed = datePrescribed,
        brandName = brandName,
        quantity = quantity,
        createdAt = createdAt,
        updatedAt = updatedAt
    )
  }

  override fun toJson(writer: JsonWriter, value_: PatientAdvanceDetailHistoryMedicationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Whether a null property is written as "key": null or dropped depends on the writer's
    // serializeNulls setting.
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("generic_name")
    nullableStringAdapter.toJson(writer, value_.genericName)
    writer.name("str_form")
    nullableStringAdapter.toJson(writer, value_.dosage)
    writer.name("signa")
    nullableStringAdapter.toJson(writer, value_.signa)
    writer.name("date_prescribed")
    nullableStringAdapter.toJson(writer, value_.datePrescribed)
    writer.name("brand_name")
    nullableStringAdapter.toJson(writer, value_.brandName)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }
}
