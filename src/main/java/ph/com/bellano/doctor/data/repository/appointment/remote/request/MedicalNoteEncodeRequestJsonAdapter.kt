/*
 * Converts MedicalNoteEncodeRequest to and from a JSON object whose only known key is encode.
 * Unlike the nullable request adapters, its string is required. fromJson fails when the value is
 * null or the key never appears, and it skips other keys.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

class MedicalNoteEncodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedicalNoteEncodeRequest>() {
  private val options: Options = Options.of("encode")

  /**
   * A JSON null still comes back from this adapter as null, which is why fromJson checks the
   * result itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "consultations")

  override fun toString(): String = "GeneratedJsonAdapter(MedicalNoteEncodeRequest)"

  override fun fromJson(reader: JsonReader): MedicalNoteEncodeRequest {
    reader.beginObject()

    var consultations: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Util.unexpectedNull builds an exception naming the property and the JSON key, so input
        // such as {"encode": null} fails here.
        0 -> consultations = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("consultations", "encode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The local starts null, so input such as {} reaches this line with no value and fails through
    // missingProperty.
    return MedicalNoteEncodeRequest(
        consultations = consultations ?: throw Util.missingProperty("consultations", "encode",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicalNoteEncodeRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("encode")
    // consultations is non-null by type, so the encode key always receives a string value.
    stringAdapter.toJson(writer, value_.consultations)
    writer.endObject()
  }
}
