/*
 * Carries two leave counts. Both are non-null Int, so the JSON must supply each one as a number.
 */
package ph.com.bellano.doctor.data.repository.doctor.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LeaveStatisticsResponse(
    @field:Json(name = "totalLeaveCount")
    val totalLeaveCount: Int,
    @field:Json(name = "leaveCountThisMonth")
    val leaveCountThisMonth: Int
)
