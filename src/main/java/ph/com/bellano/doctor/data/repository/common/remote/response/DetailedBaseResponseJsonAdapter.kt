/*
 * Converts JSON objects with the keys "c", "m" and "d" to and from DetailedBaseResponse, handing
 * each value to an adapter that Moshi resolves from the matching type argument. fromJson collects
 * values into locals and records in a bit mask whether "m" was present. If it was, the primary
 * constructor is called; if not, a synthetic defaults constructor is looked up once by reflection,
 * cached and called, so that DetailedBaseResponse supplies its own message. toJson always writes
 * the three keys in the same order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Constructor
import java.lang.reflect.Type
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class DetailedBaseResponseJsonAdapter<CODE : Any, MESSAGE : Any, DATA : Any>(
  moshi: Moshi,
  types: Array<out Type>
) : JsonAdapter<DetailedBaseResponse<CODE, MESSAGE, DATA>>() {
  init {
    // The types array must follow the order CODE, MESSAGE, DATA, because indexes 0 to 2 below are
    // bound to the code, message and data adapters.
    require(types.size == 3) {
      "TypeVariable mismatch: Expecting 3 types for generic type variables [CODE, MESSAGE, DATA], but received ${types.size}"
    }
  }

  /**
   * The position of each name is the number that selectName returns: "c" is 0, "m" is 1 and "d" is
   * 2, matching the when branches in fromJson.
   */
  private val options: Options = Options.of("c", "m", "d")

  private val codeAdapter: JsonAdapter<CODE> = moshi.adapter(types[0], emptySet(), "code")

  private val messageAdapter: JsonAdapter<MESSAGE?> = moshi.adapter(types[1], emptySet(), "message")

  private val dataAdapter: JsonAdapter<DATA> = moshi.adapter(types[2], emptySet(), "data")

  /**
   * This caches the defaults constructor after the first lookup. It is volatile so other threads
   * see the cached value; if two threads race, both just look up the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<DetailedBaseResponse<CODE, MESSAGE, DATA>>? = null

  override fun fromJson(reader: JsonReader): DetailedBaseResponse<CODE, MESSAGE, DATA> {
    var message: MESSAGE? = null
    var code: CODE? = null
    var data: DATA? = null
    // The mask starts with every bit set, and bit 1 (value 2) stands for message. Reading "m"
    // clears that bit: -1 and 2.inv() gives -3, which is the value the return statement checks
    // for.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for "c" fails here with unexpectedNull, while a missing "c"
          // fails later with missingProperty.
          code = codeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "c",
            reader)
        }
        1 -> {
          message = messageAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, so an explicit null is kept
          // instead of being replaced by the default.
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "d",
            reader)
        }
      }
    }
    reader.endObject()
    // A mask of -3 means "m" was read, so every argument is known and the ordinary constructor can
    // be used.
    return if (mask0 == -3) {
      DetailedBaseResponse(
        code = code ?: throw Util.missingProperty("code", "c", reader),
        message =  message,
        data = data ?: throw Util.missingProperty("data_", "d", reader)
      )
    } else {
      // When "m" is absent, the synthetic constructor takes erased Any arguments, the mask, and a
      // marker. The bit that is still set tells it to compute message from its default.
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<DetailedBaseResponse<CODE, MESSAGE, DATA>> = this.constructorRef ?:
          (DetailedBaseResponse::class.java.getDeclaredConstructor(Any::class.java,
              Any::class.java,
              Any::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ) as Constructor<DetailedBaseResponse<CODE, MESSAGE, DATA>>).also {
            this.constructorRef = it
          }
      // The trailing null fills the marker parameter, and code and data remain mandatory on this
      // path too.
      localConstructor.newInstance(
          code ?: throw Util.missingProperty("code", "c", reader),
          message,
          data ?: throw Util.missingProperty("data_", "d", reader),
          mask0,
          null
      )
    }
  }

  /**
   * All three keys are written, including message when it is null; whether a null value actually
   * appears depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DetailedBaseResponse<CODE, MESSAGE,
      DATA>?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("c")
    codeAdapter.toJson(writer, value_.code)
    writer.name("m")
    messageAdapter.toJson(writer, value_.message)
    writer.name("d")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * The 42 is only the starting capacity of the builder.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("DetailedBaseResponse").append(')') }
}
