/*
 * Writes MedicalNoteDownloadableEntity rows to medical_note_downloadable, one per appointment id,
 * with INSERT OR REPLACE. On a key clash the old row is overwritten.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.MedicalNoteDownloadableEntity

class MedicalNoteDownloadableInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MedicalNoteDownloadableEntity>(database) {
  /**
   * `order` is quoted because ORDER is an SQL keyword. The five placeholders line up with the five
   * listed columns.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `medical_note_downloadable` (`appointment_id`,`medical_certificate`,`clinical_note`,`prescription`,`order`) VALUES (?,?,?,?,?)"

  /**
   * appointment_id is always bound as a string. Each of the four document fields is bound as SQL
   * NULL when absent and as its string otherwise. clinicalNotes is bound to the clinical_note
   * column.
   */
  protected override fun bind(statement: SupportSQLiteStatement,
      entity: MedicalNoteDownloadableEntity) {
    statement.bindString(1, entity.appointmentId)
    val _tmpMedicalCertificate: String? = entity.medicalCertificate
    if (_tmpMedicalCertificate == null) {
      statement.bindNull(2)
    } else {
      statement.bindString(2, _tmpMedicalCertificate)
    }
    val _tmpClinicalNotes: String? = entity.clinicalNotes
    if (_tmpClinicalNotes == null) {
      statement.bindNull(3)
    } else {
      statement.bindString(3, _tmpClinicalNotes)
    }
    val _tmpPrescription: String? = entity.prescription
    if (_tmpPrescription == null) {
      statement.bindNull(4)
    } else {
      statement.bindString(4, _tmpPrescription)
    }
    val _tmpOrder: String? = entity.order
    if (_tmpOrder == null) {
      statement.bindNull(5)
    } else {
      statement.bindString(5, _tmpOrder)
    }
  }
}
