/*
 * Watches the total appointment count for the signed-in doctor in the local database. It passes
 * each new count to the collector with type 0, which sets the view model's isInitialized and emits
 * a VisibilityState.
 */
package app.appointment2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.AppointmentQuery
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class TotalAppointmentCountLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        val repository = viewModel.appointmentRepository
        val authUserName = viewModel.getAuthUserName()
        val dao = repository.localDataSource.database.appointmentDao() as AppointmentRelations
        // Unlike the cancelled count, this counts appointments of every status.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM appointments WHERE doctor_id = ?", 1)
        query.bindString(1, authUserName)
        val flow = CoroutinesRoom.createFlow(dao.database, true, arrayOf("appointments"), AppointmentQuery(dao, query, 1))
        val collector = AppointmentStateCollector(viewModel, 0)
        // Collection suspends until the calling coroutine is cancelled.
        flow.collect(collector)
    }
}
