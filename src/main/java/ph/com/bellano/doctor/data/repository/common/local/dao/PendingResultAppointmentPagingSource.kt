/*
 * Turns one page of appointment rows from a Room limit/offset query into AppointmentDetailsEntity
 * objects, each holding the appointment and eight related pieces. Patient and doctor are keyed by
 * the row's patient_id and doctor_id. The medical note, downloadable note and communication entry
 * are single nullable values keyed by the appointment id. Orders, prescriptions and attached files
 * are lists keyed by the appointment id. convertRows makes a first pass that seeds one map per
 * relation, passes each map to its AppointmentRelations loader, rewinds, and then builds every
 * item from the cursor row plus the map values stored under that row's keys.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil
import app.appointment.prefetch.AppointmentRelations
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

/**
 * Paging, limit/offset queries and invalidation on the listed tables come from
 * LimitOffsetPagingSource; this class only overrides convertRows. relationLoader is the single
 * instance passed to all eight loader calls for every page.
 */
class PendingResultAppointmentPagingSource(
    sourceQuery: RoomSQLiteQuery,
    val relationLoader: AppointmentRelations,
    db: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(
    sourceQuery,
    db,
    *tables
) {
    /**
     * Produces one AppointmentDetailsEntity per cursor row, in cursor order. For an empty page
     * both loops are skipped, every loader receives an empty map, and an empty list is returned.
     */
    override fun convertRows(cursor: Cursor): List<AppointmentDetailsEntity> {
        // All eighteen columns are looked up by name before any row is read, so a query missing
        // any one of them throws for the whole page rather than for a single row.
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
        // map[0 -> String, 1 -> MedicalNoteEntity]
        val _collectionMedicalNoteEntity = ArrayMap<String, Any>()
        // map[0 -> String, 1 -> MedicalNoteDownloadableEntity]
        val _collectionMedicalNoteDownloadable = ArrayMap<String,Any>()
        // map[0 -> String, 1 -> ArrayList<MedicalOrderEntity>]
        val _collectionMedicalOrders = ArrayMap<String, Any>()
        // map[0 -> String, 1 -> ArrayList<MedicalPrescriptionEntity>]
        val _collectionMedicalPrescriptions = ArrayMap<String, Any>()
        // map[0 -> String, 1 -> ArrayList<MedicalFileEntity>]
        val _collectionMedicalAttachedFiles = ArrayMap<String, Any>()
        // map[0 -> String, 1 -> AzureCommunicationEntity]
        val _collectionAzureCommunication = ArrayMap<String, Any>()
        // The first pass only seeds keys and reads no row values into items. Repeated ids collapse
        // to one key per map, so the loaders each see a distinct set of ids.
        while (cursor.moveToNext()) {
            _collectionPatientEntity.put(cursor.getString(_cursorIndexOfPatientId), null)

            _collectionDoctorEntity.put(cursor.getString(_cursorIndexOfDoctorId), null)

            // The note, downloadable note and communication maps below all use the appointment id
            // as the key, so every row gets its own slot in each.
            _collectionMedicalNoteEntity.put(cursor.getString(_cursorIndexOfId), null)

            _collectionMedicalNoteDownloadable.put(cursor.getString(_cursorIndexOfId), null)

            // The containsKey check means a repeated appointment id keeps the list already stored
            // instead of receiving a fresh one. Every id is seeded with an empty list, so an
            // appointment with no orders ends up with an empty list rather than null.
            val _tmpKey_4: String = cursor.getString(_cursorIndexOfId)
            if (!_collectionMedicalOrders.containsKey(_tmpKey_4)) {
                _collectionMedicalOrders.put(_tmpKey_4, ArrayList<MedicalOrderEntity>())
            }

            // Same seeding as for orders; the prescriptions map is a separate map with its own
            // lists.
            val _tmpKey_5: String = cursor.getString(_cursorIndexOfId)
            if (!_collectionMedicalPrescriptions.containsKey(_tmpKey_5)) {
                _collectionMedicalPrescriptions.put(_tmpKey_5, ArrayList<MedicalPrescriptionEntity>())
            }

            // Same seeding for attached files.
            val _tmpKey_6: String = cursor.getString(_cursorIndexOfId)
            if (!_collectionMedicalAttachedFiles.containsKey(_tmpKey_6)) {
                _collectionMedicalAttachedFiles.put(_tmpKey_6, ArrayList<MedicalFileEntity>())
            }
            _collectionAzureCommunication.put(cursor.getString(_cursorIndexOfId), null)
        }
        // Rewinds to before the first row so that the second loop, which starts with moveToNext,
        // sees every row again; without it the result would be empty.
        cursor.moveToPosition(-1)
        // The loaders run only after the first pass has seeded every map, and each receives only
        // its own map. The casts change only the generic type; the same map objects are read back
        // in the second pass.
        AppointmentRelations.loadPatients(this@PendingResultAppointmentPagingSource.relationLoader, _collectionPatientEntity as ArrayMap<String, PatientEntity>)
        AppointmentRelations.loadDoctors(this@PendingResultAppointmentPagingSource.relationLoader, _collectionDoctorEntity as ArrayMap<String, DoctorEntity>)
        AppointmentRelations.loadMedicalNotes(this@PendingResultAppointmentPagingSource.relationLoader, _collectionMedicalNoteEntity as ArrayMap<String, MedicalNoteEntity>)
        AppointmentRelations.loadMedicalNoteDownloadables(this@PendingResultAppointmentPagingSource.relationLoader, _collectionMedicalNoteDownloadable as ArrayMap<String, MedicalNoteDownloadableEntity>)
        // The three list maps are passed with their seeded lists already in place, and the second
        // pass reads whatever list is stored under each id after the loader returns.
        AppointmentRelations.loadMedicalOrders(this@PendingResultAppointmentPagingSource.relationLoader, _collectionMedicalOrders as ArrayMap<String, ArrayList<MedicalOrderEntity>>)
        AppointmentRelations.loadMedicalPrescriptions(this@PendingResultAppointmentPagingSource.relationLoader, _collectionMedicalPrescriptions as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
        AppointmentRelations.loadMedicalFiles(this@PendingResultAppointmentPagingSource.relationLoader, _collectionMedicalAttachedFiles as ArrayMap<String, ArrayList<MedicalFileEntity>>)
        AppointmentRelations.loadAzureCommunications(this@PendingResultAppointmentPagingSource.relationLoader, _collectionAzureCommunication as ArrayMap<String, AzureCommunicationEntity>)
        // Presized to the page's row count because exactly one item is added per row.
        val _result = ArrayList<AppointmentDetailsEntity>(cursor.count)
        while (cursor.moveToNext()) {
            val _item: AppointmentDetailsEntity
            val _tmpAppointmentEntity: AppointmentEntity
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
            // The integer flag is mapped as follows: null stays null, 0 becomes false, and any
            // other value becomes true.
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
            val _tmpConsultationType: String
            _tmpConsultationType = cursor.getString(_cursorIndexOfConsultationType)
            // Arguments are positional and follow AppointmentEntity's constructor order. Values of
            // the same type, such as the two schedule timestamps or the two nullable strings,
            // would compile even if swapped.
            _tmpAppointmentEntity = AppointmentEntity(_tmpId,_tmpPatientId,_tmpDoctorId,_tmpScheduleStartAt,_tmpScheduleEndAt,_tmpCompletedAt,_tmpCancelledAt,_tmpReason,_tmpStatus,_tmpStatusDescription,_tmpPatientAttended,_tmpDoctorAttended,_tmpEarnings,_tmpCreatedAt,_tmpUpdatedAt,_tmpEncounterCompleted,_tmpCancellationReason,_tmpConsultationType)
            // Single relations use a plain indexed lookup, so a key that still maps to null after
            // loading gives a null field in the item.
            val _tmpPatientEntity: PatientEntity?
            _tmpPatientEntity = _collectionPatientEntity[cursor.getString(_cursorIndexOfPatientId)] as PatientEntity?
            val _tmpDoctorEntity: DoctorEntity?
            _tmpDoctorEntity = _collectionDoctorEntity[cursor.getString(_cursorIndexOfDoctorId)] as DoctorEntity?
            val _tmpMedicalNoteEntity: MedicalNoteEntity?
            _tmpMedicalNoteEntity = _collectionMedicalNoteEntity[cursor.getString(_cursorIndexOfId)] as MedicalNoteEntity?
            val _tmpMedicalNoteDownloadableEntity: MedicalNoteDownloadableEntity?
            _tmpMedicalNoteDownloadableEntity = _collectionMedicalNoteDownloadable[cursor.getString(_cursorIndexOfId)] as MedicalNoteDownloadableEntity?
            val _tmpMedicalOrdersCollection: ArrayList<MedicalOrderEntity>
            // getValue throws if the key is absent. The first pass put a list under every
            // appointment id, so the key is present unless a loader removed it. Rows with the same
            // id receive the same ArrayList instance.
            _tmpMedicalOrdersCollection = _collectionMedicalOrders.getValue(cursor.getString(_cursorIndexOfId)) as ArrayList<MedicalOrderEntity>
            val _tmpMedicalPrescriptionsCollection: ArrayList<MedicalPrescriptionEntity>
            _tmpMedicalPrescriptionsCollection = _collectionMedicalPrescriptions.getValue(cursor.getString(_cursorIndexOfId)) as ArrayList<MedicalPrescriptionEntity>
            val _tmpMedicalAttachedFilesCollection: ArrayList<MedicalFileEntity>
            _tmpMedicalAttachedFilesCollection = _collectionMedicalAttachedFiles.getValue(cursor.getString(_cursorIndexOfId)) as ArrayList<MedicalFileEntity>
            // The communication entry is nullable and is read under the appointment id, like the
            // two note maps.
            val _tmpAzureCommunicationEntity: AzureCommunicationEntity?
            _tmpAzureCommunicationEntity = _collectionAzureCommunication[cursor.getString(_cursorIndexOfId)] as AzureCommunicationEntity?
            _item = AppointmentDetailsEntity(_tmpAppointmentEntity,_tmpPatientEntity,_tmpDoctorEntity,_tmpMedicalNoteEntity,_tmpMedicalNoteDownloadableEntity,_tmpMedicalOrdersCollection,_tmpMedicalPrescriptionsCollection,_tmpMedicalAttachedFilesCollection,_tmpAzureCommunicationEntity)
            // Items are added in cursor order, so the page keeps the ordering of the source query.
            _result.add(_item)
        }
        return _result
    }
}
