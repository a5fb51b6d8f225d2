/*
 * Converts EmailVerifyRequest to and from a JSON object keyed "otpNumber" and "role", and sends
 * both values through one shared String adapter. fromJson collects the values and records in a bit
 * mask whether role was seen. It then builds the result with the primary constructor, or with a
 * cached synthetic constructor that applies the class's default for role. toJson writes both keys
 * in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class EmailVerifyRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EmailVerifyRequest>() {
  /**
   * selectName returns 0 for "otpNumber", 1 for "role" and -1 for any other key, so the order here
   * sets the branch numbers in the when below.
   */
  private val options: Options = Options.of("otpNumber", "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "otpNumber")

  @Volatile
  private var constructorRef: Constructor<EmailVerifyRequest>? = null

  override fun fromJson(reader: JsonReader): EmailVerifyRequest {
    var otpNumber: String? = null
    var role: String? = null
    // Every bit starts set, which means "use the default"; reading role clears bit 1, so -1
    // becomes -3.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> otpNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("otpNumber",
            "otpNumber", reader)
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
      return EmailVerifyRequest(
        otpNumber = otpNumber ?: throw Util.missingProperty("otpNumber", "otpNumber", reader),
        role = role as String
      )
    } else {
      // The synthetic constructor applies defaults for the properties flagged in the mask.
      val localConstructor = this.constructorRef ?: EmailVerifyRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          otpNumber ?: throw Util.missingProperty("otpNumber", "otpNumber", reader),
          role,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: EmailVerifyRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("otpNumber")
    stringAdapter.toJson(writer, value_.otpNumber)
    writer.name("role")
    stringAdapter.toJson(writer, value_.role)
    writer.endObject()
  }

  /**
   * The capacity 40 is 21 characters of prefix, 18 of the class name and one closing parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EmailVerifyRequest").append(')')
    }
}
