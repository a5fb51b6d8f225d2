/*
 * Reads and writes EmailSignInRequest as a JSON object keyed "email", "password" and "role" with
 * Moshi. fromJson walks the keys, fills local nullables through the shared String adapter, and
 * clears a mask bit only when role is read. After the object closes, it either calls the
 * constructor directly or, when role was absent, calls a cached reflective constructor that
 * applies the "provider" default. toJson emits all three keys in declaration order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailSignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailSignInRequest>() {
  /**
   * Positions 0, 1 and 2 correspond to email, password and role, and must stay aligned with the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "email")

  @Volatile
  private var constructorRef: Constructor<EmailSignInRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmailSignInRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EmailSignInRequest {
    var email: String? = null
    var password: String? = null
    var role: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key repeated in the input is read again, and its later value replaces the earlier one.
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
          // An explicit JSON null throws here rather than leaving password unset; an absent key is
          // only caught after endObject.
          password = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        2 -> {
          role = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
              reader)
          // Remove this bit from the mask so that if we can't read this property we can detect
          // this based on the presence of a default value.
          mask0 = mask0 and 4.inv()
        }
      }
    }
    reader.endObject()
    // Example: with role present, mask0 becomes -1 and ~4 = -5. When role is absent, mask0 stays
    // -1, and role goes through as null with bit 4 set so the constructor substitutes "provider".
    if (mask0 == -5) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmailSignInRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          password = password ?: throw Util.missingProperty("password", "password", reader),
          role = role!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EmailSignInRequest> =
          this.constructorRef ?:
          EmailSignInRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              // Stored so the getDeclaredConstructor lookup runs once per adapter rather than once
              // per object.
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          password ?: throw Util.missingProperty("password", "password", reader),
          role,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EmailSignInRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.stringAdapter.toJson(writer, value.email)
    writer.name("password")
    this.stringAdapter.toJson(writer, value.password)
    writer.name("role")
    this.stringAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
