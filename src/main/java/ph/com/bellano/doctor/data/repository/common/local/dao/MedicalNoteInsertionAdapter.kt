/*
 * Writes MedicalNoteEntity rows to medical_note with INSERT OR REPLACE. bind maps each of the 22
 * fields to its placeholder in createQuery's column order. Booleans become integers and nullable
 * fields become SQL NULL.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.MedicalNoteEntity

class MedicalNoteInsertionAdapter(database: RoomDatabase) :
    EntityInsertionAdapter<MedicalNoteEntity>(database) {
  /**
   * Each of the 22 columns needs its own placeholder, so adding a column means updating this list,
   * the VALUES count and the bind indices together.
   */
  protected override fun createQuery(): String =
      "INSERT OR REPLACE INTO `medical_note` (`appointment_id`,`note`,`assessment`,`patient_instruction`,`follow_up_schedule`,`is_covid_related`,`is_covid_inquiry_consultation`,`covid_assessment`,`is_doh_for_er_referral`,`is_doh_for_specialist_referral`,`consultation_findings`,`recommendation`,`fit_to_work_status`,`fit_to_work_others`,`is_issue_order`,`is_issue_prescription`,`is_issue_medical_certificate`,`signature`,`end_call_reason`,`end_call_notes`,`created_at`,`update_at`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

  /**
   * Indices 1–4, 8 and 11–14 are bound as non-null strings, and indices 15–17 always get 0 or 1.
   * The other indices may be NULL.
   */
  protected override fun bind(statement: SupportSQLiteStatement, entity: MedicalNoteEntity) {
    statement.bindString(1, entity.appointmentId)
    statement.bindString(2, entity.note)
    statement.bindString(3, entity.assessment)
    statement.bindString(4, entity.patientInstruction)
    // The follow-up schedule is a nullable Long and is bound either as NULL or as the value
    // itself.
    val _tmpFollowUpSchedule: Long? = entity.followUpSchedule
    if (_tmpFollowUpSchedule == null) {
      statement.bindNull(5)
    } else {
      statement.bindLong(5, _tmpFollowUpSchedule)
    }
    // Nullable Booleans are stored with three states: true gives 1, false gives 0, and null gives
    // SQL NULL. For example, isCovidRelated = false stores 0, not NULL. The same rule applies at
    // indices 7, 9 and 10.
    val _tmpIsCovidRelated: Int? = entity.isCovidRelated?.let { if (it) 1 else 0 }
    if (_tmpIsCovidRelated == null) {
      statement.bindNull(6)
    } else {
      statement.bindLong(6, _tmpIsCovidRelated.toLong())
    }
    val _tmpIsCovidInquiryConsultation: Int? = entity.isCovidInquiryConsultation?.let { if (it) 1 else 0 }
    if (_tmpIsCovidInquiryConsultation == null) {
      statement.bindNull(7)
    } else {
      statement.bindLong(7, _tmpIsCovidInquiryConsultation.toLong())
    }
    // covidAssessment sits between the nullable flags and is bound as a non-null string.
    statement.bindString(8, entity.covidAssessment)
    val _tmpIsDohForErReferral: Int? = entity.isDohForErReferral?.let { if (it) 1 else 0 }
    if (_tmpIsDohForErReferral == null) {
      statement.bindNull(9)
    } else {
      statement.bindLong(9, _tmpIsDohForErReferral.toLong())
    }
    val _tmpIsDohForSpecialistReferral: Int? = entity.isDohForSpecialistReferral?.let { if (it) 1 else 0 }
    if (_tmpIsDohForSpecialistReferral == null) {
      statement.bindNull(10)
    } else {
      statement.bindLong(10, _tmpIsDohForSpecialistReferral.toLong())
    }
    statement.bindString(11, entity.consultationFindings)
    statement.bindString(12, entity.recommendation)
    statement.bindString(13, entity.fitToWorkStatus)
    statement.bindString(14, entity.fitToWorkOthers)
    // These three flags are non-null Booleans, so they always store 1 for true and 0 for false,
    // never NULL.
    val _tmp: Int = if (entity.isIssueOrder) 1 else 0
    statement.bindLong(15, _tmp.toLong())
    val _tmp_1: Int = if (entity.isIssuePrescription) 1 else 0
    statement.bindLong(16, _tmp_1.toLong())
    val _tmp_2: Int = if (entity.isIssueMedicalCertificate) 1 else 0
    statement.bindLong(17, _tmp_2.toLong())
    val _tmpSignature: String? = entity.signature
    if (_tmpSignature == null) {
      statement.bindNull(18)
    } else {
      statement.bindString(18, _tmpSignature)
    }
    val _tmpEndCallReason: String? = entity.endCallReason
    if (_tmpEndCallReason == null) {
      statement.bindNull(19)
    } else {
      statement.bindString(19, _tmpEndCallReason)
    }
    val _tmpEndCallNotes: String? = entity.endCallNotes
    if (_tmpEndCallNotes == null) {
      statement.bindNull(20)
    } else {
      statement.bindString(20, _tmpEndCallNotes)
    }
    // Both timestamps are nullable Longs, bound as NULL when absent.
    val _tmpCreatedAt: Long? = entity.createdAt
    if (_tmpCreatedAt == null) {
      statement.bindNull(21)
    } else {
      statement.bindLong(21, _tmpCreatedAt)
    }
    // updatedAt is written to the column spelled `update_at` in createQuery.
    val _tmpUpdatedAt: Long? = entity.updatedAt
    if (_tmpUpdatedAt == null) {
      statement.bindNull(22)
    } else {
      statement.bindLong(22, _tmpUpdatedAt)
    }
  }
}
