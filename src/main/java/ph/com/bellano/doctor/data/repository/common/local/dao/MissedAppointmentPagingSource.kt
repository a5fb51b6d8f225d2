package ph.com.bellano.doctor.data.repository.common.local.dao

import android.annotation.SuppressLint
import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import com.horcrux.svg.h1_2
import app.entity.AppointmentDetailsEntity
import app.entity.AppointmentEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import entity.MedicalAttachedFileEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import entity.MedicalOrderEntity
import entity.MedicalPrescriptionEntity
import app.entity.PatientEntity
import app.appointment.prefetch.AppointmentRelations

/**
 * Room's cursor helpers, RoomSQLiteQuery and LimitOffsetPagingSource are library-restricted APIs,
 * so lint is suppressed for this class. The tables passed up decide which writes invalidate this
 * source.
 */
@SuppressLint("RestrictedApi")
class MissedAppointmentPagingSource(
    query: RoomSQLiteQuery,
    @JvmField val relations: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(query, db, *tables) {

    /**
     * Builds one page of AppointmentDetailsEntity in two passes over a single cursor: first
     * collect relation keys, then assemble items. Any column named below that is missing from the
     * query's projection makes getColumnIndexOrThrow throw before any row is read.
     */
    override fun convertRows(cursor: Cursor): List<AppointmentDetailsEntity> {
        // ───── scalar columns ─────────────────────────────────────────────────────
        val cIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        val cPatientIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "patient_id")
        val cDoctorIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "doctor_id")
        val cScheduleStartAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_start_at")
        val cScheduleEndAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "schedule_end_at")
        val cCompletedAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "completed_at")
        val cCancelledAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "cancelled_at")
        val cReasonCol = CursorUtil.getColumnIndexOrThrow(cursor, "reason")
        val cStatusCol = CursorUtil.getColumnIndexOrThrow(cursor, "status")
        val cStatusDescriptionCol = CursorUtil.getColumnIndexOrThrow(cursor, "status_description")
        val cPatientAttendedCol = CursorUtil.getColumnIndexOrThrow(cursor, "patient_attended")
        val cDoctorAttendedCol = CursorUtil.getColumnIndexOrThrow(cursor, "doctor_attended")
        val cEarningsCol = CursorUtil.getColumnIndexOrThrow(cursor, "earnings")
        val cCreatedAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "created_at")
        val cUpdatedAtCol = CursorUtil.getColumnIndexOrThrow(cursor, "updated_at")
        val cEncounterCompletedCol = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_completed")
        val cCancellationReasonCol = CursorUtil.getColumnIndexOrThrow(cursor, "cancellation_reason")
        val cConsultationTypeCol = CursorUtil.getColumnIndexOrThrow(cursor, "consultation_type")

        // ───── pass 1 — bulk-load all relations ───────────────────────────────────
        val patientMap = ArrayMap<String, PatientEntity?>()
        val doctorMap = ArrayMap<String, DoctorEntity?>()
        val medicalNoteMap = ArrayMap<String, MedicalNoteEntity?>()
        val medicalNoteDownloadableMap = ArrayMap<String, MedicalNoteDownloadableEntity?>()
        val medicalOrdersCollection = ArrayMap<String, ArrayList<MedicalOrderEntity>>()
        val medicalPrescriptionsCollection = ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>()
        val medicalAttachedFilesCollection = ArrayMap<String, ArrayList<MedicalAttachedFileEntity>>()
        val azureCommunicationMap = ArrayMap<String, AzureCommunicationEntity?>()

        // This pass collects keys only. Patients are keyed by patient_id and doctors by doctor_id;
        // the notes, downloadables, orders, prescriptions, files and communication are all keyed
        // by the appointment id.
        while (cursor.moveToNext()) {
            h1_2.q(cursor, cPatientIdCol, "getString(...)", patientMap, null)
            h1_2.q(cursor, cDoctorIdCol, "getString(...)", doctorMap, null)
            h1_2.q(cursor, cIdCol, "getString(...)", medicalNoteMap, null)
            h1_2.q(cursor, cIdCol, "getString(...)", medicalNoteDownloadableMap, null)
            // Declared as non-null String, so a NULL id stops conversion here with a
            // NullPointerException.
            val _tmpKey3: String = cursor.getString(cIdCol)
            // The containsKey guard keeps an appointment id that appears on several rows from
            // reaching h1_2.r more than once.
            if (!medicalOrdersCollection.containsKey(_tmpKey3)) {
                h1_2.r(medicalOrdersCollection, _tmpKey3)
            }
            val _tmpKey4: String = cursor.getString(cIdCol)
            if (!medicalPrescriptionsCollection.containsKey(_tmpKey4)) {
                h1_2.r(medicalPrescriptionsCollection, _tmpKey4)
            }
            val _tmpKey5: String = cursor.getString(cIdCol)
            if (!medicalAttachedFilesCollection.containsKey(_tmpKey5)) {
                h1_2.r(medicalAttachedFilesCollection, _tmpKey5)
            }
            h1_2.q(cursor, cIdCol, "getString(...)", azureCommunicationMap, null)
        }

        // Puts the cursor back before its first row. The assembly loop starts with moveToNext, so
        // skipping this would leave the result empty.
        cursor.moveToPosition(-1)

        // Each relation is fetched once per page, after all keys have been gathered, not once per
        // row. All of these loads must run before assembly.
        AppointmentRelations.loadPatients(relations, patientMap)
        AppointmentRelations.loadDoctors(relations, doctorMap)
        AppointmentRelations.loadMedicalNotes(relations, medicalNoteMap)
        AppointmentRelations.loadMedicalNoteDownloadables(relations, medicalNoteDownloadableMap)
        AppointmentRelations.loadMedicalOrders(relations, medicalOrdersCollection)
        AppointmentRelations.loadMedicalPrescriptions(relations, medicalPrescriptionsCollection)
        AppointmentRelations.loadMedicalFiles(relations, medicalAttachedFilesCollection)
        AppointmentRelations.loadAzureCommunications(relations, azureCommunicationMap)

        // ───── assemble ───────────────────────────────────────────────────────────
        val _result = ArrayList<AppointmentDetailsEntity>(cursor.count)
        // Second pass over the same rows. Exactly one item is added per row, in line with the
        // capacity taken from cursor.count.
        while (cursor.moveToNext()) {
            val _item: AppointmentDetailsEntity
            // Nullable columns go through isNull so SQL NULL stays null. Attended flags are stored
            // as integers: 0 maps to false, any non-zero value (for example 1 or 2) maps to true,
            // and NULL stays null rather than false.
            val _tmpEntity = AppointmentEntity(
                id = cursor.getString(cIdCol),
                patient_id = cursor.getString(cPatientIdCol),
                doctor_id = cursor.getString(cDoctorIdCol),
                schedule_start_at = cursor.getLong(cScheduleStartAtCol),
                schedule_end_at = cursor.getLong(cScheduleEndAtCol),
                completed_at = if (cursor.isNull(cCompletedAtCol)) null else cursor.getLong(cCompletedAtCol),
                cancelled_at = if (cursor.isNull(cCancelledAtCol)) null else cursor.getLong(cCancelledAtCol),
                reason = cursor.getString(cReasonCol),
                status = cursor.getString(cStatusCol),
                status_description = cursor.getString(cStatusDescriptionCol),
                patient_attended = if (cursor.isNull(cPatientAttendedCol)) null else cursor.getInt(cPatientAttendedCol) != 0,
                doctor_attended = if (cursor.isNull(cDoctorAttendedCol)) null else cursor.getInt(cDoctorAttendedCol) != 0,
                earnings = if (cursor.isNull(cEarningsCol)) null else cursor.getDouble(cEarningsCol),
                created_at = if (cursor.isNull(cCreatedAtCol)) null else cursor.getLong(cCreatedAtCol),
                updated_at = if (cursor.isNull(cUpdatedAtCol)) null else cursor.getLong(cUpdatedAtCol),
                encounter_completed = if (cursor.isNull(cEncounterCompletedCol)) null else cursor.getString(cEncounterCompletedCol),
                cancellation_reason = if (cursor.isNull(cCancellationReasonCol)) null else cursor.getString(cCancellationReasonCol),
                consultation_type = cursor.getString(cConsultationTypeCol),
            )
            // Lookups reuse the key columns from the first pass (patient_id, doctor_id, id), so
            // both places must change together. The list relations are cast to ArrayList without
            // an element-type check.
            _item = AppointmentDetailsEntity(
                appointment = _tmpEntity,
                _patient = h1_2.i(cursor, cPatientIdCol, "getString(...)", patientMap) as PatientEntity?,
                _doctor = h1_2.i(cursor, cDoctorIdCol, "getString(...)", doctorMap) as DoctorEntity?,
                _medicalNote = h1_2.i(cursor, cIdCol, "getString(...)", medicalNoteMap) as MedicalNoteEntity?,
                _medicalNoteDownloadable = h1_2.i(cursor, cIdCol, "getString(...)", medicalNoteDownloadableMap) as MedicalNoteDownloadableEntity?,
                _medicalOrders = h1_2.j(cursor, cIdCol, "getString(...)", medicalOrdersCollection, "getValue(...)") as ArrayList<MedicalOrderEntity>,
                _medicalPrescriptions = h1_2.j(cursor, cIdCol, "getString(...)", medicalPrescriptionsCollection, "getValue(...)") as ArrayList<MedicalPrescriptionEntity>,
                _medicalAttachedFiles = h1_2.j(cursor, cIdCol, "getString(...)", medicalAttachedFilesCollection, "getValue(...)") as ArrayList<MedicalAttachedFileEntity>,
                _communication = h1_2.i(cursor, cIdCol, "getString(...)", azureCommunicationMap) as AzureCommunicationEntity?,
            )
            _result.add(_item)
        }
        return _result
    }
}
