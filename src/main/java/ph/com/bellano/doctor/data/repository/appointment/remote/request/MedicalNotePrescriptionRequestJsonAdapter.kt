/*
 * Maps MedicalNotePrescriptionRequest to and from a flat JSON object with the keys medication,
 * number, notes and brandname. One nullable string adapter, fetched from Moshi at construction,
 * serves all four fields. Reading fills local variables by key index and builds the object only
 * after endObject, so missing keys stay null and a repeated key keeps its last value. Writing
 * emits the four keys in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MedicalNotePrescriptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<MedicalNotePrescriptionRequest>() {
  /**
   * Option indexes 0 to 3 must match the when branches in fromJson; reordering these names would
   * route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("medication", "number", "notes",
      "brandname")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "medication")

  public override fun fromJson(reader: JsonReader): MedicalNotePrescriptionRequest {
    var medication: String? = null
    var number: String? = null
    var notes: String? = null
    var brandName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> { medication = nullableStringAdapter.fromJson(reader) }
        1 ->
            number = nullableStringAdapter.fromJson(reader)
        2 ->
            notes = nullableStringAdapter.fromJson(reader)
        3 ->
            brandName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MedicalNotePrescriptionRequest(
        medication = medication,
        number = number,
        notes = notes,
        brandName = brandName
    )
  }

  /**
   * Each key is written even when its value is null; whether a null value appears in the output
   * follows the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: MedicalNotePrescriptionRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medication")
    nullableStringAdapter.toJson(writer, value_.medication)
    writer.name("number")
    nullableStringAdapter.toJson(writer, value_.number)
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("brandname")
    nullableStringAdapter.toJson(writer, value_.brandName)
    writer.endObject()
  }

  /**
   * 52 = 21 prefix characters + 30 for the class name + 1 closing parenthesis.
   */
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("MedicalNotePrescriptionRequest").append(')') }
}
