/*
 * Describes one schedule slot: day, session, local start and end times, GMT dates and times, and
 * GMT timestamps, all as strings, plus the slot interval as an integer. Every field is nullable,
 * so any of them may be absent.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SlotItemRequest(
    @field:Json(name = "day")
    val day: String?,
    @field:Json(name = "startTime")
    val startTime: String?,
    @field:Json(name = "endTime")
    val endTime: String?,
    @field:Json(name = "gmtStartTime")
    val gmtStartTime: String?,
    @field:Json(name = "gmtEndDate")
    val gmtEndDate: String?,
    @field:Json(name = "session")
    val session: String?,
    @field:Json(name = "gmtStartDate")
    val gmtStartDate: String?,
    @field:Json(name = "gmtEndTime")
    val gmtEndTime: String?,
    @field:Json(name = "startDateGMTTimestamp")
    val startDateGMTTimestamp: String?,
    @field:Json(name = "endDateGMTTimestamp")
    val endDateGMTTimestamp: String?,
    @field:Json(name = "slotInterval")
    val slotInterval: Int?
)
