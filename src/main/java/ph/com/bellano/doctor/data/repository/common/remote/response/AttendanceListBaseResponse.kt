/*
 * Holds the last clock-in time, which may be null, and a required list of attendance items.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AttendanceListBaseResponse(

    @Json(name = "lastClockIn")
    val lastClockIn: String?,

    @Json(name = "data")
    val data: List<AttendanceItemResponse>
)
