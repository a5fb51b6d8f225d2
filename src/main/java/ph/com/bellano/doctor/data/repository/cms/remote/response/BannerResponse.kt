/*
 * Holds a banner's image URL, section, app type and optional action, all nullable, with a
 * generated Moshi adapter.
 */
package ph.com.bellano.doctor.data.repository.cms.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerResponse(
    @Json(name = "imageUrl")
    val imageUrl: String?,

    @Json(name = "section")
    val section: String?,

    @Json(name = "appType")
    val appType: String?,

    @Json(name = "action")
    val action: BannerActionResponse?,
)
