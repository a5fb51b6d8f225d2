/*
 * Records download progress for one medical file. Parameters 1 to 4 are download_id,
 * download_bytes, download_bytes_total and download_local_path, and parameter 5 is the file id.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
public class UpdateMedicalFileDownloadStatement(database: RoomDatabase) : SharedSQLiteStatement(database) {
  public override fun createQuery(): String =
      "UPDATE medical_file SET download_id = ?, download_bytes = ?, download_bytes_total = ?, download_local_path = ? WHERE id = ?"
}
