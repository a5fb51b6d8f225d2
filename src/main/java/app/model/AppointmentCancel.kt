/*
 * Pairs a patient and a status with a date that may be null.
 */
package app.model

import java.time.LocalDateTime

data class AppointmentCancel(
    val patient: String,
    val date: LocalDateTime?,
    val status: String
)
