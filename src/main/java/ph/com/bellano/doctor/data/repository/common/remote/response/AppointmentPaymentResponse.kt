/*
 * Models a payment object in which the JSON "_id" key becomes id, next to a nullable amount and
 * nested price and penalty objects.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentPaymentResponse(
  @Json(name = "_id")
  val id: String?,
  @Json(name = "amount")
  val amount: Double?,
  @Json(name = "price")
  val price: AppointmentPaymentPriceResponse?,
  @Json(name = "penalty")
  val penalty: AppointmentPaymentPenaltyResponse?,
)
