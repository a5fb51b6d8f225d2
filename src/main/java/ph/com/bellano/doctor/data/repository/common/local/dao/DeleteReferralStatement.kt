/*
 * Empties the whole referral table; with no WHERE clause, there is nothing to bind.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteReferralStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM referral"
}
