/*
 * Converts MedicalNoteConsultationDohReferralRequest to and from a JSON object with two
 * Boolean-or-null members. fromJson walks the names once, matches each against options by index
 * and hands the value to the shared Boolean adapter. toJson writes both names in a fixed order.
 * Whether a null flag appears as JSON null or is dropped depends on the writer's serializeNulls
 * setting.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class MedicalNoteConsultationDohReferralRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedicalNoteConsultationDohReferralRequest>() {
  /**
   * selectName returns the index in this list, so the order must match the when branches in
   * fromJson: 0 is ER, 1 is specialist.
   */
  private val options: Options = Options.of("isPatientForErReferral",
      "isPatientForSpecialistReferral")

  /**
   * javaObjectType asks for the boxed Boolean adapter, so JSON null maps to Kotlin null rather
   * than failing as a primitive boolean would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPatientForErReferral")

  override fun toString(): String = "GeneratedJsonAdapter(MedicalNoteConsultationDohReferralRequest)"

  override fun fromJson(reader: JsonReader): MedicalNoteConsultationDohReferralRequest {
    reader.beginObject()

    var isPatientForErReferral: Boolean? = null
    var isPatientForSpecialistReferral: Boolean? = null

    while (reader.hasNext()) {
      // Any name not in options gives -1; a key repeated in the input overwrites the earlier
      // value.
      when (reader.selectName(options)) {
        0 -> isPatientForErReferral = nullableBooleanAdapter.fromJson(reader)
        1 -> isPatientForSpecialistReferral = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its local null, so {} yields an object with both flags null.
    return MedicalNoteConsultationDohReferralRequest(
        isPatientForErReferral = isPatientForErReferral,
        isPatientForSpecialistReferral = isPatientForSpecialistReferral
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicalNoteConsultationDohReferralRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("isPatientForErReferral")
    nullableBooleanAdapter.toJson(writer, value_.isPatientForErReferral)
    writer.name("isPatientForSpecialistReferral")
    nullableBooleanAdapter.toJson(writer, value_.isPatientForSpecialistReferral)
    writer.endObject()
  }
}
