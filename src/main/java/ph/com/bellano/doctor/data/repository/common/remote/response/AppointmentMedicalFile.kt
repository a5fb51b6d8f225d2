/*
 * Describes one file attached to an appointment. All four fields are nullable, so any of them may
 * be absent from the JSON.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentMedicalFile(
    @Json(name = "_id") val _id: String?,
    @Json(name = "filename") val filename: String?,
    @Json(name = "path") val path: String?,
    @Json(name = "container") val container: String?,
)
