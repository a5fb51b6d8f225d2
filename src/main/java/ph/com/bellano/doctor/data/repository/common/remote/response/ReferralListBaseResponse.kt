/*
 * Top-level JSON wrapper whose nullable 'data' key holds the list of referrals.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ReferralListBaseResponse(
    @Json(name = "data") val data: List<ReferralItemResponse>?
)
