/*
 * Holds one time slot's day plus its local and GMT start and end times. All are nullable strings,
 * so any of them may be absent.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlotResponse(
    @field:Json(name = "day")
    val day: String?,
    @field:Json(name = "startTime")
    val startTime: String?,
    @field:Json(name = "gmtStartTime")
    val gmtStartTime: String?,
    @field:Json(name = "gmtEndTime")
    val gmtEndTime: String?,
    @field:Json(name = "endTime")
    val endTime: String?
)
