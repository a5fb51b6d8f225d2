package app.appointment.prefetch

import androidx.room.RoomDatabase
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveDeleteAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveInsertAdapter

/**
 * The adapters share the database; the insert adapter also receives this DAO.
 */
class LeaveDao(
    database: AppDatabase_Impl
) : AppointmentRepository2 {

    val _relation = lazy(ConverterProvider(database, 2))
    val __db: RoomDatabase = database
    val __insertAdapterOfEntityLeaveEntity = LeaveInsertAdapter(database, this)
    val __deleteAdapterOfEntityLeaveEntity = LeaveDeleteAdapter(database)


    companion object {
        // These version numbers are used as given here.
        val DEFAULT_VERSION = DialogAndQueryHelper(29, 0)
    }
}
