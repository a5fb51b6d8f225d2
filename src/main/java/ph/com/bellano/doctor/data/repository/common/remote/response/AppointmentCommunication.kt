/*
 * Holds two nullable AppointmentCommunicationToken values read from the JSON keys user and
 * practitioner.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentCommunication(
    @Json(name = "user") val user: AppointmentCommunicationToken?,
    @Json(name = "practitioner") val practitioner: AppointmentCommunicationToken?
)
