/*
 * Empties the whole tax_file table; with no WHERE clause, there is nothing to bind.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class DeleteTaxFileStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  override fun createQuery(): String = "DELETE FROM tax_file"
}
