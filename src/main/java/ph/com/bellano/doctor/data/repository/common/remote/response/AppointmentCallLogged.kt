/*
 * Pair of nullable strings read from the JSON keys in and out and exposed as loggedIn and
 * loggedOut.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentCallLogged(
    @Json(name = "in") val loggedIn: String?,
    @Json(name = "out") val loggedOut: String?
)
