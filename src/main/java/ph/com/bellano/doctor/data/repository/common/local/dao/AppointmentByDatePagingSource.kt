/*
 * Pages appointment rows out of Room and joins each one with its patient, doctor, medical note,
 * downloadable note, orders, prescriptions, files and communication record. The base paging source
 * runs the page query and passes the cursor to convertRows, which walks it twice. The first pass
 * puts every distinct relation key into a local map. The AppointmentRelations loaders are then
 * handed those maps. The second pass builds one AppointmentDetailsEntity per row by looking its
 * keys up again. The maps live only for one convertRows call, so pages share no state, and the
 * loaders have to run between the two passes.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.CursorUtil.getColumnIndexOrThrow
import app.appointment.prefetch.AppointmentRelations
import app.entity.AppointmentDetailsEntity
import app.entity.AppointmentEntity
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.MedicalFileEntity
import app.entity.PatientEntity

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "REDUNDANT_PROJECTION",
    "REMOVAL",
)
/**
 * Supplies relations to convertRows, which passes it to every AppointmentRelations loader. query,
 * database and the table names go straight to LimitOffsetPagingSource, which invalidates this
 * source when any of those tables changes.
 */
public class AppointmentByDatePagingSource(
  query: RoomSQLiteQuery,
  public val relations: AppointmentRelations,
  database: RoomDatabase,
  vararg tables: String,
) : LimitOffsetPagingSource<AppointmentDetailsEntity>(query, database, *tables) {
  /**
   * Turns one page's cursor into details entities. Patient and doctor are keyed by the row's
   * patient_id and doctor_id, while notes, orders, prescriptions, files and communication are all
   * keyed by the appointment id.
   */
  public override fun convertRows(cursor: Cursor): List<AppointmentDetailsEntity> {
    // Column positions are resolved by name once, before any row is read, and
    // getColumnIndexOrThrow throws IllegalArgumentException if the query result lacks one of these
    // columns.
    val _cursorIndexOfId: Int = getColumnIndexOrThrow(cursor, "id")
    val _cursorIndexOfPatientId: Int = getColumnIndexOrThrow(cursor, "patient_id")
    val _cursorIndexOfDoctorId: Int = getColumnIndexOrThrow(cursor, "doctor_id")
    val _cursorIndexOfScheduleStartAt: Int = getColumnIndexOrThrow(cursor, "schedule_start_at")
    val _cursorIndexOfScheduleEndAt: Int = getColumnIndexOrThrow(cursor, "schedule_end_at")
    val _cursorIndexOfCompletedAt: Int = getColumnIndexOrThrow(cursor, "completed_at")
    val _cursorIndexOfCancelledAt: Int = getColumnIndexOrThrow(cursor, "cancelled_at")
    val _cursorIndexOfReason: Int = getColumnIndexOrThrow(cursor, "reason")
    val _cursorIndexOfStatus: Int = getColumnIndexOrThrow(cursor, "status")
    val _cursorIndexOfStatusDescription: Int = getColumnIndexOrThrow(cursor, "status_description")
    val _cursorIndexOfPatientAttended: Int = getColumnIndexOrThrow(cursor, "patient_attended")
    val _cursorIndexOfDoctorAttended: Int = getColumnIndexOrThrow(cursor, "doctor_attended")
    val _cursorIndexOfEarnings: Int = getColumnIndexOrThrow(cursor, "earnings")
    val _cursorIndexOfCreatedAt: Int = getColumnIndexOrThrow(cursor, "created_at")
    val _cursorIndexOfUpdatedAt: Int = getColumnIndexOrThrow(cursor, "updated_at")
    val _cursorIndexOfEncounterCompleted: Int = getColumnIndexOrThrow(cursor, "encounter_completed")
    val _cursorIndexOfCancellationReason: Int = getColumnIndexOrThrow(cursor, "cancellation_reason")
    val _cursorIndexOfConsultationType: Int = getColumnIndexOrThrow(cursor, "consultation_type")
    // Single-valued relations start with null placeholders. Because a map holds each key once,
    // three appointments with the same patient_id produce one patient key and one load for it.
    val _collectionPatient: ArrayMap<String, PatientEntity?> = ArrayMap()
    val _collectionDoctor: ArrayMap<String, DoctorEntity?> = ArrayMap()
    val _collectionMedicalNote: ArrayMap<String, MedicalNoteEntity?> = ArrayMap()
    val _collectionMedicalNoteDownloadable: ArrayMap<String, MedicalNoteDownloadableEntity?> = ArrayMap()
    // List relations start with an empty ArrayList per appointment id, so an appointment with no
    // orders, prescriptions or files ends up with an empty list, never null.
    val _collectionMedicalOrders: ArrayMap<String, ArrayList<MedicalOrderEntity>> = ArrayMap()
    val _collectionMedicalPrescriptions: ArrayMap<String, ArrayList<MedicalPrescriptionEntity>> = ArrayMap()
    val _collectionMedicalFiles: ArrayMap<String, ArrayList<MedicalFileEntity>> = ArrayMap()
    val _collectionAzureCommunications: ArrayMap<String, AzureCommunicationEntity?> = ArrayMap()
    // First pass: collect the relation keys so the related rows can be loaded in bulk
    while (cursor.moveToNext()) {
      // Putting a key that is already present just writes null over null, so repeated keys add no
      // extra entries.
      val _tmpKey: String = cursor.getString(_cursorIndexOfPatientId)
      _collectionPatient.put(_tmpKey, null)
      val _tmpKey_1: String = cursor.getString(_cursorIndexOfDoctorId)
      _collectionDoctor.put(_tmpKey_1, null)
      val _tmpKey_2: String = cursor.getString(_cursorIndexOfId)
      _collectionMedicalNote.put(_tmpKey_2, null)
      val _tmpKey_3: String = cursor.getString(_cursorIndexOfId)
      _collectionMedicalNoteDownloadable.put(_tmpKey_3, null)
      val _tmpKey_4: String = cursor.getString(_cursorIndexOfId)
      // The containsKey check keeps the first list for a repeated id instead of replacing it, and
      // the second pass hands that same list instance to every row with that id.
      if (!_collectionMedicalOrders.containsKey(_tmpKey_4)) {
        _collectionMedicalOrders.put(_tmpKey_4, ArrayList())
      }
      val _tmpKey_5: String = cursor.getString(_cursorIndexOfId)
      if (!_collectionMedicalPrescriptions.containsKey(_tmpKey_5)) {
        _collectionMedicalPrescriptions.put(_tmpKey_5, ArrayList())
      }
      val _tmpKey_6: String = cursor.getString(_cursorIndexOfId)
      if (!_collectionMedicalFiles.containsKey(_tmpKey_6)) {
        _collectionMedicalFiles.put(_tmpKey_6, ArrayList())
      }
      val _tmpKey_7: String = cursor.getString(_cursorIndexOfId)
      _collectionAzureCommunications.put(_tmpKey_7, null)
    }
    // Rewinds to before the first row so the second loop starts again at the top. Without it
    // moveToNext would return false at once and the page would come back empty.
    cursor.moveToPosition(-1)
    // The casts only drop the nullable value type that the loaders' signatures require. A key
    // still mapped to null after its loader runs turns into a null relation in the built entity.
    AppointmentRelations.loadPatients(relations, _collectionPatient as ArrayMap<String, PatientEntity>)
    AppointmentRelations.loadDoctors(relations, _collectionDoctor as ArrayMap<String, DoctorEntity>)
    AppointmentRelations.loadMedicalNotes(relations, _collectionMedicalNote as ArrayMap<String, MedicalNoteEntity>)
    AppointmentRelations.loadMedicalNoteDownloadables(relations, _collectionMedicalNoteDownloadable as ArrayMap<String, MedicalNoteDownloadableEntity>)
    AppointmentRelations.loadMedicalOrders(relations, _collectionMedicalOrders as ArrayMap<String, ArrayList<MedicalOrderEntity>>)
    AppointmentRelations.loadMedicalPrescriptions(relations, _collectionMedicalPrescriptions as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
    AppointmentRelations.loadMedicalFiles(relations, _collectionMedicalFiles as ArrayMap<String, ArrayList<MedicalFileEntity>>)
    AppointmentRelations.loadAzureCommunications(relations, _collectionAzureCommunications as ArrayMap<String, AzureCommunicationEntity>)
    // Capacity is the cursor's row count, so the list holds one entry per row of this page,
    // duplicates included.
    val _result: MutableList<AppointmentDetailsEntity> = ArrayList<AppointmentDetailsEntity>(cursor.getCount())
    while (cursor.moveToNext()) {
      val _tmpItem: AppointmentDetailsEntity
      val _tmpAppointment: AppointmentEntity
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
      // Nullable columns are checked with isNull first so a NULL becomes null rather than whatever
      // getLong would return for it.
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
      // reason, status and status_description are read as non-null Strings, unlike the nullable
      // encounter_completed and cancellation_reason further down.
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
      // Stored integers map to Boolean with any non-zero value true: 1 and 2 both give true, 0
      // gives false, and NULL stays null.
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
      // Arguments are positional, so their order must match the AppointmentEntity constructor.
      // Swapping two same-typed values such as status and statusDescription would compile and
      // store them in the wrong fields.
      _tmpAppointment = AppointmentEntity(_tmpId,_tmpPatientId,_tmpDoctorId,_tmpScheduleStartAt,_tmpScheduleEndAt,_tmpCompletedAt,_tmpCancelledAt,_tmpReason,_tmpStatus,_tmpStatusDescription,_tmpPatientAttended,_tmpDoctorAttended,_tmpEarnings,_tmpCreatedAt,_tmpUpdatedAt,_tmpEncounterCompleted,_tmpCancellationReason,_tmpConsultationType)
      val _tmpPatient: PatientEntity?
      val _tmpKey_8: String
      // Relation keys are read again from the same columns the first pass used, so each lookup
      // targets a key that pass inserted.
      _tmpKey_8 = cursor.getString(_cursorIndexOfPatientId)
      // get returns the loaded patient, or null if the placeholder was left unfilled.
      _tmpPatient = _collectionPatient.get(_tmpKey_8)
      val _tmpDoctor: DoctorEntity?
      val _tmpKey_9: String
      _tmpKey_9 = cursor.getString(_cursorIndexOfDoctorId)
      _tmpDoctor = _collectionDoctor.get(_tmpKey_9)
      val _tmpMedicalNote: MedicalNoteEntity?
      val _tmpKey_10: String
      _tmpKey_10 = cursor.getString(_cursorIndexOfId)
      _tmpMedicalNote = _collectionMedicalNote.get(_tmpKey_10)
      val _tmpMedicalNoteDownloadable: MedicalNoteDownloadableEntity?
      val _tmpKey_11: String
      _tmpKey_11 = cursor.getString(_cursorIndexOfId)
      _tmpMedicalNoteDownloadable = _collectionMedicalNoteDownloadable.get(_tmpKey_11)
      val _tmpMedicalOrdersCollection: ArrayList<MedicalOrderEntity>
      val _tmpKey_12: String
      _tmpKey_12 = cursor.getString(_cursorIndexOfId)
      // getValue returns the list created in the first pass for this id. It throws
      // NoSuchElementException only if the key is no longer in the map.
      _tmpMedicalOrdersCollection = _collectionMedicalOrders.getValue(_tmpKey_12)
      val _tmpMedicalPrescriptionsCollection: ArrayList<MedicalPrescriptionEntity>
      val _tmpKey_13: String
      _tmpKey_13 = cursor.getString(_cursorIndexOfId)
      _tmpMedicalPrescriptionsCollection = _collectionMedicalPrescriptions.getValue(_tmpKey_13)
      val _tmpMedicalFilesCollection: ArrayList<MedicalFileEntity>
      val _tmpKey_14: String
      _tmpKey_14 = cursor.getString(_cursorIndexOfId)
      _tmpMedicalFilesCollection = _collectionMedicalFiles.getValue(_tmpKey_14)
      val _tmpAzureCommunication: AzureCommunicationEntity?
      val _tmpKey_15: String
      _tmpKey_15 = cursor.getString(_cursorIndexOfId)
      _tmpAzureCommunication = _collectionAzureCommunications.get(_tmpKey_15)
      // Rows with the same appointment id receive the same list objects, so changing one row's
      // orders list changes the other's too.
      _tmpItem = AppointmentDetailsEntity(_tmpAppointment,_tmpPatient,_tmpDoctor,_tmpMedicalNote,_tmpMedicalNoteDownloadable,_tmpMedicalOrdersCollection,_tmpMedicalPrescriptionsCollection,_tmpMedicalFilesCollection,_tmpAzureCommunication)
      _result.add(_tmpItem)
    }
    return _result
  }
}
