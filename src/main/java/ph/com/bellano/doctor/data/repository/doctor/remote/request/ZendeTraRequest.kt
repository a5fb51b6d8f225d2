package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All six fields are non-null; referredDoctor nests a ZendeTraReferrerRequest whose fields are
 * likewise required.
 */
@JsonClass(generateAdapter = true)
class ZendeTraRequest (
    @Json(name = "appointmentId")
    val appointmentId: String,
    @Json(name = "referralType")
    val referralType: String,
    @Json(name = "reasonForReferral")
    val reasonForReferral: String,
    @Json(name = "chiefComplaint")
    val chiefComplaint: String,
    @Json(name = "pertinentInformation")
    val pertinentInformation: String,
    @Json(name = "referredDoctor")
    val referredDoctor: ZendeTraReferrerRequest
)
