/*
 * Maps DoctorNameResponse to and from a JSON object with the keys family, given and prefix.
 * fromJson reads the keys in any order, skips unknown ones, leaves absent keys null and lets a
 * repeated key overwrite the earlier value. toJson always writes all three keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class DoctorNameResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DoctorNameResponse>() {
  private val options: Options = Options.of("family", "given", "prefix")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "family")

  /**
   * A single List of String adapter serves both given and prefix. A null list or a null element is
   * passed through without error.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "given")

  override fun fromJson(reader: JsonReader): DoctorNameResponse {
    var family: String? = null
    var given: List<String?>? = null
    var prefix: List<String?>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          family = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          // The given branch and the prefix branch share the same adapter, so the two behave
          // alike.
          given = nullableListOfNullableStringAdapter.fromJson(reader)
        }
        2 -> {
          prefix = nullableListOfNullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.endObject()
    return DoctorNameResponse(
      family = family,
      given = given,
      prefix = prefix
    )
  }

  /**
   * A null value throws here, and callers must wrap the adapter with nullSafe to write a null.
   */
  override fun toJson(writer: JsonWriter, value_: DoctorNameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("family")
    nullableStringAdapter.toJson(writer, value_.family)
    writer.name("given")
    nullableListOfNullableStringAdapter.toJson(writer, value_.given)
    writer.name("prefix")
    nullableListOfNullableStringAdapter.toJson(writer, value_.prefix)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DoctorNameResponse").append(')') }
}
