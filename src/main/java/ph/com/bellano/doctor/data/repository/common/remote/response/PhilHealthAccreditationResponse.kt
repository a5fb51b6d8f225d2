/*
 * Carries a required non-null isAccredited flag and an optional, nullable "updatedAt" string.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PhilHealthAccreditationResponse(

    @Json(name = "isAccredited")
    val isAccredited: Boolean,

    @Json(name = "updatedAt")
    val updatedAt: String?
)
