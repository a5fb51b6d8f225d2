/*
 * Describes one leave entry from JSON: its ids, start and end dates, type, duration, status,
 * reasons and creation time as nullable strings, plus an optional list of attachment records.
 * Dates and status stay as text, so callers must parse or validate them.
 */
package ph.com.bellano.doctor.data.repository.common.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ph.com.bellano.doctor.data.repository.doctor.remote.response.UploadFileResponse

@JsonClass(generateAdapter = true)
class LeaveItemResponse(
    @field:Json(name = "_id") val id: String?,
    @field:Json(name = "doctorID") val doctorID: String?,
    @field:Json(name = "startDate") val startDate: String?,
    @field:Json(name = "endDate") val endDate: String?,
    @field:Json(name = "leaveType") val leaveType: String?,
    @field:Json(name = "duration") val duration: String?,
    @field:Json(name = "status") val status: String?,
    @field:Json(name = "reason") val reason: String?,
    @field:Json(name = "declinedReason") val declinedReason: String?,
    @field:Json(name = "createdAt") val createdAt: String?,
    @field:Json(name = "attachment") val attachment: List<UploadFileResponse>?,
)
