/*
 * Wraps an optional attendanceReport payload of any type T, which defaults to null when absent.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AttendanceBaseResponse<T>(

    @Json(name = "attendanceReport")
    val attendanceReport: T? = null
)
