/*
 * Runs a live Room query for one appointment as a suspend function that a flow builder can call.
 * It binds the id and builds a flow that runs again after changes to the listed tables. Each
 * emitted row is mapped to an Appointment for the collector.
 */
package app.appointment.repo

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.appointment.prefetch.AppointmentQuery
import app.appointment.prefetch.AppointmentRelations
import app.entity.AppointmentDetailsEntity
import app.util.toAppointment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.map

class AppointmentObserver(
    private val repository: ClinicRepository,
    private val appointmentId: String
) : suspend (FlowCollector<Any?>) -> Unit {
    // Watches the appointment row in Room and forwards every mapped value to the collector.
    suspend fun observe(collector: FlowCollector<Any?>) {
        val dao = repository.localDataSource.database.appointmentDao() as AppointmentRelations
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE id = ?", 1)
        query.bindString(1, appointmentId)

        // The true argument runs each query inside a transaction, and a write to any listed table
        // triggers a fresh emission.
        val flow = CoroutinesRoom.createFlow(
            dao.database,
            true,
            arrayOf("patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order", "medical_prescription", "medical_file", "azure_communication", "appointments"),
            AppointmentQuery(dao, query, 7)
        )
        // A missing row maps to null instead of failing.
        flow.map { (it as AppointmentDetailsEntity?)?.toAppointment() }.collect(collector)
    }

    override suspend fun invoke(collector: FlowCollector<Any?>) = observe(collector)
}
