/*
 * Holds a leave request with its dates, status, reason and attachments; requester is the only
 * mutable field and defaults to empty.
 */
package app.model

import ph.com.bellano.doctor.data.model.UploadFile

import java.time.LocalDate
import java.time.LocalDateTime

data class Leave(
    val id: String,
    val type: String,
    val status: String,
    val startDate: LocalDate,
    val endDate: LocalDate,
    val createdAt: LocalDateTime,
    val duration: String,
    val reason: String,
    val declineReason: String,
    val attachments: List<UploadFile>,
    var requester: String = ""
) {
    /**
     * Maps the type key to a display label by exact match, so an unknown or differently cased key
     * such as "SickLeave" returns an empty string.
     */
    fun getTypeLabel(): String {
        return when (type) {
            "maternityLeave" -> "Maternity Leave"
            "emergencyLeave" -> "Emergency Leave"
            "bereavementLeave" -> "Bereavement Leave"
            "paternityLeave" -> "Paternity Leave"
            "sickLeave" -> "Sick Leave"
            "vacationLeave" -> "Vacation Leave"
            else -> ""
        }
    }
}
