/*
 * Builds a paging source over attendance rows whose date falls in a given range, newest check-in
 * first. Construction also creates an insert helper and a delete-all statement on the same
 * database.
 */
package app.appointment.prefetch

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.entity.AttendanceEntity
import ph.com.bellano.doctor.data.repository.common.local.dao.AttendancePagingSource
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

    init {
        this.`__insertAdapterOfAttendanceEntity` = AttendanceInsertionAdapter(db)
        this.`__deleteAdapterOfAttendanceEntity` = AttendanceDeleteAllStatement(db)
    }

    override fun getAttendancePagingSource(startOfDay: Long, endOfDay: Long): PagingSource<Int, AttendanceEntity> {
        val _sql = "SELECT * FROM attendance WHERE date BETWEEN ? AND ? ORDER BY time_in DESC"
        // The second argument is the number of bind slots, which matches the two placeholders.
        // Bind indexes start at 1.
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        // BETWEEN includes both ends, so with startOfDay 1000 and endOfDay 1999, rows dated 1000
        // and 1999 both match. If startOfDay is greater than endOfDay, no rows match.
        _statement.bindLong(1, startOfDay)
        _statement.bindLong(2, endOfDay)
        // The bound statement is handed over to the paging source, together with the table name it
        // reads.
        return AttendancePagingSource(_statement, `__db`, "attendance")
    }
}
