/*
 * Converts between JSON objects keyed "page", "limit" and "totalPages" and
 * PaginatedPaginationNextBaseResponse, where all three are optional integers. An absent key and a
 * JSON null both become null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

public class PaginatedPaginationNextBaseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaginatedPaginationNextBaseResponse>() {
  public override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(PaginatedPaginationNextBaseResponse)")
  }

  private val options: Options = Options.of("page", "limit", "totalPages")

  /**
   * javaObjectType asks moshi for the boxed Integer adapter, which accepts JSON null; one instance
   * serves all three fields in both directions.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "page")

  public override fun toJson(writer: JsonWriter, `value_`: PaginatedPaginationNextBaseResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("page")
    // Null fields are still passed to the adapter, and whether the key then appears in the output
    // depends on the writer's serializeNulls setting.
    this.nullableIntAdapter.toJson(writer, `value_`.`page`)
    writer.name("limit")
    this.nullableIntAdapter.toJson(writer, `value_`.`limit`)
    writer.name("totalPages")
    this.nullableIntAdapter.toJson(writer, `value_`.`totalPages`)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PaginatedPaginationNextBaseResponse {
    var page_: Int? = null
    var limit_: Int? = null
    var totalPages_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // Branch numbers follow the options order, so {"limit":20} assigns only limit_ and leaves
        // page_ and totalPages_ null.
        0 -> page_ = this.nullableIntAdapter.fromJson(reader)
        1 -> limit_ = this.nullableIntAdapter.fromJson(reader)
        2 -> totalPages_ = this.nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There are no missingProperty checks, since every field may be null; an empty object {} gives
    // an instance with all three values null.
    return PaginatedPaginationNextBaseResponse(
        `page` = page_,
        `limit` = limit_,
        `totalPages` = totalPages_
    )
  }
}
