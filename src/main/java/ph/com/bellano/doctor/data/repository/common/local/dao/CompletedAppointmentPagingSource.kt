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
 * so lint is suppressed for this class. The tables passed up are the ones whose changes invalidate
 * this source.
 */
@SuppressLint("RestrictedApi")
class CompletedAppointmentPagingSource(
    query: RoomSQLiteQuery,
    @JvmField val relations: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(query, db, *tables) {

    /**
     * Turns one page of rows into AppointmentDetailsEntity using two passes over the same cursor.
     * The first pass gathers relation keys and the second builds the items. Every column named
     * below must be in the query's projection, or getColumnIndexOrThrow throws before any row is
     * read.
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

        // This pass only gathers keys and builds nothing yet. Patients and doctors are keyed by
        // patient_id and doctor_id; every other relation is keyed by the appointment id.
        while (cursor.moveToNext()) {
            h1_2.q(cursor, cPatientIdCol, "getString(...)", patientMap, null)
            h1_2.q(cursor, cDoctorIdCol, "getString(...)", doctorMap, null)
            h1_2.q(cursor, cIdCol, "getString(...)", medicalNoteMap, null)
            h1_2.q(cursor, cIdCol, "getString(...)", medicalNoteDownloadableMap, null)
            // The key is declared as non-null String, so a row with a NULL id fails here with a
            // NullPointerException.
            val _tmpKey3: String = cursor.getString(cIdCol)
            // Because of the containsKey check, a repeated appointment id never calls h1_2.r twice
            // for the same key.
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

        // Rewinds to before the first row. Without this, the assembly loop would call moveToNext
        // on an exhausted cursor and return an empty list.
        cursor.moveToPosition(-1)

        // Each relation is loaded once for the whole page, after every key is known, not once per
        // row. These loads must finish before assembly reads the maps.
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
        // Rows are read again from the start. One item is added per row, which matches the
        // capacity taken from cursor.count.
        while (cursor.moveToNext()) {
            val _item: AppointmentDetailsEntity
            // Nullable columns are checked with isNull first, so SQL NULL becomes Kotlin null. The
            // attended flags are stored as integers: 0 gives false, any other value (for example 1
            // or 2) gives true, and NULL gives null rather than false.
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
            // Relations are looked up with the same key columns used in the first pass
            // (patient_id, doctor_id, id). Changing a key column in one place needs the same
            // change in the other. The list-valued relations are cast to ArrayList without
            // checking the element type.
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
