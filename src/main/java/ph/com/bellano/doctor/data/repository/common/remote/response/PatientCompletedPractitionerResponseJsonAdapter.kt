/*
 * Converts between JSON objects and PatientCompletedPractitionerResponse using Moshi's streaming
 * reader and writer, with all seven properties read and written as nullable strings through one
 * shared adapter. Reading walks the object's names once, matches each against a prebuilt options
 * table by index, stores matched values in locals and skips anything else, then builds the
 * response after the object closes. Writing emits the same seven names in a fixed order. Callers
 * that may pass a null response must wrap this adapter with nullSafe(), since toJson rejects null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class PatientCompletedPractitionerResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PatientCompletedPractitionerResponse>() {
  /**
   * The position of each name here is the index that selectName returns, so this order must stay
   * in step with the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "prefix", "firstName",
      "middleName", "lastName", "gender", "birthDate")

  /**
   * One adapter serves every field because all seven are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  public override fun fromJson(reader: JsonReader): PatientCompletedPractitionerResponse {
    var id: String? = null
    var prefix: String? = null
    var firstName: String? = null
    var middleName: String? = null
    var lastName: String? = null
    var gender: String? = null
    var birthDate: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matched index or -1. A key absent from the input leaves its local
      // null, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> prefix = nullableStringAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> middleName = nullableStringAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> gender = nullableStringAdapter.fromJson(reader)
        6 -> birthDate = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName is needed because selectName does not consume a name that matches no option.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PatientCompletedPractitionerResponse(
        id = id,
        prefix = prefix,
        firstName = firstName,
        middleName = middleName,
        lastName = lastName,
        gender = gender,
        birthDate = birthDate
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PatientCompletedPractitionerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("prefix")
    nullableStringAdapter.toJson(writer, value_.prefix)
    writer.name("firstName")
    nullableStringAdapter.toJson(writer, value_.firstName)
    writer.name("middleName")
    nullableStringAdapter.toJson(writer, value_.middleName)
    writer.name("lastName")
    nullableStringAdapter.toJson(writer, value_.lastName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value_.gender)
    writer.name("birthDate")
    nullableStringAdapter.toJson(writer, value_.birthDate)
    writer.endObject()
  }

  /**
   * The capacity 58 equals the length of the appended text: 21 characters of prefix, 36 of type
   * name and 1 closing parenthesis.
   */
  public override fun toString(): String =
      buildString(58) { append("GeneratedJsonAdapter(PatientCompletedPractitionerResponse)") }
}
