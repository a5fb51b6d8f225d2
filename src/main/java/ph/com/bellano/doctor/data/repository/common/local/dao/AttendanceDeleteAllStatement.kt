/*
 * Supplies Room with a reusable statement that deletes every row of the attendance table when run.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class AttendanceDeleteAllStatement(
    db: RoomDatabase
) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        val _query: String = "DELETE FROM attendance"
        return _query
    }
}
