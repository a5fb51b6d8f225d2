/*
 * Maps MedicalNoteConsultationIcdRequest to and from a flat JSON object of three string-or-null
 * members, carrying the id property as _id. A single nullable String adapter serves all three
 * fields. fromJson collects them into locals in whatever order they arrive, then builds the
 * object. toJson writes them in the fixed order _id, code, description.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class MedicalNoteConsultationIcdRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedicalNoteConsultationIcdRequest>() {
  /**
   * Position matters: 0 is _id, 1 is code and 2 is description, matching the when branches in
   * fromJson.
   */
  private val options: Options = Options.of("_id", "code", "description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  override fun toString(): String = "GeneratedJsonAdapter(MedicalNoteConsultationIcdRequest)"

  override fun fromJson(reader: JsonReader): MedicalNoteConsultationIcdRequest {
    reader.beginObject()

    var id: String? = null
    var code: String? = null
    var description: String? = null

    while (reader.hasNext()) {
      // A repeated key keeps its last value, and keys absent from the input stay null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> code = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicalNoteConsultationIcdRequest(
        id = id,
        code = code,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicalNoteConsultationIcdRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The wire name here must stay equal to the first entry in options, or a written object would
    // not read back its id.
    writer.name("_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }
}
