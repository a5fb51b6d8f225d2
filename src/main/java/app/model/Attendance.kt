/*
 * Immutable attendance record; a null timeOut means no time out recorded.
 */
package app.model

import java.time.LocalDate
import java.time.LocalDateTime

data class Attendance(
    val id: String,
    val date: LocalDate,
    val timeIn: LocalDateTime,
    val timeOut: LocalDateTime?
)
