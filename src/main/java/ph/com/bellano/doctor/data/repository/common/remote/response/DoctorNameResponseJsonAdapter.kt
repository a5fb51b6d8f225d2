package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import xb.h0_2
import xb.r_2
import xb.y_2

class DoctorNameResponseJsonAdapter(
  moshi: h0_2,
) : JsonAdapter<DoctorNameResponse>() {
  /**
   * The name order fixes indices 0 to 2 in fromJson.
   */
  private val options: r_2 = r_2.a("family", "given", "prefix")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.c(
      String::class.java, emptySet(), "family")

  /**
   * One adapter serves both given and prefix because both are List<String?>?.
   */
  private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
      moshi.c(rd.a_2.k(List::class.java, String::class.java), emptySet(), "given")

  /**
   * No key is required. A missing family, given or prefix stays null.
   */
  override fun fromJson(reader: JsonReader): DoctorNameResponse {
    var family: String? = null
    var given: List<String?>? = null
    var prefix: List<String?>? = null
    reader.b()
    while (reader.e()) {
      when (reader.q(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.s()
          reader.t()
        }
        0 -> {
          family = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          given = nullableListOfNullableStringAdapter.fromJson(reader)
        }
        2 -> {
          prefix = nullableListOfNullableStringAdapter.fromJson(reader)
        }
      }
    }
    reader.d()
    return DoctorNameResponse(
      family = family,
      given = given,
      prefix = prefix
    )
  }

  override fun toJson(writer: y_2, value_: DoctorNameResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("family")
    nullableStringAdapter.toJson(writer, value_.family)
    writer.f("given")
    nullableListOfNullableStringAdapter.toJson(writer, value_.given)
    writer.f("prefix")
    nullableListOfNullableStringAdapter.toJson(writer, value_.prefix)
    writer.e()
  }

  /**
   * 40 is the exact length: 21 + 18 + 1 characters.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("DoctorNameResponse").append(')') }
}
