/*
 * Holds the communication part of an encounter: a status, a token and an identity ID, each
 * optional and read from same-named JSON keys.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 class UserEncounterCommunicationResponse (
    @Json(name = "status") val status: String?,
    @Json(name = "token") val token: String?,
    @Json(name = "identityID") val identityID: String?
)
