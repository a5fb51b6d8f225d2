/*
 * Writes MedicalFileEntity rows into medical_file with INSERT OR REPLACE, so a row conflicting on
 * a uniqueness constraint is replaced instead of making the insert fail. EntityInsertionAdapter
 * calls bind for each entity.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.MedicalFileEntity

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
public class MedicalFileInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MedicalFileEntity>(database) {
  public override fun createQuery(): String =
      "INSERT OR REPLACE INTO `medical_file` (`id`,`appointment_id`,`type`,`filename`,`remote_path`,`download_id`,`download_bytes`,`download_bytes_total`,`download_local_path`) VALUES (?,?,?,?,?,?,?,?,?)"

  /**
   * Indices 1 to 9 follow the column list. download_id and download_local_path bind NULL when
   * absent, while the two byte counts always bind a number.
   */
  public override fun bind(statement: SupportSQLiteStatement, entity: MedicalFileEntity) {
    statement.bindString(1, entity.id)
    statement.bindString(2, entity.appointmentId)
    statement.bindString(3, entity.type)
    statement.bindString(4, entity.filename)
    statement.bindString(5, entity.remotePath)
    val _tmpDownloadId = entity.downloadId
    if (_tmpDownloadId == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpDownloadId)
    }
    statement.bindLong(7, entity.downloadBytes)
    statement.bindLong(8, entity.downloadBytesTotal)
    val _tmpDownloadLocalPath = entity.downloadLocalPath
    if (_tmpDownloadLocalPath == null) {
      statement.bindNull(9)
    } else {
      statement.bindString(9, _tmpDownloadLocalPath)
    }
  }
}
