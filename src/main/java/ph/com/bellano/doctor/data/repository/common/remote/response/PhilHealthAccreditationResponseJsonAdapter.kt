/*
 * Converts between JSON and PhilHealthAccreditationResponse, where isAccredited is mandatory and
 * updatedAt is optional. fromJson collects isAccredited into a nullable local so it can tell a key
 * never seen apart from a value read, then refuses to build the response if the key was absent.
 * toJson writes both keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PhilHealthAccreditationResponseJsonAdapter(moshi: Moshi) :
  JsonAdapter<PhilHealthAccreditationResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("isAccredited", "updatedAt")

  /**
   * The primitive boolean adapter matches the non-null property type.
   */
  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isAccredited")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "updatedAt")

  public override fun fromJson(reader: JsonReader): PhilHealthAccreditationResponse {
    var isAccredited: Boolean? = null
    var updatedAt: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null result is turned into the exception from Util.unexpectedNull, which names the
        // property and its JSON key.
        0 -> isAccredited = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAccredited", "isAccredited", reader)
        1 -> updatedAt = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "isAccredited" never appeared, as in {"updatedAt":"x"}, Util.missingProperty throws here
    // instead of falling back to a default.
    return PhilHealthAccreditationResponse(
        isAccredited = isAccredited ?: throw Util.missingProperty("isAccredited", "isAccredited", reader),
        updatedAt = updatedAt
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PhilHealthAccreditationResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isAccredited")
    booleanAdapter.toJson(writer, value_.isAccredited)
    writer.name("updatedAt")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.endObject()
  }

  public override fun toString(): String =
      buildString(53) { append("GeneratedJsonAdapter(PhilHealthAccreditationResponse)") }
}
