package app.appointment.repo

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.dao.DaoCallable
import app.flow.ArticleStateFlowSource
import app.flow.CollectorMapper
import kotlinx.coroutines.flow.FlowCollector

class AppointmentObserver(
    private val repository: AppointmentRepository,
    private val appointmentId: String
) {
    // Watches the appointment row in Room and forwards every mapped value to the collector.
    suspend fun observe(collector: FlowCollector<Any?>) {
        val dao = repository.localDataSource.database.get()
        // The argument count 1 must match the single bound placeholder.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM appointments WHERE id = ?", 1)
        query.bindString(1, appointmentId)

        // Emits again whenever any listed table changes, so edits to joined patient, doctor or
        // note rows also re-run the query.
        val flow = CoroutinesRoom.createFlow(
            dao.db,
            true,
            arrayOf("patients", "doctors", "medical_note", "medical_note_downloadable", "medical_order", "medical_prescription", "medical_file", "azure_communication", "appointments"),
            DaoCallable(dao, query, 7)
        )
        ArticleStateFlowSource(flow, 19).collect(CollectorMapper(collector, 17))
    }
}
