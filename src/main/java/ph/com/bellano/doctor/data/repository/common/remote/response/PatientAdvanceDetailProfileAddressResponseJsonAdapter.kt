/*
 * Converts a JSON address object with snake_case keys to and from
 * PatientAdvanceDetailProfileAddressResponse, whose thirteen fields are all nullable strings.
 * fromJson matches each key against the options table, reads its value through one shared string
 * adapter into a local variable, and then builds the response from those locals. toJson writes the
 * same thirteen keys in the same order. The adapter holds no per-call state, so one instance can
 * serve every read and write.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class PatientAdvanceDetailProfileAddressResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientAdvanceDetailProfileAddressResponse>() {
  /**
   * Keys are matched by position: selectName returns 0 for type_code through 12 for is_active, and
   * -1 for any other key. Reordering or inserting a key here therefore means renumbering the when
   * branches in fromJson.
   */
  private val options: Options = Options.of("type_code", "country_code",
      "country_name", "state_province_code", "state_province_description", "region", "city_code",
      "city_description", "barangay_code", "barangay_description", "zip_code", "is_same_present",
      "is_active")

  /**
   * A single String adapter serves all thirteen fields. It reads a JSON null as null and a number
   * as its text, so 5 becomes "5". A boolean or object value throws.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "typeCode")

  /**
   * Every field starts as null, so a key missing from the input stays null in the result. If a key
   * appears twice, the later value wins.
   */
  public override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileAddressResponse {
    var typeCode: String? = null
    var countryCode: String? = null
    var countryName: String? = null
    var stateProvinceCode: String? = null
    var stateProvinceDescription: String? = null
    var region: String? = null
    var cityCode: String? = null
    var cityDescription: String? = null
    var barangayCode: String? = null
    var barangayDescription: String? = null
    var zipCode: String? = null
    var isSamePresent: String? = null
    var isActive: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> typeCode = nullableStringAdapter.fromJson(reader)
        1 -> countryCode = nullableStringAdapter.fromJson(reader)
        2 -> countryName = nullableStringAdapter.fromJson(reader)
        3 -> stateProvinceCode = nullableStringAdapter.fromJson(reader)
        4 -> stateProvinceDescription = nullableStringAdapter.fromJson(reader)
        5 -> region = nullableStringAdapter.fromJson(reader)
        6 -> cityCode = nullableStringAdapter.fromJson(reader)
        7 -> cityDescription = nullableStringAdapter.fromJson(reader)
        8 -> barangayCode = nullableStringAdapter.fromJson(reader)
        9 -> barangayDescription = nullableStringAdapter.fromJson(reader)
        10 -> zipCode = nullableStringAdapter.fromJson(reader)
        11 -> isSamePresent = nullableStringAdapter.fromJson(reader)
        12 -> isActive = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailProfileAddressResponse(
        typeCode = typeCode,
        countryCode = countryCode,
        countryName = countryName,
        stateProvinceCode = stateProvinceCode,
        stateProvinceDescription = stateProvinceDescription,
        region = region,
        cityCode = cityCode,
        cityDescription = cityDescription,
        barangayCode = barangayCode,
        barangayDescription = barangayDescription,
        zipCode = zipCode,
        isSamePresent = isSamePresent,
        isActive = isActive,
    )
  }

  /**
   * Null properties still go through the string adapter. Under Moshi's default writer settings a
   * null value drops its name too, so those keys are left out of the output unless serializeNulls
   * is on.
   */
  public override fun toJson(writer: JsonWriter,
      value_: PatientAdvanceDetailProfileAddressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type_code")
    nullableStringAdapter.toJson(writer, value_.typeCode)
    writer.name("country_code")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("country_name")
    nullableStringAdapter.toJson(writer, value_.countryName)
    writer.name("state_province_code")
    nullableStringAdapter.toJson(writer, value_.stateProvinceCode)
    writer.name("state_province_description")
    nullableStringAdapter.toJson(writer, value_.stateProvinceDescription)
    writer.name("region")
    nullableStringAdapter.toJson(writer, value_.region)
    writer.name("city_code")
    nullableStringAdapter.toJson(writer, value_.cityCode)
    writer.name("city_description")
    nullableStringAdapter.toJson(writer, value_.cityDescription)
    writer.name("barangay_code")
    nullableStringAdapter.toJson(writer, value_.barangayCode)
    writer.name("barangay_description")
    nullableStringAdapter.toJson(writer, value_.barangayDescription)
    writer.name("zip_code")
    nullableStringAdapter.toJson(writer, value_.zipCode)
    writer.name("is_same_present")
    nullableStringAdapter.toJson(writer, value_.isSamePresent)
    writer.name("is_active")
    nullableStringAdapter.toJson(writer, value_.isActive)
    writer.endObject()
  }

  /**
   * The capacity of 64 equals the label's length: 20 for the prefix, 2 for the parentheses and 42
   * for the type name.
   */
  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter").append('(').append("PatientAdvanceDetailProfileAddressResponse").append(')')
  }
}
