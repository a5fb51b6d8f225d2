/*
 * Wraps one nullable encounter value read from the JSON key 'encounter'.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateCallStatusResponse(
    @field:Json(name = "encounter") val encounter: UserEncounterResponse?
)
