/*
 * Converts MedicalNoteOrderRequest to and from a JSON object with a single diagnosticsItem key.
 * Reading walks the object's names once, keeps the last diagnosticsItem value seen and skips every
 * other name. Writing emits exactly that one key.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MedicalNoteOrderRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MedicalNoteOrderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("diagnosticsItem")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "diagnosticsItem")

  public override fun fromJson(reader: JsonReader): MedicalNoteOrderRequest {
    var diagnosticsItem: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for diagnosticsItem and -1 for any other name. On -1 the name is left
      // unconsumed, so it must be skipped before its value.
      when (reader.selectName(options)) {
        0 -> { diagnosticsItem = nullableStringAdapter.fromJson(reader) }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicalNoteOrderRequest(
        diagnosticsItem = diagnosticsItem
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MedicalNoteOrderRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("diagnosticsItem")
    nullableStringAdapter.toJson(writer, value_.diagnosticsItem)
    writer.endObject()
  }

  /**
   * Capacity 45 is the exact length: 21 characters of prefix, 23 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MedicalNoteOrderRequest").append(')') }
}
