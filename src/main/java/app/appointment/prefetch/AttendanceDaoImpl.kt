package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.AttendanceDeleteAllStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.AttendanceInsertionAdapter

class AttendanceDaoImpl(
    db: AppDatabase_Impl,
) : AttendanceDao {

    @JvmField
    val `__db`: RoomDatabase = db

    @JvmField
    val `__insertAdapterOfAttendanceEntity`: AttendanceInsertionAdapter

    @JvmField
    val `__deleteAdapterOfAttendanceEntity`: AttendanceDeleteAllStatement

    /**
     * Both adapters are built from the constructor's db alone. __db holds that same database and
     * is already assigned, since it is declared above.
     */
    init {
        this.`__insertAdapterOfAttendanceEntity` = AttendanceInsertionAdapter(db)
        this.`__deleteAdapterOfAttendanceEntity` = AttendanceDeleteAllStatement(db)
    }
}
