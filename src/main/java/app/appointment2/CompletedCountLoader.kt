/*
 * Keeps a live count of completed appointments for the doctor_id taken from getAuthUserName. A
 * Room flow re-runs the count whenever the appointments table is invalidated and hands each result
 * to AppointmentStateCollector.
 */
package app.appointment2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.AppointmentQuery
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class CompletedCountLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        val doctorId = viewModel.getAuthUserName()
        val logger = viewModel.appointmentRepository.localDataSource
        val dao = logger.database.appointmentDao() as AppointmentRelations

        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(id) FROM appointments WHERE doctor_id = ? AND status ='completed'",
            1
        )
        query.bindString(1, doctorId)

        // The flow does not complete on its own, so load suspends here until its coroutine is
        // cancelled.
        CoroutinesRoom.createFlow(dao.database, true, arrayOf("appointments"), AppointmentQuery(dao, query, 8))
            .collect(AppointmentStateCollector(viewModel, 2))
    }
}
