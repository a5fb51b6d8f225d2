/*
 * Turns each page of rows from a Room limit/offset query into AppointmentDetailsEntity values with
 * their related records attached. LimitOffsetPagingSource runs the query for one page and hands
 * the cursor to convertRows, which reads the cursor twice. The first pass collects patient ids,
 * doctor ids and appointment ids into one map per relation. The AppointmentRelations load calls
 * then run with those maps. The second pass builds each AppointmentEntity and looks up its
 * relations in the same maps, so the cursor must be rewound between the passes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import app.appointment.prefetch.AppointmentRelations
import app.entity.AppointmentEntity
import app.entity.AppointmentDetailsEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalNoteEntity
import app.entity.PatientEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.MedicalFileEntity
import java.util.ArrayList

/**
 * Pages of the appointment query as AppointmentDetailsEntity. Relations are gathered once per page
 * for all keys in that page, not once per row. For example, a page of 20 appointments that share 3
 * patients leaves 3 keys in the patient map, not 20.
 */
@Suppress("SpreadOperator")
internal class AppointmentUpcomingPagingSource(
    queryProvider: RoomSQLiteQuery,
    private val appointmentRelations: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(queryProvider, db, *tables) {
    /**
     * Gets the cursor of one page and returns one AppointmentDetailsEntity per row, in cursor
     * order. With an empty cursor both loops do nothing, the load calls get empty maps, and the
     * result is an empty list.
     */
    override fun convertRows(cursor: Cursor): List<AppointmentDetailsEntity> {
        // Column indexes are looked up by name once per page, so the query may order its columns
        // freely. If any of these names is missing from the result, getColumnIndexOrThrow throws
        // before any row is read.
        val _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val _cursorIndexOfPatientId = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
        val _cursorIndexOfDoctorId = CursorUtil.getColumnIndexOrThrow(cursor, "doctor_id")
        val _cursorIndexOfScheduleStartAt = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_start_at")
        val _cursorIndexOfScheduleEndAt = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_end_at")
        val _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "completed_at")
        val _cursorIndexOfCancelledAt = CursorUtil.getColumnIndexOrThrow(cursor, "cancelled_at")
        val _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(cursor, "reason")
        val _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status")
        val _cursorIndexOfStatusDescription = CursorUtil.getColumnIndexOrThrow(cursor, "status_description")
        val _cursorIndexOfPatientAttended = CursorUtil.getColumnIndexOrThrow(cursor, "patient_attended")
        val _cursorIndexOfDoctorAttended = CursorUtil.getColumnIndexOrThrow(cursor, "doctor_attended")
        val _cursorIndexOfEarnings = CursorUtil.getColumnIndexOrThrow(cursor, "earnings")
        val _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
        val _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
        // The encounter_completed column backs the EncounterCompletedAt field and is read below as
        // text, not as a Long like the other time columns.
        val _cursorIndexOfEncounterCompletedAt = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_completed")
        val _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(cursor, "cancellation_reason")
        val _cursorIndexOfConsultationType = CursorUtil.getColumnIndexOrThrow(cursor, "consultation_type")
        // The patient and doctor maps are keyed by the row's patient_id and doctor_id, and every
        // other map is keyed by the appointment id. Values start as null or as an empty list. The
        // second pass reads back whatever each key holds after the load calls.
        val _collectionPatient = ArrayMap<String, PatientEntity?>()
        val _collectionDoctor = ArrayMap<String, DoctorEntity?>()
        val _collectionPackageConfig = ArrayMap<String, MedicalNoteEntity?>()
        val _collectionTransaction = ArrayMap<String, MedicalNoteDownloadableEntity?>()
        // These three maps hold lists because one appointment id can own many orders,
        // prescriptions or files, unlike the single-entity maps above.
        val _collectionDiagnosis = ArrayMap<String, ArrayList<MedicalOrderEntity>>()
        val _collectionPrescription = ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>()
        val _collectionLabResult = ArrayMap<String, ArrayList<MedicalFileEntity>>()
        val _collectionAzureCommunication = ArrayMap<String, AzureCommunicationEntity?>()
        // Collect the relation keys of every row before loading the related entities.
        while (cursor.moveToNext()) {
            // A put with a null value only registers the key. ArrayMap keeps one entry per key, so
            // repeated ids add nothing: with 20 distinct appointment ids, each id-keyed map ends
            // with 20 entries.
            val _tmpKey: String = cursor.getString(_cursorIndexOfPatientId)
            _collectionPatient.put(_tmpKey, null)
            val _tmpKey_1: String = cursor.getString(_cursorIndexOfDoctorId)
            _collectionDoctor.put(_tmpKey_1, null)
            val _tmpKey_2: String = cursor.getString(_cursorIndexOfId)
            _collectionPackageConfig.put(_tmpKey_2, null)
            val _tmpKey_3: String = cursor.getString(_cursorIndexOfId)
            _collectionTransaction.put(_tmpKey_3, null)
            val _tmpKey_4: String = cursor.getString(_cursorIndexOfId)
            // The containsKey check keeps the list already stored for an id seen earlier in the
            // page instead of replacing it with a new empty one.
            if (!_collectionDiagnosis.containsKey(_tmpKey_4)) {
                _collectionDiagnosis.put(_tmpKey_4, ArrayList())
            }
            val _tmpKey_5: String = cursor.getString(_cursorIndexOfId)
            if (!_collectionPrescription.containsKey(_tmpKey_5)) {
                _collectionPrescription.put(_tmpKey_5, ArrayList())
            }
            val _tmpKey_6: String = cursor.getString(_cursorIndexOfId)
            if (!_collectionLabResult.containsKey(_tmpKey_6)) {
                _collectionLabResult.put(_tmpKey_6, ArrayList())
            }
            val _tmpKey_7: String = cursor.getString(_cursorIndexOfId)
            _collectionAzureCommunication.put(_tmpKey_7, null)
        }
        // Rewinds to before the first row so the second loop's moveToNext starts at row 0. Without
        // this the cursor stays past the last row and the page comes back empty.
        cursor.moveToPosition(-1)
        // The load calls run only after every key of the page is known, so each relation is
        // fetched for the whole key set at once. The casts drop the nullable value type the maps
        // were declared with.
        AppointmentRelations.loadPatients(appointmentRelations, _collectionPatient as ArrayMap<String, PatientEntity>)
        AppointmentRelations.loadDoctors(appointmentRelations, _collectionDoctor as ArrayMap<String, DoctorEntity>)
        AppointmentRelations.loadMedicalNotes(appointmentRelations, _collectionPackageConfig as ArrayMap<String, MedicalNoteEntity>)
        AppointmentRelations.loadMedicalNoteDownloadables(appointmentRelations, _collectionTransaction as ArrayMap<String, MedicalNoteDownloadableEntity>)
        AppointmentRelations.loadMedicalOrders(appointmentRelations, _collectionDiagnosis as ArrayMap<String, ArrayList<MedicalOrderEntity>>)
        AppointmentRelations.loadMedicalPrescriptions(appointmentRelations, _collectionPrescription as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
        AppointmentRelations.loadMedicalFiles(appointmentRelations, _collectionLabResult as ArrayMap<String, ArrayList<MedicalFileEntity>>)
        AppointmentRelations.loadAzureCommunications(appointmentRelations, _collectionAzureCommunication as ArrayMap<String, AzureCommunicationEntity>)
        // Presized to the page's row count because exactly one item is added per row.
        val _result = ArrayList<AppointmentDetailsEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: AppointmentDetailsEntity
            val _tmpId: String
            _tmpId = cursor.getString(_cursorIndexOfId)
            val _tmpPatientId: String
            _tmpPatientId = cursor.getString(_cursorIndexOfPatientId)
            val _tmpDoctorId: String
            _tmpDoctorId = cursor.getString(_cursorIndexOfDoctorId)
            val _tmpScheduleStartAt: Long
            _tmpScheduleStartAt = cursor.getLong(_cursorIndexOfScheduleStartAt)
            val _tmpScheduleEndAt: Long
            _tmpScheduleEndAt = cursor.getLong(_cursorIndexOfScheduleEndAt)
            val _tmpCompletedAt: Long?
            if (cursor.isNull(_cursorIndexOfCompletedAt)) {
                _tmpCompletedAt = null
            } else {
                _tmpCompletedAt = cursor.getLong(_cursorIndexOfCompletedAt)
            }
            val _tmpCancelledAt: Long?
            if (cursor.isNull(_cursorIndexOfCancelledAt)) {
                _tmpCancelledAt = null
            } else {
                _tmpCancelledAt = cursor.getLong(_cursorIndexOfCancelledAt)
            }
            val _tmpReason: String
            _tmpReason = cursor.getString(_cursorIndexOfReason)
            val _tmpStatus: String
            _tmpStatus = cursor.getString(_cursorIndexOfStatus)
            val _tmpStatusDescription: String
            _tmpStatusDescription = cursor.getString(_cursorIndexOfStatusDescription)
            val _tmpPatientAttended: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfPatientAttended)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfPatientAttended)
            }
            // SQLite has no boolean type. Here 0 maps to false, any other integer such as 1 or 2
            // maps to true, and NULL stays null.
            _tmpPatientAttended = _tmp?.let { it != 0 }
            val _tmpDoctorAttended: Boolean?
            val _tmp_1: Int?
            if (cursor.isNull(_cursorIndexOfDoctorAttended)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getInt(_cursorIndexOfDoctorAttended)
            }
            _tmpDoctorAttended = _tmp_1?.let { it != 0 }
            val _tmpEarnings: Double?
            if (cursor.isNull(_cursorIndexOfEarnings)) {
                _tmpEarnings = null
            } else {
                _tmpEarnings = cursor.getDouble(_cursorIndexOfEarnings)
            }
            val _tmpCreatedAt: Long?
            if (cursor.isNull(_cursorIndexOfCreatedAt)) {
                _tmpCreatedAt = null
            } else {
                _tmpCreatedAt = cursor.getLong(_cursorIndexOfCreatedAt)
            }
            val _tmpUpdatedAt: Long?
            if (cursor.isNull(_cursorIndexOfUpdatedAt)) {
                _tmpUpdatedAt = null
            } else {
                _tmpUpdatedAt = cursor.getLong(_cursorIndexOfUpdatedAt)
            }
            val _tmpEncounterCompletedAt: String?
            if (cursor.isNull(_cursorIndexOfEncounterCompletedAt)) {
                _tmpEncounterCompletedAt = null
            } else {
                _tmpEncounterCompletedAt = cursor.getString(_cursorIndexOfEncounterCompletedAt)
            }
            val _tmpCancellationReason: String?
            if (cursor.isNull(_cursorIndexOfCancellationReason)) {
                _tmpCancellationReason = null
            } else {
                _tmpCancellationReason = cursor.getString(_cursorIndexOfCancellationReason)
            }
            val _tmpConsultationType: String
            _tmpConsultationType = cursor.getString(_cursorIndexOfConsultationType)
            // Inside let the new AppointmentEntity is it, so the details object is built in one
            // expression once its relations have been looked up.
            _item =
                AppointmentEntity(_tmpId,_tmpPatientId,_tmpDoctorId,_tmpScheduleStartAt,_tmpScheduleEndAt,_tmpCompletedAt,_tmpCancelledAt,_tmpReason,_tmpStatus,_tmpStatusDescription,_tmpPatientAttended,_tmpDoctorAttended,_tmpEarnings,_tmpCreatedAt,_tmpUpdatedAt,_tmpEncounterCompletedAt,_tmpCancellationReason,_tmpConsultationType).let {
                    // The keys are read again from the current row. They equal the keys registered
                    // for this row in the first pass, so each lookup targets an entry made for
                    // this page. The single relations use get, which yields null when the key
                    // holds no entity.
                    val _tmpKey_8: String = cursor.getString(_cursorIndexOfPatientId)
                    val _tmpPatientEntity: PatientEntity?
                    _tmpPatientEntity = _collectionPatient.get(_tmpKey_8)
                    val _tmpKey_9: String = cursor.getString(_cursorIndexOfDoctorId)
                    val _tmpDoctorEntity: DoctorEntity?
                    _tmpDoctorEntity = _collectionDoctor.get(_tmpKey_9)
                    val _tmpKey_10: String = cursor.getString(_cursorIndexOfId)
                    val _tmpMedicalNoteEntity: MedicalNoteEntity?
                    _tmpMedicalNoteEntity = _collectionPackageConfig.get(_tmpKey_10)
                    val _tmpKey_11: String = cursor.getString(_cursorIndexOfId)
                    val _tmpMedicalNoteDownloadableEntity: MedicalNoteDownloadableEntity?
                    _tmpMedicalNoteDownloadableEntity = _collectionTransaction.get(_tmpKey_11)
                    val _tmpKey_12: String = cursor.getString(_cursorIndexOfId)
                    val _tmpDiagnosisEntity: ArrayList<MedicalOrderEntity>
                    // getValue throws on a missing key. The first pass stored a list under every
                    // appointment id of this cursor, so each row finds at least an empty list.
                    _tmpDiagnosisEntity = _collectionDiagnosis.getValue(_tmpKey_12)
                    val _tmpKey_13: String = cursor.getString(_cursorIndexOfId)
                    val _tmpPrescriptionEntity: ArrayList<MedicalPrescriptionEntity>
                    _tmpPrescriptionEntity = _collectionPrescription.getValue(_tmpKey_13)
                    val _tmpKey_14: String = cursor.getString(_cursorIndexOfId)
                    val _tmpLabResultEntity: ArrayList<MedicalFileEntity>
                    _tmpLabResultEntity = _collectionLabResult.getValue(_tmpKey_14)
                    val _tmpKey_15: String = cursor.getString(_cursorIndexOfId)
                    val _tmpAzureCommunicationEntity: AzureCommunicationEntity?
                    _tmpAzureCommunicationEntity = _collectionAzureCommunication.get(_tmpKey_15)
                    // The order of arguments must match the AppointmentDetailsEntity constructor:
                    // appointment, patient, doctor, note, downloadable, orders, prescriptions,
                    // files, communication.
                    AppointmentDetailsEntity(it, _tmpPatientEntity, _tmpDoctorEntity, _tmpMedicalNoteEntity, _tmpMedicalNoteDownloadableEntity, _tmpDiagnosisEntity, _tmpPrescriptionEntity, _tmpLabResultEntity, _tmpAzureCommunicationEntity)
                }
            _result.add(_item)
        }
        // Item i of the result comes from cursor row i of the page, so the query's ordering
        // carries through to the pager.
        return _result
    }
}
