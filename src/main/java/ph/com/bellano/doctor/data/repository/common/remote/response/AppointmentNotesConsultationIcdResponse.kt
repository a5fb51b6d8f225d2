/*
 * Holds one ICD entry with its id, code and description; the id is read from the JSON key _id, and
 * any of the three may be null.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesConsultationIcdResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "code")
    val code: String?,
    @Json(name = "description")
    val description: String?
)
