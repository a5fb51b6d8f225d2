package app.appointment.prefetch

import androidx.room.RoomDatabase
import converters.UploadFileParser
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveDeleteStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveInsertionAdapter

/**
 * The adapters share the database; the insert adapter also receives this DAO.
 */
class LeaveDao(
    database: AppDatabase_Impl
) : LeaveDao2 {

    val __converters: Lazy<UploadFileParser> = lazy { ConverterProvider(database, 2)() as UploadFileParser }
    val __db: RoomDatabase = database
    val __insertAdapterOfEntityLeaveEntity = LeaveInsertionAdapter(database, this)
    val __deleteAdapterOfEntityLeaveEntity = LeaveDeleteStatement(database)

    companion object {
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = listOf(UploadFileParser::class.java)
    }
}
