/*
 * Holds three subscription fields from a response. All are nullable, so an absent or null key
 * decodes to null instead of failing.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AdvanceSubscriptionResponse(
    @field:Json(name = "hasActiveSubscription")
    val hasActiveSubscription: Boolean?,
    @field:Json(name = "subscriptionConsumed")
    val subscriptionConsumed: Boolean?,
    @field:Json(name = "subscriptionDays")
    val subscriptionDays: Int?
)
