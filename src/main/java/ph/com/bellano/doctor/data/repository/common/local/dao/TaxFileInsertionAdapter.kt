/*
 * Writes TaxFileEntity rows to tax_file with INSERT OR REPLACE, so a file with a clashing key
 * overwrites the stored row.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.TaxFileEntity

class TaxFileInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<TaxFileEntity>(database) {
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `tax_file` (`id`,`type`,`filename`,`remote_path`,`local_path`,`created_at`) VALUES (?,?,?,?,?,?)"

  protected override fun bind(statement: SupportSQLiteStatement, entity: TaxFileEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.type)
    statement.bindString(3, entity.filename)
    statement.bindString(4, entity.remotePath)
    // local_path is the only nullable column and is bound as NULL when absent. The other five
    // columns are always set.
    val _tmpLocalPath: String? = entity.localPath
    if (_tmpLocalPath == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpLocalPath)
    }
    statement.bindLong(6, entity.createdAt)
  }
}
