/*
 * Holds an on-call appointment item's id, read from the JSON key "id" rather than "_id".
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AppointmentOnCallItemResponse(
    @Json(name = "id")
    val id: String?
)
