/*
 * Keeps a live count of the doctor's booking or booked appointments whose start is no earlier than
 * a cutoff 30 minutes before load was called. The count re-runs through a Room flow on each
 * appointments-table change, and each result is collected into AppointmentStateCollector.
 */
package app.appointment2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.AppointmentQuery
import app.view.ViewUtils as LocalDateTimeMapper
import java.time.LocalDateTime
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class UpcomingCountLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        val doctorId = viewModel.getAuthUserName()
        val dao = viewModel.appointmentRepository.localDataSource.database.appointmentDao() as AppointmentRelations

        // Appointments that started up to 30 minutes ago still count as upcoming.
        val thirtyMinutesAgo = LocalDateTime.now().minusMinutes(30)

        val thirtyMinutesAgoSeconds = LocalDateTimeMapper.toEpochSeconds(thirtyMinutesAgo)

        // There are two placeholders: 1 is doctor_id and 2 is the cutoff in epoch seconds.
        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(id) FROM appointments WHERE doctor_id = ? AND schedule_start_at >= ? AND status IN ('booking', 'booked')",
            2
        )
        query.bindString(1, doctorId)
        // The cutoff is bound once, so every re-query reuses it: loading at 10:00 fixes 09:30, and
        // a booked appointment starting at 09:40 still counts at 11:00 if the table changes then.
        query.bindLong(2, thirtyMinutesAgoSeconds)

        CoroutinesRoom.createFlow(dao.database, true, arrayOf("appointments"), AppointmentQuery(dao, query, 15))
            .collect(AppointmentStateCollector(viewModel, 6))
    }
}
