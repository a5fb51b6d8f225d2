package app.appointment.prefetch

import androidx.room.RoomDatabase
import app.util2.DialogAndQueryHelper
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.AttendanceDeleteAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.AttendanceInsertAdapter

class AttendanceDaoImpl(
    db: AppDatabase_Impl,
) : AttendanceDao {

    companion object {
        @JvmField
        val TABLE_VERSION: DialogAndQueryHelper =
            DialogAndQueryHelper(27, 0)
    }

    @JvmField
    val `__db`: RoomDatabase = db

    @JvmField
    val `__insertAdapterOfAttendanceEntity`: AttendanceInsertAdapter

    @JvmField
    val `__deleteAdapterOfAttendanceEntity`: AttendanceDeleteAdapter

    /**
     * Both adapters are built from the constructor's db alone. __db holds that same database and
     * is already assigned, since it is declared above.
     */
    init {
        this.`__insertAdapterOfAttendanceEntity` = AttendanceInsertAdapter(db)
        this.`__deleteAdapterOfAttendanceEntity` = AttendanceDeleteAdapter(db)
    }
}
