/*
 * Holds one prescription entry inside appointment notes; all five fields are nullable strings, and
 * the JSON key "brandname" maps to brandName.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentNotesPrescriptionResponse(
    @Json(name = "_id")
    val id: String?,
    @Json(name = "medication")
    val medication: String?,
    @Json(name = "number")
    val number: String?,
    @Json(name = "notes")
    val notes: String?,
    @Json(name = "brandname")
    val brandName: String?
)
