/*
 * Reads and writes MedicalNoteConsultationRequest as one JSON object of seven members. The four
 * text fields share one nullable String adapter. The icd list and the two nested objects go to
 * adapters resolved from the same Moshi instance, so each nested type is converted by its own
 * adapter. fromJson fills locals as names appear and builds the object only after endObject
 * confirms the object closed. toJson emits all seven names in a fixed order.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class MedicalNoteConsultationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedicalNoteConsultationRequest>() {
  /**
   * Indices 0 to 6 here drive the when in fromJson; inserting a name shifts every later branch, so
   * both must change together.
   */
  private val options: Options = Options.of("notes", "assessment",
      "patientInstruction", "followupSchedule", "icd", "covidAssessment", "dohCovidReferral")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "notes")

  /**
   * Types.newParameterizedType describes List<MedicalNoteConsultationIcdRequest> at runtime, so
   * Moshi returns a list adapter that converts each element with the ICD adapter.
   */
  private val nullableListOfMedicalNoteConsultationIcdRequestAdapter:
      JsonAdapter<List<MedicalNoteConsultationIcdRequest>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      MedicalNoteConsultationIcdRequest::class.java), emptySet(), "icd10")

  /**
   * Resolved once per adapter instance and reused for every call; the string argument names the
   * property in Moshi's lookup errors.
   */
  private val nullableMedicalNoteConsultationCovidRequestAdapter:
      JsonAdapter<MedicalNoteConsultationCovidRequest?> =
      moshi.adapter(MedicalNoteConsultationCovidRequest::class.java, emptySet(), "covidAssessment")

  private val nullableMedicalNoteConsultationDohReferralRequestAdapter:
      JsonAdapter<MedicalNoteConsultationDohReferralRequest?> =
      moshi.adapter(MedicalNoteConsultationDohReferralRequest::class.java, emptySet(),
      "dohCovidReferral")

  override fun toString(): String = "GeneratedJsonAdapter(MedicalNoteConsultationRequest)"

  override fun fromJson(reader: JsonReader): MedicalNoteConsultationRequest {
    reader.beginObject()

    var notes: String? = null
    var assessment: String? = null
    var patientInstruction: String? = null
    var followupSchedule: String? = null
    var icd10: List<MedicalNoteConsultationIcdRequest>? = null
    var covidAssessment: MedicalNoteConsultationCovidRequest? = null
    var dohCovidReferral: MedicalNoteConsultationDohReferralRequest? = null

    while (reader.hasNext()) {
      // Each matched value is decoded by the adapter for its type; a name seen twice keeps the
      // later value, and a name never seen leaves its local null.
      when (reader.selectName(options)) {
        0 -> notes = nullableStringAdapter.fromJson(reader)
        1 -> assessment = nullableStringAdapter.fromJson(reader)
        2 -> patientInstruction = nullableStringAdapter.fromJson(reader)
        3 -> followupSchedule = nullableStringAdapter.fromJson(reader)
        // Only the wire key icd fills icd10; an input key literally named icd10 is not in options,
        // gives -1 and is skipped.
        4 -> icd10 = nullableListOfMedicalNoteConsultationIcdRequestAdapter.fromJson(reader)
        5 -> covidAssessment = nullableMedicalNoteConsultationCovidRequestAdapter.fromJson(reader)
        6 -> dohCovidReferral =
            nullableMedicalNoteConsultationDohReferralRequestAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so even an empty object {} builds a request with all seven members
    // null.
    return MedicalNoteConsultationRequest(
        notes = notes,
        assessment = assessment,
        patientInstruction = patientInstruction,
        followupSchedule = followupSchedule,
        icd10 = icd10,
        covidAssessment = covidAssessment,
        dohCovidReferral = dohCovidReferral
    )
  }

  override fun toJson(writer: JsonWriter, value_: MedicalNoteConsultationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notes")
    nullableStringAdapter.toJson(writer, value_.notes)
    writer.name("assessment")
    nullableStringAdapter.toJson(writer, value_.assessment)
    writer.name("patientInstruction")
    nullableStringAdapter.toJson(writer, value_.patientInstruction)
    writer.name("followupSchedule")
    nullableStringAdapter.toJson(writer, value_.followupSchedule)
    writer.name("icd")
    // A null icd10 is passed straight to the list adapter, which Moshi makes null-safe, so it
    // writes null or drops the pair according to serializeNulls.
    nullableListOfMedicalNoteConsultationIcdRequestAdapter.toJson(writer, value_.icd10)
    writer.name("covidAssessment")
    nullableMedicalNoteConsultationCovidRequestAdapter.toJson(writer, value_.covidAssessment)
    writer.name("dohCovidReferral")
    nullableMedicalNoteConsultationDohReferralRequestAdapter.toJson(writer,
        value_.dohCovidReferral)
    writer.endObject()
  }
}
