/*
 * Maps EmailSignUpRequest to and from JSON with the keys "email", "password", "cpassword" and
 * "role" via Moshi. Only confirmPassword has a key that differs from its property name, so its
 * errors report both "confirmPassword" and "cpassword". fromJson gathers values through one shared
 * String adapter and marks in mask0 whether role arrived. After endObject it picks either the
 * direct constructor or a cached reflective constructor that supplies "provider". toJson writes
 * the four keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailSignUpRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailSignUpRequest>() {
  /**
   * Option indices 0 to 3 follow this list and select the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "cpassword",
      "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<EmailSignUpRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmailSignUpRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EmailSignUpRequest {
    var email: String? = null
    var password: String? = null
    var confirmPassword: String? = null
    var role: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys outside options are consumed along with their values, so parsing continues at the
      // next key.
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          email = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
              "email", reader)
        }
        1 -> {
          password = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          // The error names the property first and the JSON key second, and here the two differ.
          confirmPassword = this.stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("confirmPassword", "cpassword", reader)
        }
        3 -> {
          role = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
              reader)
          // Remove this bit from the mask so that if we can't read this property we can detect
          // this based on the presence of a default value.
          mask0 = mask0 and 8.inv()
        }
      }
    }
    reader.endObject()
    // Example: all four keys give -1 and ~8 = -9, which leads to the direct call. A missing role
    // leaves -1, so role is passed as null and bit 8 tells the constructor to use "provider". A
    // missing email, password or cpassword throws on either path.
    if (mask0 == -9) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmailSignUpRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          confirmPassword = confirmPassword ?: throw Util.missingProperty("confirmPassword",
              "cpassword", reader),
          role = role!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EmailSignUpRequest> =
          this.constructorRef ?:
          EmailSignUpRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, Integer.TYPE,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      // Arguments follow the constructor looked up above: the three required Strings, role (which
      // may be null), mask0, and a null marker slot.
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          confirmPassword ?: throw Util.missingProperty("confirmPassword", "cpassword", reader),
          role,
          mask0,
          null
      )
    }
  }

  /**
   * A null request throws before beginObject, so no partial object is written.
   */
  override fun toJson(writer: JsonWriter, value: EmailSignUpRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.stringAdapter.toJson(writer, value.email)
    writer.name("password")
    this.stringAdapter.toJson(writer, value.password)
    writer.name("cpassword")
    this.stringAdapter.toJson(writer, value.confirmPassword)
    writer.name("role")
    this.stringAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
