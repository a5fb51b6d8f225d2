/*
 * Holds the payment price as a nullable consultationFee number read from the JSON key
 * "consultationFee".
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentPaymentPriceResponse(
  @Json(name = "consultationFee")
  val consultationFee: Double?,
)
