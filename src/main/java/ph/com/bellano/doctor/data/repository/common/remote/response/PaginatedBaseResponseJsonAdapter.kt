/*
 * Converts between JSON objects keyed "c", "m" and "d" and PaginatedBaseResponse values whose
 * three field types stay generic. The constructor takes exactly three Types in CODE, MESSAGE, DATA
 * order and gets one delegate adapter per field from moshi. DATA is wrapped as
 * PaginatedDataBaseResponse<DATA>, so the nested adapter is built for the same element type.
 * toJson and fromJson share those delegates and the options table, and both handle the fields in
 * c, m, d order.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import java.lang.reflect.Type
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class PaginatedBaseResponseJsonAdapter<CODE : kotlin.Any?, MESSAGE : kotlin.Any?,
    DATA : kotlin.Any?>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<PaginatedBaseResponse<CODE, MESSAGE, DATA>>() {
  public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(PaginatedBaseResponse)")
  }

  private val options: Options = Options.of("c", "m", "d")


  private val cODENullableAnyAdapter: JsonAdapter<CODE?>

  private val mESSAGENullableAnyAdapter: JsonAdapter<MESSAGE?>

  private val paginatedDataBaseResponseOfDATANullableAnyAdapter: JsonAdapter<PaginatedDataBaseResponse<DATA>>

  /**
   * Fails with IllegalArgumentException before any index of types is read when the caller passes,
   * for example, 2 types instead of 3.
   */
  init {
    require(types.size == 3) {
      "TypeVariable mismatch: Expecting 3 types for generic type variables [CODE, MESSAGE, DATA], but received ${types.size}" }
    this.cODENullableAnyAdapter = moshi.adapter(types[0], emptySet(), "code")
    this.mESSAGENullableAnyAdapter = moshi.adapter(types[1], emptySet(), "message")
    this.paginatedDataBaseResponseOfDATANullableAnyAdapter =
        moshi.adapter(Types.newParameterizedType(PaginatedDataBaseResponse::class.java, types[2]), emptySet(),
        "data")
  }

  /**
   * Always writes all three keys in c, m, d order, and each value goes through its own delegate
   * adapter.
   */
  public override fun toJson(writer: JsonWriter, `value_`: PaginatedBaseResponse<CODE, MESSAGE,
      DATA>?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("c")
    this.cODENullableAnyAdapter.toJson(writer, `value_`.code)
    writer.name("m")
    this.mESSAGENullableAnyAdapter.toJson(writer, `value_`.message)
    writer.name("d")
    this.paginatedDataBaseResponseOfDATANullableAnyAdapter.toJson(writer, `value_`.data)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PaginatedBaseResponse<CODE, MESSAGE, DATA> {
    var code_: CODE? = null
    var message_: MESSAGE? = null
    var data_: PaginatedDataBaseResponse<DATA>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching key in options (c→0, m→1, d→2), or -1 for any
      // other key; if a key appears twice, the later value wins.
      when (reader.selectName(this.options)) {
        0 -> {
          // An explicit JSON null is rejected even though the delegate may return null, so
          // {"c":null} fails at once with unexpectedNull naming code and c.
          code_ = this.cODENullableAnyAdapter.fromJson(reader)
          if (code_ == null) {
            throw Util.unexpectedNull("code", "c", reader)
          }
        }
        1 -> {
          message_ = this.mESSAGENullableAnyAdapter.fromJson(reader)
          if (message_ == null) {
            throw Util.unexpectedNull("message", "m", reader)
          }
        }
        2 -> {
          data_ = this.paginatedDataBaseResponseOfDATANullableAnyAdapter.fromJson(reader)
          if (data_ == null) {
            throw Util.unexpectedNull("data_", "d", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared are caught only here: an object with just c and m passes the loop
    // and then throws missingProperty for d.
    return PaginatedBaseResponse<CODE, MESSAGE, DATA>(
        code = code_ ?: throw Util.missingProperty("code", "c", reader),
        message = message_ ?: throw Util.missingProperty("message", "m", reader),
        data = data_ ?: throw Util.missingProperty("data_", "d", reader)
    )
  }
}
