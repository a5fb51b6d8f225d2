/*
 * Builds AppointmentDetailsEntity pages from a Room LIMIT/OFFSET query in two passes over each
 * page cursor. The first pass records patient, doctor and appointment ids as keys in per-relation
 * ArrayMaps. The AppointmentRelations loaders receive those maps, and the second pass makes one
 * entity per row from the columns plus the map values. Its logic matches the completed-appointment
 * source line for line, so which appointments it pages depends only on the query passed in.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.annotation.SuppressLint
import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import app.entity.AppointmentDetailsEntity
import app.entity.AppointmentEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalFileEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.PatientEntity
import app.appointment.prefetch.AppointmentRelations

/**
 * RestrictedApi is suppressed because RoomSQLiteQuery and CursorUtil are restricted to Room. The
 * tables vararg is spread into the base constructor, and relations is the argument every loader
 * call receives.
 */
@SuppressLint("RestrictedApi")
class MissedAppointmentPagingSource(
    query: RoomSQLiteQuery,
    @JvmField val relations: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(query, db, *tables) {

    /**
     * Runs once per page cursor. Assembly must come after the loader calls, since before them the
     * maps hold only the null or empty-list starting values.
     */
    override fun convertRows(cursor: Cursor): List<AppointmentDetailsEntity> {
        // ───── scalar columns ─────────────────────────────────────────────────────
        val cIdCol = CursorUtil.getColumnIndexOrThrow(cursor, "id")
        // Looking each index up by name once per page keeps the row loops cheap. If a named column
        // is absent from the query, the lookup throws.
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
        // The patient and doctor maps use foreign ids as keys, and the rest use the appointment
        // id. Single-valued maps start each key at null, and list maps start each key at an empty
        // list.
        val doctorMap = ArrayMap<String, DoctorEntity?>()
        val medicalNoteMap = ArrayMap<String, MedicalNoteEntity?>()
        val medicalNoteDownloadableMap = ArrayMap<String, MedicalNoteDownloadableEntity?>()
        val medicalOrdersCollection = ArrayMap<String, ArrayList<MedicalOrderEntity>>()
        val medicalPrescriptionsCollection = ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>()
        val medicalAttachedFilesCollection = ArrayMap<String, ArrayList<MedicalFileEntity>>()
        val azureCommunicationMap = ArrayMap<String, AzureCommunicationEntity?>()

        // Duplicate keys merge. For example, doctor ids D1, D2, D1 across three rows give
        // doctorMap two keys, so each distinct doctor enters the batch once.
        while (cursor.moveToNext()) {
            patientMap.put(cursor.getString(cPatientIdCol), null)
            doctorMap.put(cursor.getString(cDoctorIdCol), null)
            medicalNoteMap.put(cursor.getString(cIdCol), null)
            medicalNoteDownloadableMap.put(cursor.getString(cIdCol), null)
            // A NULL id fails at this non-null declaration instead of becoming a null key.
            val _tmpKey3: String = cursor.getString(cIdCol)
            // The containsKey guard keeps an appointment id that appears on several rows from
            // getting its empty list more than once.
            if (!medicalOrdersCollection.containsKey(_tmpKey3)) {
                medicalOrdersCollection.put(_tmpKey3, ArrayList())
            }
            val _tmpKey4: String = cursor.getString(cIdCol)
            if (!medicalPrescriptionsCollection.containsKey(_tmpKey4)) {
                medicalPrescriptionsCollection.put(_tmpKey4, ArrayList())
            }
            val _tmpKey5: String = cursor.getString(cIdCol)
            if (!medicalAttachedFilesCollection.containsKey(_tmpKey5)) {
                medicalAttachedFilesCollection.put(_tmpKey5, ArrayList())
            }
            azureCommunicationMap.put(cursor.getString(cIdCol), null)
        }

        // After pass 1 the cursor sits past the end. Moving to -1 makes the next moveToNext start
        // at the first row again; skipping this would yield an empty page.
        cursor.moveToPosition(-1)

        // These casts satisfy the loader parameter types. No runtime check happens, so entries
        // still holding null pass through unchanged. The entities later receive exactly what the
        // loaders leave under each key.
        AppointmentRelations.loadPatients(relations, patientMap as ArrayMap<String, PatientEntity>)
        AppointmentRelations.loadDoctors(relations, doctorMap as ArrayMap<String, DoctorEntity>)
        AppointmentRelations.loadMedicalNotes(relations, medicalNoteMap as ArrayMap<String, MedicalNoteEntity>)
        AppointmentRelations.loadMedicalNoteDownloadables(relations, medicalNoteDownloadableMap as ArrayMap<String, MedicalNoteDownloadableEntity>)
        AppointmentRelations.loadMedicalOrders(relations, medicalOrdersCollection as ArrayMap<String, ArrayList<MedicalOrderEntity>>)
        AppointmentRelations.loadMedicalPrescriptions(relations, medicalPrescriptionsCollection as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
        AppointmentRelations.loadMedicalFiles(relations, medicalAttachedFilesCollection as ArrayMap<String, ArrayList<MedicalFileEntity>>)
        AppointmentRelations.loadAzureCommunications(relations, azureCommunicationMap as ArrayMap<String, AzureCommunicationEntity>)

        // ───── assemble ───────────────────────────────────────────────────────────
        val _result = ArrayList<AppointmentDetailsEntity>(cursor.count)
        // One entity is built per row, so a page of n rows returns n items even when appointment
        // ids repeat.
        while (cursor.moveToNext()) {
            val _item: AppointmentDetailsEntity
            // Nullable columns are tested with isNull before getLong, getInt or getDouble, which
            // return primitives. Attendance integers become false for 0 and true otherwise, with
            // NULL giving null. The schedule times are always read as longs.
            val _tmpEntity = AppointmentEntity(
                id = cursor.getString(cIdCol),
                patientId = cursor.getString(cPatientIdCol),
                doctorId = cursor.getString(cDoctorIdCol),
                scheduleStartAt = cursor.getLong(cScheduleStartAtCol),
                scheduleEndAt = cursor.getLong(cScheduleEndAtCol),
                completedAt = if (cursor.isNull(cCompletedAtCol)) null else cursor.getLong(cCompletedAtCol),
                cancelledAt = if (cursor.isNull(cCancelledAtCol)) null else cursor.getLong(cCancelledAtCol),
                reason = cursor.getString(cReasonCol),
                status = cursor.getString(cStatusCol),
                statusDescription = cursor.getString(cStatusDescriptionCol),
                patientAttended = if (cursor.isNull(cPatientAttendedCol)) null else cursor.getInt(cPatientAttendedCol) != 0,
                doctorAttended = if (cursor.isNull(cDoctorAttendedCol)) null else cursor.getInt(cDoctorAttendedCol) != 0,
                earnings = if (cursor.isNull(cEarningsCol)) null else cursor.getDouble(cEarningsCol),
                createdAt = if (cursor.isNull(cCreatedAtCol)) null else cursor.getLong(cCreatedAtCol),
                updatedAt = if (cursor.isNull(cUpdatedAtCol)) null else cursor.getLong(cUpdatedAtCol),
                encounterCompleted = if (cursor.isNull(cEncounterCompletedCol)) null else cursor.getString(cEncounterCompletedCol),
                cancellationReason = if (cursor.isNull(cCancellationReasonCol)) null else cursor.getString(cCancellationReasonCol),
                consultationType = cursor.getString(cConsultationTypeCol),
            )
            // The three list lookups use getValue, which throws for a missing key; pass 1 added
            // each appointment id to every list map. Repeated appointment ids share one list
            // object per relation.
            _item = AppointmentDetailsEntity(
                appointment = _tmpEntity,
                patient = patientMap[cursor.getString(cPatientIdCol)] as PatientEntity?,
                doctor = doctorMap[cursor.getString(cDoctorIdCol)] as DoctorEntity?,
                medicalNote = medicalNoteMap[cursor.getString(cIdCol)] as MedicalNoteEntity?,
                downloadable = medicalNoteDownloadableMap[cursor.getString(cIdCol)] as MedicalNoteDownloadableEntity?,
                medicalOrders = medicalOrdersCollection.getValue(cursor.getString(cIdCol)) as ArrayList<MedicalOrderEntity>,
                medicalPrescriptions = medicalPrescriptionsCollection.getValue(cursor.getString(cIdCol)) as ArrayList<MedicalPrescriptionEntity>,
                medicalAttachedFiles = medicalAttachedFilesCollection.getValue(cursor.getString(cIdCol)) as ArrayList<MedicalFileEntity>,
                azureCommunication = azureCommunicationMap[cursor.getString(cIdCol)] as AzureCommunicationEntity?,
            )
            _result.add(_item)
        }
        // With no rows, both loops are skipped and the result is an empty list.
        return _result
    }
}
