/*
 * Maps ForgotPasswordRequest to and from a JSON object holding "email" and "role", with both
 * fields going through one String adapter taken from Moshi at construction. fromJson marks in
 * mask0 whether role was read. When role is missing, it builds the object through a reflectively
 * found synthetic constructor that applies the "provider" default. toJson writes email, then role.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ForgotPasswordRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForgotPasswordRequest>() {
  private val options: Options = Options.of("email", "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<ForgotPasswordRequest>? = null

  override fun fromJson(reader: JsonReader): ForgotPasswordRequest {
    var email: String? = null
    var role: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and keys other than email and role are
      // skipped along with their values.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
            "email", reader)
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
      return ForgotPasswordRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        role = role as String
      )
    } else {
      // The synthetic constructor applies defaults for the properties flagged in the mask.
      val localConstructor = this.constructorRef ?: ForgotPasswordRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          role,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ForgotPasswordRequest?) {
    // Null values are rejected rather than written; callers must wrap the adapter with nullSafe()
    // to emit JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }

  /**
   * 43 is 21 prefix characters, 21 for ForgotPasswordRequest and one closing parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ForgotPasswordRequest").append(')')
    }
}
