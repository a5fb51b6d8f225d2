/*
 * Writes AttendanceEntity rows into attendance with INSERT OR REPLACE. bind fills the four
 * placeholders in the column order of createQuery.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.AttendanceEntity

class AttendanceInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<AttendanceEntity>(database) {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `attendance` (`id`,`date`,`time_in`,`time_out`) VALUES (?,?,?,?)"
    }

    override fun bind(statement: SupportSQLiteStatement, entity: AttendanceEntity) {
        statement.bindString(1, entity.id)
        statement.bindLong(2, entity.date)
        statement.bindLong(3, entity.timeIn)
        // timeOut is copied into a local so the null check and the bind see one value. A null
        // time_out is stored as SQL NULL, which AttendancePagingSource reads back as null.
        val timeOut = entity.timeOut
        if (timeOut == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, timeOut)
        }
    }
}
