/*
 * Converts the demographic JSON object by delegating its two keys to nested adapters.
 * personal_info goes to the personal-response adapter, and patient_address goes to a list adapter
 * that applies the address adapter to each element. Both child adapters are looked up from moshi
 * once, at construction, and are reused on every call. Unknown keys are skipped, and keys that are
 * absent leave their field null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Types
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter

class PatientAdvanceDetailProfileDemographicResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PatientAdvanceDetailProfileDemographicResponse>() {
  /**
   * personal_info has index 0 and patient_address has index 1, which matches the when branches in
   * fromJson.
   */
  private val options: Options = Options.of("personal_info", "patient_address")

  private val
      nullablePatientAdvanceDetailProfilePersonalResponseAdapter:
      JsonAdapter<PatientAdvanceDetailProfilePersonalResponse?> = moshi.adapter(
      PatientAdvanceDetailProfilePersonalResponse::class.java, emptySet(), "personal")

  /**
   * Building the List<PatientAdvanceDetailProfileAddressResponse> type through
   * Types.newParameterizedType keeps the element type, so Moshi supplies a collection adapter that
   * decodes each array element as an address.
   */
  private val
      nullableListOfPatientAdvanceDetailProfileAddressResponseAdapter:
      JsonAdapter<List<PatientAdvanceDetailProfileAddressResponse>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, PatientAdvanceDetailProfileAddressResponse::class.java), emptySet(),
      "patientAddress")

  /**
   * Each nested value is handed whole to its child adapter. That adapter consumes the entire
   * sub-object or array, so the loop resumes at the next key of this object.
   */
  public override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileDemographicResponse {
    var personal: PatientAdvanceDetailProfilePersonalResponse? = null
    var patientAddress: List<PatientAdvanceDetailProfileAddressResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> personal = nullablePatientAdvanceDetailProfilePersonalResponseAdapter.fromJson(reader)
        1 -> patientAddress =
            nullableListOfPatientAdvanceDetailProfileAddressResponseAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return PatientAdvanceDetailProfileDemographicResponse(
        personal = personal,
        patientAddress = patientAddress,
    )
  }

  public override fun toJson(writer: JsonWriter,
      value_: PatientAdvanceDetailProfileDemographicResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("personal_info")
    nullablePatientAdvanceDetailProfilePersonalResponseAdapter.toJson(writer, value_.personal)
    writer.name("patient_address")
    nullableListOfPatientAdvanceDetailProfileAddressResponseAdapter.toJson(writer,
        value_.patientAddress)
    writer.endObject()
  }

  /**
   * The capacity of 68 fits the label exactly: a 20-character prefix, two parentheses and the
   * 46-character type name.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter").append('(').append("PatientAdvanceDetailProfileDemographicResponse").append(')')
  }
}
