/*
 * Translates MedicalNoteMedicalCertificateRequest to and from a JSON object of four string-or-null
 * members whose JSON names equal the property names. One nullable String adapter handles every
 * field. fromJson accepts the members in any order, ignores unknown ones and leaves missing ones
 * null. toJson writes all four in declaration order.
 */
package ph.com.bellano.doctor.data.repository.appointment.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options

class MedicalNoteMedicalCertificateRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MedicalNoteMedicalCertificateRequest>() {
  /**
   * The order is the contract with fromJson: 0 is consultationFindings, 1 is recommendation, 2 is
   * fitToWorkStatus and 3 is fitToWorkOthers.
   */
  private val options: Options = Options.of("consultationFindings",
      "recommendation", "fitToWorkStatus", "fitToWorkOthers")

  /**
   * The last argument only names the property in Moshi's lookup errors; the same adapter instance
   * serves all four fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "consultationFindings")

  override fun toString(): String = "GeneratedJsonAdapter(MedicalNoteMedicalCertificateRequest)"

  override fun fromJson(reader: JsonReader): MedicalNoteMedicalCertificateRequest {
    reader.beginObject()

    var consultationFindings: String? = null
    var recommendation: String? = null
    var fitToWorkStatus: String? = null
    var fitToWorkOthers: String? = null

    while (reader.hasNext()) {
      // For input {"recommendation":"rest","x":1}, index 1 sets recommendation, x gives -1 and is
      // skipped, and the other three fields stay null.
      when (reader.selectName(options)) {
        0 -> consultationFindings = nullableStringAdapter.fromJson(reader)
        1 -> recommendation = nullableStringAdapter.fromJson(reader)
        2 -> fitToWorkStatus = nullableStringAdapter.fromJson(reader)
        3 -> fitToWorkOthers = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is checked for presence, so a partial object still builds successfully with the
    // missing fields null.
    return MedicalNoteMedicalCertificateRequest(
        consultationFindings = consultationFindings,
        recommendation = recommendation,
        fitToWorkStatus = fitToWorkStatus,
        fitToWorkOthers = fitToWorkOthers
    )
  }

  /**
   * Only a null top-level value is rejected; null fields go through the nullable adapter and
   * appear as JSON null or are dropped according to the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: MedicalNoteMedicalCertificateRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("consultationFindings")
    nullableStringAdapter.toJson(writer, value_.consultationFindings)
    writer.name("recommendation")
    nullableStringAdapter.toJson(writer, value_.recommendation)
    writer.name("fitToWorkStatus")
    nullableStringAdapter.toJson(writer, value_.fitToWorkStatus)
    writer.name("fitToWorkOthers")
    nullableStringAdapter.toJson(writer, value_.fitToWorkOthers)
    writer.endObject()
  }
}
