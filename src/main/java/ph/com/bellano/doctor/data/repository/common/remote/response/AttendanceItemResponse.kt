/*
 * Holds one attendance record from JSON: its "_id", its shift date, and its login and logout
 * values, each kept as a nullable string.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AttendanceItemResponse(

    @Json(name = "_id")
    val id: String?,

    @Json(name = "shiftDate")
    val shiftDate: String?,

    @Json(name = "login")
    val login: String?,

    @Json(name = "logout")
    val logout: String?
)
