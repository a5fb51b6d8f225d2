/*
 * Wraps the optional communication details of an encounter, read from the communication key.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
 class UserEncounterResponse (
    @Json(name = "communication")
    val communication: UserEncounterCommunicationResponse?
)
