/*
 * Turns one page of appointment rows from a Room limit/offset query into AppointmentBasicEntity
 * objects, each holding the appointment with its patient, doctor and downloadable medical note.
 * convertRows reads the cursor twice. The first pass gathers the distinct patient, doctor and
 * appointment ids into three maps and hands each map to an AppointmentRelations loader. The second
 * pass rewinds, builds each AppointmentEntity and reads the related objects back from those maps
 * by key. The maps are local to one convertRows call, so each page loads its relations in one
 * batch per map rather than once per row.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import app.appointment.prefetch.AppointmentRelations
import app.entity.AppointmentBasicEntity
import app.entity.AppointmentEntity
import app.entity.DoctorEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.PatientEntity

/**
 * Page loading, limit/offset handling and invalidation on changes to the given tables come from
 * Room's LimitOffsetPagingSource; only the row conversion is overridden. relationLoader is the one
 * instance handed to every AppointmentRelations.load call for every page this source converts.
 */
class PatientCompletedAppointmentPagingSource(
    sourceQuery: RoomSQLiteQuery,
    val relationLoader: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<AppointmentBasicEntity>(
    sourceQuery,
    db,
    *tables
) {
    /**
     * Returns one AppointmentBasicEntity per cursor row, in cursor order. For an empty page both
     * loops are skipped, the loaders receive empty maps and an empty list is returned.
     */
    override fun convertRows(cursor: Cursor): List<AppointmentBasicEntity> {
        // Indexes are resolved by name once per page, so column order in the query does not
        // matter, but all eighteen names must be present or the lookup throws before any row is
        // read.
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
        val _cursorIndexOfEncounterCompleted = CursorUtil.getColumnIndexOrThrow(cursor, "encounter_completed")
        val _cursorIndexOfCancellationReason = CursorUtil.getColumnIndexOrThrow(cursor, "cancellation_reason")
        val _cursorIndexOfConsultationType = CursorUtil.getColumnIndexOrThrow(cursor, "consultation_type")
        // map[0 -> String, 1 -> PatientEntity]
        val _collectionPatientEntity = ArrayMap<String, Any>()
        // map[0 -> String, 1 -> DoctorEntity]
        val _collectionDoctorEntity = ArrayMap<String, Any>()
        // map[0 -> String, 1 -> MedicalNoteDownloadableEntity]
        val _collectionMedicalNoteDownloadable = ArrayMap<String, Any>()
        // The first pass only collects keys. Putting null under a key already present overwrites
        // null with null, so each map holds each distinct id once; for example, rows with
        // patient_id p1, p1, p2 give two patient keys.
        while (cursor.moveToNext()) {
            _collectionPatientEntity.put(cursor.getString(_cursorIndexOfPatientId), null)

            _collectionDoctorEntity.put(cursor.getString(_cursorIndexOfDoctorId), null)

            // The downloadable-note map is keyed by the appointment's own id, not by the patient
            // or the doctor.
            _collectionMedicalNoteDownloadable.put(cursor.getString(_cursorIndexOfId), null)
        }
        // Rewinds to before the first row. The second loop begins with moveToNext, so without this
        // it would find the cursor exhausted and return an empty list.
        cursor.moveToPosition(-1)
        // The cast changes only the static generic type, and the same map object is passed. The
        // second pass reads values back from it by key, so any key still mapped to null after
        // loading gives a null relation in the result.
        AppointmentRelations.loadPatients(relationLoader, _collectionPatientEntity as ArrayMap<String, PatientEntity>)
        AppointmentRelations.loadDoctors(relationLoader, _collectionDoctorEntity as ArrayMap<String, DoctorEntity>)
        AppointmentRelations.loadMedicalNoteDownloadables(relationLoader, _collectionMedicalNoteDownloadable as ArrayMap<String, MedicalNoteDownloadableEntity>)
        // Presized to the page's row count because exactly one item is added per row.
        val _result = ArrayList<AppointmentBasicEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: AppointmentBasicEntity
            val _tmpId: String  = cursor.getString(_cursorIndexOfId)
            val _tmpPatientId: String  = cursor.getString(_cursorIndexOfPatientId)
            val _tmpDoctorId: String  = cursor.getString(_cursorIndexOfDoctorId)
            val _tmpScheduleStartAt: Long  = cursor.getLong(_cursorIndexOfScheduleStartAt)
            val _tmpScheduleEndAt: Long  = cursor.getLong(_cursorIndexOfScheduleEndAt)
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
            val _tmpReason: String  = cursor.getString(_cursorIndexOfReason)
            val _tmpStatus: String  = cursor.getString(_cursorIndexOfStatus)
            val _tmpStatusDescription: String  = cursor.getString(_cursorIndexOfStatusDescription)
            val _tmpPatientAttended: Boolean?
            val _tmp: Int?
            if (cursor.isNull(_cursorIndexOfPatientAttended)) {
                _tmp = null
            } else {
                _tmp = cursor.getInt(_cursorIndexOfPatientAttended)
            }
            // The flag is stored as an integer: null stays null, 0 becomes false, and any other
            // value, such as 1 or 2, becomes true.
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
            val _tmpEncounterCompleted: String?
            if (cursor.isNull(_cursorIndexOfEncounterCompleted)) {
                _tmpEncounterCompleted = null
            } else {
                _tmpEncounterCompleted = cursor.getString(_cursorIndexOfEncounterCompleted)
            }
            val _tmpCancellationReason: String?
            if (cursor.isNull(_cursorIndexOfCancellationReason)) {
                _tmpCancellationReason = null
            } else {
                _tmpCancellationReason = cursor.getString(_cursorIndexOfCancellationReason)
            }
            val _tmpConsultationType: String  = cursor.getString(_cursorIndexOfConsultationType)
            // Arguments are positional and must follow AppointmentEntity's constructor order.
            // Swapping two values of the same type, such as the start and end timestamps, would
            // still compile.
            val _tmpAppointmentEntity: AppointmentEntity  = AppointmentEntity(_tmpId,_tmpPatientId,_tmpDoctorId,_tmpScheduleStartAt,_tmpScheduleEndAt,_tmpCompletedAt,_tmpCancelledAt,_tmpReason,_tmpStatus,_tmpStatusDescription,_tmpPatientAttended,_tmpDoctorAttended,_tmpEarnings,_tmpCreatedAt,_tmpUpdatedAt,_tmpEncounterCompleted,_tmpCancellationReason,_tmpConsultationType)
            // Lookups use the same keys as the first pass, so two rows sharing patient_id p1 both
            // receive whatever single object is stored under p1.
            val _tmpPatientEntity: PatientEntity?
            _tmpPatientEntity = _collectionPatientEntity[cursor.getString(_cursorIndexOfPatientId)] as PatientEntity?
            val _tmpDoctorEntity: DoctorEntity?
            _tmpDoctorEntity = _collectionDoctorEntity[cursor.getString(_cursorIndexOfDoctorId)] as DoctorEntity?
            val _tmpMedicalNoteDownloadableEntity: MedicalNoteDownloadableEntity?
            _tmpMedicalNoteDownloadableEntity = _collectionMedicalNoteDownloadable[cursor.getString(_cursorIndexOfId)] as MedicalNoteDownloadableEntity?
            _item = AppointmentBasicEntity(_tmpAppointmentEntity,_tmpPatientEntity,_tmpDoctorEntity,_tmpMedicalNoteDownloadableEntity)
            _result.add(_item)
        }
        return _result
    }
}
