/*
 * Carries a leave request body: duration, start and end dates, leave type and reason as strings,
 * plus a list of attached file entries. None of these may be null.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class RequestLeaveRequest(
    @field:Json(name = "duration")
    val duration: String,
    @field:Json(name = "startDate")
    val startDate: String,
    @field:Json(name = "endDate")
    val endDate: String,
    @field:Json(name = "leaveType")
    val leaveType: String,
    @field:Json(name = "reason")
    val reason: String,
    @field:Json(name = "attachment")
    val attachment: List<RequestLeaveFilesRequest>
)
