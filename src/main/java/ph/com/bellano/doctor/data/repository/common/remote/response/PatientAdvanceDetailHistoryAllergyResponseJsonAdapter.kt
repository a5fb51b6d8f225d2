/*
 * Converts between JSON objects keyed "id", "allergy_category_name", "substance", "created_at" and
 * "updated_at" and PatientAdvanceDetailHistoryAllergyResponse, whose five fields are all optional
 * strings. Both directions use one shared nullable String adapter. The JSON key
 * allergy_category_name maps to the categoryName property.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

public class PatientAdvanceDetailHistoryAllergyResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PatientAdvanceDetailHistoryAllergyResponse>() {
  public override fun toString(): String = buildString(64) {
    append("GeneratedJsonAdapter(PatientAdvanceDetailHistoryAllergyResponse)")
  }

  /**
   * Each name's position here is the index selectName returns, so the when branches 0 to 4 in
   * fromJson must keep this same order.
   */
  private val options: Options = Options.of("id", "allergy_category_name",
      "substance", "created_at", "updated_at")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * A null value throws NullPointerException instead of writing JSON null; wrap the adapter with
   * nullSafe() to get JSON null.
   */
  public override fun toJson(writer: JsonWriter, `value_`: PatientAdvanceDetailHistoryAllergyResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, `value_`.`id`)
    writer.name("allergy_category_name")
    this.nullableStringAdapter.toJson(writer, `value_`.`categoryName`)
    writer.name("substance")
    this.nullableStringAdapter.toJson(writer, `value_`.`substance`)
    writer.name("created_at")
    this.nullableStringAdapter.toJson(writer, `value_`.`createdAt`)
    writer.name("updated_at")
    this.nullableStringAdapter.toJson(writer, `value_`.`updatedAt`)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PatientAdvanceDetailHistoryAllergyResponse {
    var id_: String? = null
    var categoryName_: String? = null
    var substance_: String? = null
    var createdAt_: String? = null
    var updatedAt_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // There are no null checks: {"substance":null} sets substance_ to null just as a missing
        // key would, and unknown keys are skipped in the -1 branch.
        0 -> id_=this.nullableStringAdapter.fromJson(reader)
        1 -> categoryName_ = this.nullableStringAdapter.fromJson(reader)
        2 -> substance_ = this.nullableStringAdapter.fromJson(reader)
        3 -> createdAt_ = this.nullableStringAdapter.fromJson(reader)
        4 -> updatedAt_ = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key absent from the object stays null, so an empty object yields an instance with every
    // field null.
    return PatientAdvanceDetailHistoryAllergyResponse(
        `id`=id_,
        `categoryName` = categoryName_,
        `substance` = substance_,
        `createdAt` = createdAt_,
        `updatedAt` = updatedAt_
    )
  }
}
