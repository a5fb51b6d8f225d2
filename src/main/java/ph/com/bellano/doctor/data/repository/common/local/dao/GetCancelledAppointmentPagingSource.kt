/*
 * Converts each page of appointment rows from Room's limit/offset paging into
 * AppointmentDetailsEntity objects. Each object holds the appointment with its patient, doctor,
 * note, downloadable note, orders, prescriptions, files and communication record. One pass over
 * the cursor gathers distinct join keys into maps, and relationLoader then fills each map in a
 * single batch. A second pass, after the cursor is rewound, builds every appointment and attaches
 * related values by key. The loads have to run between the two passes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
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
 * The conversion never reads status or cancelled_at to filter, so which appointments appear
 * depends only on the query the caller supplies. The tables list lets LimitOffsetPagingSource
 * invalidate this source when those tables change.
 */
class GetCancelledAppointmentPagingSource(
    query: RoomSQLiteQuery,
    @JvmField val relationLoader: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(query, db, *tables) {

    /**
     * LimitOffsetPagingSource calls this once per loaded page, and it yields exactly one result
     * per cursor row, in cursor order. For an empty page the loaders receive empty maps and the
     * returned list is empty.
     */
    public override fun convertRows(cursor: Cursor): List<AppointmentDetailsEntity> {
        // Indexes are resolved by column name once per page, which makes the query's column order
        // irrelevant. An absent column throws before any row is converted.
        val columnIndexOrThrow = getColumnIndexOrThrow(cursor, "id")
        val columnIndexOrThrow2 = getColumnIndexOrThrow(cursor, "patient_id")
        val columnIndexOrThrow3 = getColumnIndexOrThrow(cursor, "doctor_id")
        val columnIndexOrThrow4 = getColumnIndexOrThrow(cursor, "schedule_start_at")
        val columnIndexOrThrow5 = getColumnIndexOrThrow(cursor, "schedule_end_at")
        val columnIndexOrThrow6 = getColumnIndexOrThrow(cursor, "completed_at")
        val columnIndexOrThrow7 = getColumnIndexOrThrow(cursor, "cancelled_at")
        val columnIndexOrThrow8 = getColumnIndexOrThrow(cursor, "reason")
        val columnIndexOrThrow9 = getColumnIndexOrThrow(cursor, "status")
        val columnIndexOrThrow10 = getColumnIndexOrThrow(cursor, "status_description")
        val columnIndexOrThrow11 = getColumnIndexOrThrow(cursor, "patient_attended")
        val columnIndexOrThrow12 = getColumnIndexOrThrow(cursor, "doctor_attended")
        val columnIndexOrThrow13 = getColumnIndexOrThrow(cursor, "earnings")
        val columnIndexOrThrow14 = getColumnIndexOrThrow(cursor, "created_at")
        val columnIndexOrThrow15 = getColumnIndexOrThrow(cursor, "updated_at")
        val columnIndexOrThrow16 = getColumnIndexOrThrow(cursor, "encounter_completed")
        val columnIndexOrThrow17 = getColumnIndexOrThrow(cursor, "cancellation_reason")
        val columnIndexOrThrow18 = getColumnIndexOrThrow(cursor, "consultation_type")
        // patientMap is keyed by patient_id and doctorMap by doctor_id; the remaining maps are all
        // keyed by the appointment id. Because keys are stored once, a patient or doctor shared by
        // several rows is requested only once per page.
        val patientMap = ArrayMap<String, PatientEntity?>()
        val doctorMap = ArrayMap<String, DoctorEntity?>()
        val noteMap = ArrayMap<String, MedicalNoteEntity?>()
        val downloadableMap = ArrayMap<String, MedicalNoteDownloadableEntity?>()
        val ordersMap = ArrayMap<String, ArrayList<MedicalOrderEntity>>()
        val prescMap = ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>()
        val filesMap = ArrayMap<String, ArrayList<MedicalFileEntity>>()
        val commMap = ArrayMap<String, AzureCommunicationEntity?>()
        // First pass: collect the keys of all related rows.
        while (cursor.moveToNext()) {
            // Example: two cancelled appointments with the same doctor leave one doctor_id key, so
            // both results receive the single doctor loaded for it.
            patientMap.put(cursor.getString(columnIndexOrThrow2), null)
            doctorMap.put(cursor.getString(columnIndexOrThrow3), null)
            noteMap.put(cursor.getString(columnIndexOrThrow), null)
            downloadableMap.put(cursor.getString(columnIndexOrThrow), null)
            // Every appointment id gets its own empty list for orders, prescriptions and files.
            // containsKey stops a repeated id from putting a new list in place of the existing
            // one.
            val key2: String = cursor.getString(columnIndexOrThrow)
            if (!ordersMap.containsKey(key2)) {
                ordersMap.put(key2, ArrayList())
            }
            val key3: String = cursor.getString(columnIndexOrThrow)
            if (!prescMap.containsKey(key3)) {
                prescMap.put(key3, ArrayList())
            }
            val key4: String = cursor.getString(columnIndexOrThrow)
            if (!filesMap.containsKey(key4)) {
                filesMap.put(key4, ArrayList())
            }
            commMap.put(cursor.getString(columnIndexOrThrow), null)
        }
        // Moves back before the first row so the second moveToNext loop visits every row again;
        // skipping this would yield no results.
        cursor.moveToPosition(-1)
        // Fill the maps with the related rows before building the results.
        AppointmentRelations.loadPatients(relationLoader, patientMap as ArrayMap<String, PatientEntity>)
        // The maps are filled in place, and the second pass reads what the loaders leave in them;
        // an entry still null gives a null relation.
        AppointmentRelations.loadDoctors(relationLoader, doctorMap as ArrayMap<String, DoctorEntity>)
        AppointmentRelations.loadMedicalNotes(relationLoader, noteMap as ArrayMap<String, MedicalNoteEntity>)
        AppointmentRelations.loadMedicalNoteDownloadables(relationLoader, downloadableMap as ArrayMap<String, MedicalNoteDownloadableEntity>)
        AppointmentRelations.loadMedicalOrders(relationLoader, ordersMap as ArrayMap<String, ArrayList<MedicalOrderEntity>>)
        AppointmentRelations.loadMedicalPrescriptions(relationLoader, prescMap as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
        AppointmentRelations.loadMedicalFiles(relationLoader, filesMap as ArrayMap<String, ArrayList<MedicalFileEntity>>)
        AppointmentRelations.loadAzureCommunications(relationLoader, commMap as ArrayMap<String, AzureCommunicationEntity>)
        val _item = ArrayList<AppointmentDetailsEntity>(cursor.getCount())
        while (cursor.moveToNext()) {
            val _item_1: AppointmentEntity
            // Plain getString and getLong reads here assume the column has a value on every row;
            // nullable columns are guarded with isNull below.
            val _tmpId = cursor.getString(columnIndexOrThrow)
            val _tmpPatientId = cursor.getString(columnIndexOrThrow2)
            val _tmpDoctorId: String = cursor.getString(columnIndexOrThrow3)
            val _tmpScheduleStartAt = cursor.getLong(columnIndexOrThrow4)
            val _tmpScheduleEndAt = cursor.getLong(columnIndexOrThrow5)
            // getLong has no null result, so isNull decides first and a missing completion or
            // cancellation time stays null rather than becoming a number.
            val _tmpCompletedAt: Long? = if (cursor.isNull(columnIndexOrThrow6)) {
                null
            } else {
                cursor.getLong(columnIndexOrThrow6)
            }
            val _tmpCancelledAt: Long? = if (cursor.isNull(columnIndexOrThrow7)) {
                null
            } else {
                cursor.getLong(columnIndexOrThrow7)
            }
            val _tmpReason = cursor.getString(columnIndexOrThrow8)
            val _tmpStatus = cursor.getString(columnIndexOrThrow9)
            val _tmpStatusDescription: String = cursor.getString(columnIndexOrThrow10)
            // Integer flags map as NULL to null, 0 to false and anything else to true; a stored 1
            // reads as true.
            val _tmp: Int? =
                if (cursor.isNull(columnIndexOrThrow11)) {
                    null
                } else {
                    cursor.getInt(columnIndexOrThrow11)
                }
            val _tmpPatientAttended: Boolean?
            if (_tmp == null) {
                _tmpPatientAttended = null
            } else {
                _tmpPatientAttended = _tmp != 0
            }
            val _tmp_1: Int?
            if (cursor.isNull(columnIndexOrThrow12)) {
                _tmp_1 = null
            } else {
                _tmp_1 = cursor.getInt(columnIndexOrThrow12)
            }
            val _tmpDoctorAttended: Boolean?
            if (_tmp_1 == null) {
                _tmpDoctorAttended = null
            } else {
                _tmpDoctorAttended = _tmp_1 != 0
            }
            val _tmpEarnings: Double? = if (cursor.isNull(columnIndexOrThrow13)) {
                null
            } else {
                cursor.getDouble(columnIndexOrThrow13)
            }
            val _tmpCreatedAt: Long? = if (cursor.isNull(columnIndexOrThrow14)) {
                null
            } else {
                cursor.getLong(columnIndexOrThrow14)
            }
            val _tmpUpdatedAt: Long? = if (cursor.isNull(columnIndexOrThrow15)) {
                null
            } else {
                cursor.getLong(columnIndexOrThrow15)
            }
            val _tmpEncounterCompleted: String? = if (cursor.isNull(columnIndexOrThrow16)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow16)
            }
            val _tmpCancellationReason: String? = if (cursor.isNull(columnIndexOrThrow17)) {
                null
            } else {
                cursor.getString(columnIndexOrThrow17)
            }
            val _tmpConsultationType: String = cursor.getString(columnIndexOrThrow18)
            _item_1 = AppointmentEntity(_tmpId, _tmpPatientId, _tmpDoctorId, _tmpScheduleStartAt, _tmpScheduleEndAt, _tmpCompletedAt, _tmpCancelledAt, _tmpReason, _tmpStatus, _tmpStatusDescription, _tmpPatientAttended, _tmpDoctorAttended, _tmpEarnings, _tmpCreatedAt, _tmpUpdatedAt, _tmpEncounterCompleted, _tmpCancellationReason, _tmpConsultationType)
            // Each lookup uses the same column value that served as its key in the first pass, so
            // it finds the entry created for that row.
            val _item_2: PatientEntity?
            _item_2 = patientMap[cursor.getString(columnIndexOrThrow2)] as PatientEntity?
            val _item_3: DoctorEntity?
            _item_3 = doctorMap[cursor.getString(columnIndexOrThrow3)] as DoctorEntity?
            val _item_4: MedicalNoteEntity?
            _item_4 = noteMap[cursor.getString(columnIndexOrThrow)] as MedicalNoteEntity?
            val _item_5: MedicalNoteDownloadableEntity?
            _item_5 = downloadableMap[cursor.getString(columnIndexOrThrow)] as MedicalNoteDownloadableEntity?
            val _item_6: MutableList<MedicalOrderEntity>?
            _item_6 = ordersMap.getValue(cursor.getString(columnIndexOrThrow)) as ArrayList<MedicalOrderEntity>
            // getValue throws when a key is absent; it succeeds here because the first pass put a
            // list under every appointment id on the page. Lists the loaders left untouched come
            // through empty.
            val _item_7: MutableList<MedicalPrescriptionEntity>?
            _item_7 = prescMap.getValue(cursor.getString(columnIndexOrThrow)) as ArrayList<MedicalPrescriptionEntity>
            val _item_8: MutableList<MedicalFileEntity>?
            _item_8 = filesMap.getValue(cursor.getString(columnIndexOrThrow)) as ArrayList<MedicalFileEntity>
            val _item_9: AzureCommunicationEntity?
            _item_9 = commMap[cursor.getString(columnIndexOrThrow)] as AzureCommunicationEntity?
            _item.add(
                AppointmentDetailsEntity(
                    _item_1,
                    _item_2,
                    _item_3,
                    _item_4,
                    _item_5,
                    _item_6,
                    _item_7,
                    _item_8,
                    _item_9,
                )
            )
        }
        // Results follow cursor order. Rows that share an id also share the same order,
        // prescription and file list objects.
        return _item
    }
}
