/*
 * Serializes GoogleSignInRequest as a two-key JSON object, "accessToken" and "role", and parses it
 * back. Parsing needs accessToken to be present and non-null. role may be absent; mask0 then keeps
 * bit 1 set, and a cached synthetic constructor fills in the declared "provider" default. Writing
 * emits both keys in declaration order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class GoogleSignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GoogleSignInRequest>() {
  private val options: Options = Options.of("accessToken", "role")

  /**
   * One String adapter serves both fields, and the callers below turn its null results into
   * errors.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

  @Volatile
  private var constructorRef: Constructor<GoogleSignInRequest>? = null

  override fun fromJson(reader: JsonReader): GoogleSignInRequest {
    var accessToken: String? = null
    var role: String? = null
    // For example, {"accessToken":"t"} leaves mask0 at -1 and takes the synthetic path. Adding
    // "role" makes it -1 and ~2 = -3, which selects the primary constructor.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow options: 0 is accessToken, 1 is role, and -1 means the key is not
      // listed.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> accessToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "accessToken",
            reader)
        1 -> {
          role = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
              reader)
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Every defaulted property was present, so the primary constructor can be used.
    if (mask0 == -3) {
      return GoogleSignInRequest(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        role = role as String
      )
    } else {
      // The synthetic constructor applies defaults for the properties flagged in the mask.
      val localConstructor = this.constructorRef ?: GoogleSignInRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          role,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: GoogleSignInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accessToken")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }

  /**
   * 41 characters: 21 for the prefix, 19 for GoogleSignInRequest and one for the parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GoogleSignInRequest").append(')')
    }
}
