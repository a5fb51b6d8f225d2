package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * [AppointmentCommunicationToken] JSON Model class
 */
@JsonClass(generateAdapter = true)
class AppointmentCommunicationToken(
    @Json(name = "token") val token: String?,
    @Json(name = "identityID") val identityID: String?
)
