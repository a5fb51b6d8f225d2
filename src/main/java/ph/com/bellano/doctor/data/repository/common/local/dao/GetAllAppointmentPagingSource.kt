/*
 * Converts each page of appointment rows from Room's limit/offset paging into
 * AppointmentDetailsEntity objects. Each object holds the appointment together with its patient,
 * doctor, note, downloadable note, orders, prescriptions, files and communication record. The page
 * cursor is walked twice. The first pass gathers the distinct join keys into maps, and
 * relationLoader then fills those maps with one batch per relation. After the cursor is rewound,
 * the second pass builds each appointment and attaches its related values by key.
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
 * The query passed in decides which rows appear; nothing in the conversion filters them. The
 * tables list goes to LimitOffsetPagingSource, which invalidates the source when any of those
 * tables change.
 */
class GetAllAppointmentPagingSource(
    query: RoomSQLiteQuery,
    @JvmField val relationLoader: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(query, db, *tables) {

    /**
     * LimitOffsetPagingSource calls this with the cursor for one page, and it returns one result
     * per row in cursor order. On an empty page both loops do nothing, the loaders get empty maps,
     * and an empty list comes back.
     */
    public override fun convertRows(cursor: Cursor): List<AppointmentDetailsEntity> {
        // Indexes are looked up by column name once per page, so the query's column order does not
        // matter. A missing column throws before any row is read.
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
        // Each map is keyed by what its relation joins on: patientMap by patient_id, doctorMap by
        // doctor_id, and every other map by the appointment id. A key repeated across rows is
        // stored once, so each related row is requested once per page.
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
            // Example: three appointments for one patient add a single patient_id key, and all
            // three results then share whatever patient is loaded for it.
            patientMap.put(cursor.getString(columnIndexOrThrow2), null)
            doctorMap.put(cursor.getString(columnIndexOrThrow3), null)
            noteMap.put(cursor.getString(columnIndexOrThrow), null)
            downloadableMap.put(cursor.getString(columnIndexOrThrow), null)
            // Each one-to-many relation starts with an empty list per appointment id. The
            // containsKey check keeps the first list when an id repeats, rather than putting a
            // fresh one in its place.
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
        // Rewinds to before the first row. Without this, the second moveToNext loop would start
        // past the end and the page would come back empty.
        cursor.moveToPosition(-1)
        // Fill the maps with the related rows before building the results.
        AppointmentRelations.loadPatients(relationLoader, patientMap as ArrayMap<String, PatientEntity>)
        // The loaders fill the maps in place, and the second pass reads only what they leave
        // there. A key still mapped to null becomes a null relation in the result.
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
            // Columns read here with plain getString or getLong are treated as present on every
            // row; the nullable columns further down check isNull first.
            val _tmpId = cursor.getString(columnIndexOrThrow)
            val _tmpPatientId = cursor.getString(columnIndexOrThrow2)
            val _tmpDoctorId: String = cursor.getString(columnIndexOrThrow3)
            val _tmpScheduleStartAt = cursor.getLong(columnIndexOrThrow4)
            val _tmpScheduleEndAt = cursor.getLong(columnIndexOrThrow5)
            // isNull is tested first because getLong cannot return null, so a missing time stays
            // null instead of being turned into a number.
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
            // Attendance flags are stored as integers: NULL gives null, 0 gives false, and any
            // other value gives true, so a stored 1 or 2 both read as true.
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
            // Lookups use the same column values that were keys in the first pass, so each row
            // reaches the entry created for it.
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
            // getValue throws on a missing key; it finds one here because the first pass put a
            // list under every appointment id on the page. A list the loaders added nothing to
            // stays empty.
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
        // Results keep cursor order. If an id appears on two rows, both results hold the same list
        // objects for that id.
        return _item
    }
}
