/*
 * Holds one penalty deduction: a nullable whole-number percent and a nullable netDeduction amount
 * under matching JSON keys.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentPaymentPenaltyDeductionResponse(
  @Json(name = "percent")
  val percent: Int?,
  @Json(name = "netDeduction")
  val netDeduction: Double?,
)
