package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import kotlin.collections.unsigned.a_2
import xb.h0_2
import xb.r_2
import xb.y_2

class PatientAdvanceDetailProfileDemographicResponseJsonAdapter(moshi: h0_2) :
    JsonAdapter<PatientAdvanceDetailProfileDemographicResponse>() {
  /**
   * Order matters: personal_info is branch 0 and patient_address is branch 1 in fromJson.
   */
  private val options: r_2 = r_2.a("personal_info", "patient_address")

  private val
      nullablePatientAdvanceDetailProfilePersonalResponseAdapter:
      JsonAdapter<PatientAdvanceDetailProfilePersonalResponse?> = a_2.i(moshi,
      PatientAdvanceDetailProfilePersonalResponse::class.java, "personal", "adapter(...)")

  private val
      nullableListOfPatientAdvanceDetailProfileAddressResponseAdapter:
      JsonAdapter<List<PatientAdvanceDetailProfileAddressResponse>?> = a_2.j(moshi,
      rd.a_2.k(List::class.java, PatientAdvanceDetailProfileAddressResponse::class.java),
      "patientAddress", "adapter(...)")

  public override fun fromJson(reader: JsonReader): PatientAdvanceDetailProfileDemographicResponse {
    var personal: PatientAdvanceDetailProfilePersonalResponse? = null
    // A missing key leaves its variable null, so an absent patient_address gives a null list, not
    // an empty one.
    var patientAddress: List<PatientAdvanceDetailProfileAddressResponse>? = null
    reader.b()
    while (reader.e()) {
      when (reader.q(options)) {
        -1 -> {
          // The -1 branch assigns nothing, so names not listed in options never reach the
          // response.
          reader.s()
          reader.t()
        }
        0 -> personal = nullablePatientAdvanceDetailProfilePersonalResponseAdapter.fromJson(reader)
        1 -> patientAddress =
            nullableListOfPatientAdvanceDetailProfileAddressResponseAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.d()
    return PatientAdvanceDetailProfileDemographicResponse(
        personal = personal,
        patientAddress = patientAddress,
    )
  }

  public override fun toJson(writer: y_2,
      value_: PatientAdvanceDetailProfileDemographicResponse?) {
    if (value_ == null) {
      // Null input is rejected; wrap the adapter, as the message says, to write null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("personal_info")
    nullablePatientAdvanceDetailProfilePersonalResponseAdapter.toJson(writer, value_.personal)
    writer.f("patient_address")
    nullableListOfPatientAdvanceDetailProfileAddressResponseAdapter.toJson(writer,
        value_.patientAddress)
    writer.e()
  }

  /**
   * 68 matches the result length: 20 for GeneratedJsonAdapter, 2 for the parentheses and 46 for
   * the class name.
   */
  public override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter").append('(').append("PatientAdvanceDetailProfileDemographicResponse").append(')')
  }
}
