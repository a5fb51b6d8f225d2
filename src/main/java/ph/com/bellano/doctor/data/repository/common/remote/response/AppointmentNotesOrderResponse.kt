/*
 * Holds one order entry inside appointment notes; the JSON key "_id" maps to id.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesOrderResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "diagnosticsItem")
    val diagnosticsItem: String?
)
