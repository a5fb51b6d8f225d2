/*
 * Reads and writes FacebookSignInRequest as a JSON object with "accessToken" and "role". fromJson
 * walks the object key by key, skips unknown keys and records in mask0 whether role arrived. If
 * role arrived, the normal constructor runs; otherwise a cached synthetic constructor supplies the
 * declared "provider" default. toJson always emits both keys, so a defaulted role is still sent
 * explicitly.
 */
package ph.com.bellano.doctor.data.repository.auth.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class FacebookSignInRequestJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookSignInRequest>() {
  private val options: Options = Options.of("accessToken", "role")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

  @Volatile
  private var constructorRef: Constructor<FacebookSignInRequest>? = null

  override fun fromJson(reader: JsonReader): FacebookSignInRequest {
    var accessToken: String? = null
    var role: String? = null
    // Bit 1 stands for role, the only parameter with a default here. It stays set (-1) when role
    // is absent and is cleared, giving -3, once role is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws unexpectedNull at once, while a key that never appears is
        // caught later by missingProperty.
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
      return FacebookSignInRequest(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
        role = role as String
      )
    } else {
      // The synthetic constructor applies defaults for the properties flagged in the mask.
      val localConstructor = this.constructorRef ?: FacebookSignInRequest::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      return localConstructor.newInstance(
          accessToken ?: throw Util.missingProperty("accessToken", "accessToken", reader),
          role,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: FacebookSignInRequest?) {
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
   * The size is exact: 21 prefix characters plus 21 for the class name plus one parenthesis gives
   * 43.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("FacebookSignInRequest").append(')')
    }
}
