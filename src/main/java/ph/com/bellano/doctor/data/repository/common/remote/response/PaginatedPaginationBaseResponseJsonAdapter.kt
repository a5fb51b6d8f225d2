/*
 * Converts between JSON objects with a single "next" key and PaginatedPaginationBaseResponse. The
 * nested object is handed to the adapter moshi supplies for PaginatedPaginationNextBaseResponse.
 * Every key, next included, is optional.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

public class PaginatedPaginationBaseResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PaginatedPaginationBaseResponse>() {
  public override fun toString(): String = buildString(53) {
    append("GeneratedJsonAdapter(PaginatedPaginationBaseResponse)")
  }

  private val options: Options = Options.of("next")

  /**
   * The adapter is typed nullable, so fromJson keeps a JSON null as a null next instead of
   * throwing.
   */
  private val nullablePaginatedPaginationNextBaseResponseAdapter: JsonAdapter<PaginatedPaginationNextBaseResponse?> =
      moshi.adapter(PaginatedPaginationNextBaseResponse::class.java, emptySet(), "next")

  public override fun toJson(writer: JsonWriter, `value_`: PaginatedPaginationBaseResponse?) {
    if (`value_` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next")
    this.nullablePaginatedPaginationNextBaseResponseAdapter.toJson(writer, `value_`.`next`)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): PaginatedPaginationBaseResponse {
    var next_: PaginatedPaginationNextBaseResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // If next appears twice, the last value wins. Any other key gives -1 and is skipped along
        // with its value, so {"next":null,"extra":1} yields next = null.
        0 -> next_ = this.nullablePaginatedPaginationNextBaseResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaginatedPaginationBaseResponse(
        `next` = next_
    )
  }
}
