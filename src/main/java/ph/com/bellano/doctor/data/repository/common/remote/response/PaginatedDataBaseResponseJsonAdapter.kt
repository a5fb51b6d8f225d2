/*
 * Converts between JSON objects keyed "count", "data" and "pagination" and
 * PaginatedDataBaseResponse<DATA>, with the list's element type given as the single constructor
 * type. count and data must be present and non-null. pagination may be null or absent.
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

public class PaginatedDataBaseResponseJsonAdapter<DATA : kotlin.Any?>(
  moshi: Moshi,
  types: Array<Type>,
) : JsonAdapter<PaginatedDataBaseResponse<DATA>>() {
  public override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(PaginatedDataBaseResponse)")
  }

  /**
   * This init block sits above the property initializers, and Kotlin runs them in textual order,
   * so the size check happens before types[0] is read for the list adapter.
   */
  init {
    require(types.size == 1) {
      "TypeVariable mismatch: Expecting 1 type for generic type variables [DATA], but received ${types.size}" }
  }

  private val options: Options = Options.of("count", "data", "pagination")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "count")

  /**
   * The list type is rebuilt from types[0], the DATA element type, so each element is converted by
   * the adapter that moshi holds for DATA.
   */
  private val listOfDATANullableAnyAdapter: JsonAdapter<List<DATA?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, types[0]), emptySet(), "data")

  private val nullablePaginatedPaginationBaseResponseAdapter: JsonAdapter<PaginatedPaginationBaseResponse?> =
      moshi.adapter(PaginatedPaginationBaseResponse::class.java, emptySet(), "pagination")

  public override fun toJson(writer: JsonWriter, `value_`: PaginatedDataBaseResponse<DATA>?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    this.intAdapter.toJson(writer, `value_`.count)
    writer.name("data")
    this.listOfDATANullableAnyAdapter.toJson(writer, `value_`.`data`)
    writer.name("pagination")
    this.nullablePaginatedPaginationBaseResponseAdapter.toJson(writer, `value_`.`pagination`)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PaginatedDataBaseResponse<DATA> {
    var count_: Int? = null
    var data_: List<DATA?>? = null
    var pagination_: PaginatedPaginationBaseResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null count, as in {"count":null}, throws unexpectedNull at once; a count key that
        // is missing entirely is caught only after the loop.
        0 -> count_ = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> data_ = this.listOfDATANullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "data_", "data", reader)
        // There is no null check here: a JSON null and an absent pagination key both leave
        // pagination_ null, and the object is still built.
        2 -> pagination_ = this.nullablePaginatedPaginationBaseResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaginatedDataBaseResponse<DATA>(
        count = count_ ?: throw Util.missingProperty("count", "count", reader),
        `data` = data_ ?: throw Util.missingProperty("data_", "data", reader),
        `pagination` = pagination_
    )
  }
}
