/*
 * Watches the number of cancelled appointments for the signed-in doctor in the local database. It
 * passes each count to the collector with type 1, which emits an AppointmentCountState.
 */
package app.appointment2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.appointment.prefetch.AppointmentRelations
import app.appointment.prefetch.AppointmentQuery
import ph.com.bellano.doctor.ui.main.appointment.main.AppointmentMainViewModel

class CancelledAppointmentCountLoader(private val viewModel: AppointmentMainViewModel) {
    suspend fun load() {
        val repository = viewModel.appointmentRepository
        val authUserName = viewModel.getAuthUserName()
        val dao = repository.localDataSource.database.appointmentDao() as AppointmentRelations
        // The single placeholder takes the auth user name as doctor_id.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM appointments WHERE doctor_id = ? AND status ='cancelled'", 1)
        query.bindString(1, authUserName)
        // The flow watches the appointments table and re-queries whenever that table changes. The
        // true argument runs each query in a transaction.
        val flow = CoroutinesRoom.createFlow(dao.database, true, arrayOf("appointments"), AppointmentQuery(dao, query, 5))
        val collector = AppointmentStateCollector(viewModel, 1)
        // Collection suspends until the calling coroutine is cancelled.
        flow.collect(collector)
    }
}
