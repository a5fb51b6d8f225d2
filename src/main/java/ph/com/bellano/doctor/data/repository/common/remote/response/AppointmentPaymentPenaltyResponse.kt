/*
 * Holds a payment penalty as a nullable list of deduction entries read from the JSON key
 * "deductions".
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentPaymentPenaltyResponse(
  @Json(name = "deductions")
  val deductions: List<AppointmentPaymentPenaltyDeductionResponse>?,
)
