/*
 * Keeps a live count of missed appointments for the user name from getAuthUserName. The query
 * re-runs through a Room flow whenever the appointments table is invalidated, and each count is
 * collected into AppointmentStateCollector.
 */
package app.appointment2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.AppointmentQuery
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class MissedCountLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        val doctorId = viewModel.getAuthUserName()
        val dao = viewModel.appointmentRepository.localDataSource.database.appointmentDao() as AppointmentRelations

        val query = RoomSQLiteQuery.acquire(
            "SELECT COUNT(id) FROM appointments WHERE doctor_id = ? AND status ='missed'",
            1
        )
        // Binds the single placeholder declared by the argument count 1 above.
        query.bindString(1, doctorId)

        CoroutinesRoom.createFlow(dao.database, true, arrayOf("appointments"), AppointmentQuery(dao, query, 11))
            .collect(AppointmentStateCollector(viewModel, 4))
    }
}
