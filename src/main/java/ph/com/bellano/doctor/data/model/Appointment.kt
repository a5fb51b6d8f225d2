/*
 * Models a booked consultation whose times are held as epoch seconds and turned into device-zone
 * local date-times on demand. canBeAttended and canBeCancelled combine AppointmentStatus with the
 * clock read at each call, so their answers change as time passes. isSuccessful depends on
 * consultationResult having been set first. Call and note data are attached through mutable
 * properties after construction.
 */
package ph.com.bellano.doctor.data.model

import android.os.Parcelable

import app.model.AppointmentStatus
import app.model.MedicalNote
import app.model.MedicalNoteDownloadable

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

import kotlinx.parcelize.Parcelize

import app.view.ViewUtils

@Parcelize
data class Appointment(
    val id: String,
    val patient: Patient,
    val doctor: Doctor,
    val scheduleStartAt: Long = 0L,
    val scheduleEndAt: Long = 0L,
    val completedAt: Long? = 0L,
    val cancelledAt: Long? = 0L,
    val reason: String = "",
    val status: AppointmentStatus = AppointmentStatus.BOOKING,
    val statusDescription: String = "",
    val consultationType: String = "",
    val patientAttended: Boolean? = false,
    val doctorAttended: Boolean? = false,
    val createdAt: Long? = 0L,
    val updatedAt: Long? = 0L,
    val earnings: Double? = 0.00,
    val cancellationReason: String? = null,
    val encounterCompleted: String? = null,
    val medicalFiles: List<MedicalFile> = emptyList(),
): Parcelable {

    var azureCommunication: AzureCommunication? = null
    var consultationResult: MedicalNote? = null
    var appointmentDetails: MedicalNoteDownloadable? = null

    fun getScheduleStartAt(): LocalDateTime {
        return Instant.ofEpochSecond(scheduleStartAt)
                      .atZone(ZoneId.systemDefault())
                      .toLocalDateTime()
    }

    fun getCompletedAt(): LocalDateTime? {
        // Only null gives null; the default 0L still converts, to the epoch instant.
        return completedAt?.let {
            Instant.ofEpochSecond(it)
                   .atZone(ZoneId.systemDefault())
                   .toLocalDateTime()
        }
    }

    fun getCancelledAt(): LocalDateTime? {
        return cancelledAt?.let {
            Instant.ofEpochSecond(it)
                   .atZone(ZoneId.systemDefault())
                   .toLocalDateTime()
        }
    }

    fun getEncounterCompletedAt(): LocalDateTime? {
        // Null or empty gives null. The text must carry an offset or zone for ZonedDateTime.parse,
        // which throws on malformed input.
        return encounterCompleted?.takeIf { it.isNotEmpty() }?.let {
            Instant.ofEpochSecond(
                ZonedDateTime.parse(it, DateTimeFormatter.ISO_DATE_TIME)
                             .withZoneSameInstant(ZoneId.systemDefault())
                             .toEpochSecond()
            )
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime()
        }
    }

    fun canBeAttended(): Boolean {
        if (status == AppointmentStatus.MISSED ||
            status == AppointmentStatus.CANCELLED ||
            status == AppointmentStatus.COMPLETED ||
            status == AppointmentStatus.RESULT_PENDING) return false

        val now = LocalDateTime.now()

        // Non-chat consultations open 15 minutes before the scheduled start and stay open for 30 minutes after it
        val lowerBound = ViewUtils.toEpochSeconds(now.minusMinutes(30))
        // Example: at 10:00 the bounds are 9:30 and 10:15, so a 10:10 start is attendable and a
        // 10:20 start is not.
        val upperBound = ViewUtils.toEpochSeconds(now.plusMinutes(15))

        // Chat consultations ignore the schedule and depend only on status.
        return if(consultationType == "chat") {
            arrayOf(
                AppointmentStatus.BOOKING,
                AppointmentStatus.BOOKED,
                AppointmentStatus.RESULT_PENDING
            ).any { status == it }
        } else lowerBound <= scheduleStartAt && scheduleStartAt <= upperBound
    }

    fun isSuccessful(): Boolean {
        if (status != AppointmentStatus.COMPLETED) return false
        val consultationEndReason = consultationResult?.endCallReason ?: ""
        // A null result or blank end reason on a COMPLETED appointment counts as successful;
        // otherwise the reason must match one of the two phrases, ignoring case.
        if (consultationEndReason.isNotEmpty()) {
            if (
                consultationEndReason.lowercase(Locale.ROOT) != "successful call" &&
                consultationEndReason.lowercase(Locale.ROOT) != "successful chat"
            ) return false
        }

        return true
    }

    fun canBeCancelled(): Boolean {
        if (status == AppointmentStatus.MISSED ||
            status == AppointmentStatus.CANCELLED ||
            status == AppointmentStatus.COMPLETED) return false

        // Cancelling is only possible until 15 minutes before the scheduled start
        val now = LocalDateTime.now()
        // The comparison is strict. At 10:00, a 10:15 start cannot be cancelled, but a 10:16 start
        // can.
        return scheduleStartAt > ViewUtils.toEpochSeconds(now.plusMinutes(15))
    }
}
