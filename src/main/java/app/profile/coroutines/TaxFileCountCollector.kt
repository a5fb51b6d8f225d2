/*
 * Observes the row count of the tax_file table through Room and passes each count to a
 * ProfileCollector made with the view model and 2.
 */
package app.profile.coroutines

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.appointment.prefetch.RoomTask
import app.appointment.prefetch.TaxFileDaoImpl
import ph.com.bellano.doctor.ui.main.profile.info.ProfileViewModel

class TaxFileCountCollector(private val viewModel: ProfileViewModel) {

    suspend fun collect() {
        // The cast exposes the implementation's __db field, and it throws ClassCastException if
        // the DAO is any other type.
        val dao = viewModel.doctorRepository.localDataSource.database.taxFileDao() as TaxFileDaoImpl
        // The 0 means the count query has no bound arguments.
        val query = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM tax_file", 0)
        // Re-runs the count query whenever the tax_file table changes
        val flow = CoroutinesRoom.createFlow(dao.__db, true, arrayOf("tax_file"), RoomTask(8, dao, query))
        // A Room observing flow does not complete, so this suspends until cancelled.
        flow.collect(ProfileCollector(viewModel, 2))
    }
}
