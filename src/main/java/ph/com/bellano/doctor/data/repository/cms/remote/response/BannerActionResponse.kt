/*
 * Carries a banner action's link and type, both possibly null.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.Json

class BannerActionResponse(
    @Json(name = "link")
    val link: String?,

    @Json(name = "type")
    val type: String?
)
