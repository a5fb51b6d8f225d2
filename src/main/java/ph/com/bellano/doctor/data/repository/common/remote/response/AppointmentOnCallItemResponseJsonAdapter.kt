/*
 * Reads and writes an AppointmentOnCallItemResponse as a JSON object with one key, "id", through
 * Moshi's streaming reader and writer. fromJson walks the object's names, keeps the "id" value and
 * skips every other name. toJson always writes the single "id" key.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AppointmentOnCallItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AppointmentOnCallItemResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * 51 is the exact length of the result: 21 characters for the prefix, 29 for the type name and 1
   * for the closing parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("AppointmentOnCallItemResponse").append(')') }

  override fun fromJson(reader: JsonReader): AppointmentOnCallItemResponse {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> id = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AppointmentOnCallItemResponse(
        id = id,
    )
  }

  override fun toJson(writer: JsonWriter, value_: AppointmentOnCallItemResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableStringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
