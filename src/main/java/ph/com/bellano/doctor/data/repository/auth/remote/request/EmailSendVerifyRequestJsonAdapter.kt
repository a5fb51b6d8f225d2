/*
 * Converts EmailSendVerifyRequest to and from a JSON object with "email" and "role" keys through
 * Moshi. fromJson matches each key against options and reads both values with one shared String
 * adapter. It records in mask0 whether role appeared, and that mask picks either the plain
 * constructor or a cached reflective constructor that fills role from its default. toJson writes
 * both properties back in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class EmailSendVerifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailSendVerifyRequest>() {
  /**
   * Index order matters: selectName returns 0 for email and 1 for role, and the when branches in
   * fromJson rely on that.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
      String::class.java, emptySet(), "email")

  /**
   * Filled on the first object that lacks role; volatile so that other threads see the cached
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<EmailSendVerifyRequest>? = null

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EmailSendVerifyRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EmailSendVerifyRequest {
    var email: String? = null
    var role: String? = null
    // All bits set means every defaulted parameter is still missing; only the bit of value 2, for
    // role, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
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
          role = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("role", "role",
              reader)
          // Remove this bit from the mask so that if we can't read this property we can detect
          // this based on the presence of a default value.
          mask0 = mask0 and 2.inv()
        }
      }
    }
    reader.endObject()
    // Example: reading role gives -1 and ~2 = -3, so the direct path runs and role!! holds.
    // Without role, mask0 stays -1, and the reflective path passes role as null with that bit set
    // so the default applies.
    if (mask0 == -3) {
      // All parameters with defaults are set, invoke the constructor directly
      return EmailSendVerifyRequest(
          email = email ?: throw Util.missingProperty("email", "email", reader),
          role = role!!
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<EmailSendVerifyRequest> =
          this.constructorRef ?:
          EmailSendVerifyRequest::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
              this.constructorRef = it
          }
      return localConstructor.newInstance(
          email ?: throw Util.missingProperty("email", "email", reader),
          role,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: EmailSendVerifyRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    this.stringAdapter.toJson(writer, value.email)
    writer.name("role")
    this.stringAdapter.toJson(writer, value.role)
    writer.endObject()
  }
}
