/*
 * Runs one prepared Room query against the database held by an AppointmentRelations and turns its
 * rows into a result chosen by an integer type code. The result can be appointment details (a list
 * or a single row), a basic appointment view, medical files, or a single Int, Long or String. call
 * dispatches on type. The row-mapping variants first collect every key from the cursor, let
 * AppointmentRelations load related rows into those key maps, then rewind and build entities from
 * the filled maps. All variants except 4 and 10 read inside a database transaction that commits
 * only after the result is built. The query is released at the end of call, or in finalize for
 * types 1, 5, 7, 8, 11, 14 and 15.
 */
package app.appointment.prefetch

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.entity.AppointmentBasicEntity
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
import java.util.concurrent.Callable

/**
 * Wraps one bound query so it can be passed wherever a Callable is accepted. The result is typed
 * Any? because its runtime type depends on type, so callers must cast it. For example, type 0
 * returns an ArrayList of AppointmentDetailsEntity, type 1 an Int, type 4 a String or null, and
 * type 13 a MedicalFileEntity or null.
 */
class AppointmentQuery(
  `value`: AppointmentRelations,
  query: RoomSQLiteQuery,
  type: Int
) : Callable<Any?> {
  /**
   * Selects the variant that call runs. 0 and any value outside 0..15 load all appointment
   * details. 1, 5, 8, 11, 14 and 15 read an Int. 2 lists medical files; 3 maps the first basic
   * appointment; 4 and 10 read a nullable String; 6 and 7 map the first detailed appointment; 9
   * reads a nullable Long; 12 a nullable Int; 13 the first medical file. The same value also
   * decides whether query is released in call or in finalize.
   */
  private val type: Int

  /**
   * Supplies the database that every variant reads, and is handed to the AppointmentRelations
   * loaders that fill the relation maps.
   */
  private val dao: AppointmentRelations

  /**
   * The prepared statement with its arguments already bound. Every variant reads it, and it is
   * released once: by the code path in call for some types, by finalize for the others.
   */
  private val query: RoomSQLiteQuery

  init {
    this.type = type
    dao = `value`
    this.query = query
  }

  /**
   * Runs the variant selected by type and returns its result as Any?. If a column lookup or cursor
   * read throws, the finally blocks still close the cursor, release query where that variant does,
   * and end the transaction. The transaction then rolls back, because setTransactionSuccessful was
   * never reached.
   */
  public override fun call(): Any? {
    when (type) {
      // Type 0 shares loadAppointments with the else branch, so it returns an ArrayList that is
      // empty, not null, when no row matches.
      0 -> {
        return loadAppointments()
      }
      1 -> {
        // Every Int variant shares scalarInt, which leaves query open. finalize releases it for
        // all six of these types, so one instance can run call more than once.
        return scalarInt()
      }
      2 -> {
        val _dao_2: AppointmentRelations = dao
        // The transaction is opened before the query runs, so reading and committing form one
        // unit. If mapping throws, the outer finally's endTransaction rolls it back.
        _dao_2.database.beginTransaction()
        try {
          val _cursor: Cursor = DBUtil.query(_dao_2.database, query, false, null)
          try {
            // Column positions are resolved once by name before the loop. getColumnIndexOrThrow
            // throws when the query selects no column with that name, so the SELECT must include
            // all nine columns, in any order.
            val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
            val _cursorIndexOfAppointmentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "appointment_id")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "type")
            val _cursorIndexOfFilename: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "filename")
            val _cursorIndexOfRemotePath: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "remote_path")
            val _cursorIndexOfDownloadId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "download_id")
            val _cursorIndexOfDownloadBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "download_bytes")
            val _cursorIndexOfDownloadBytesTotal: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "download_bytes_total")
            val _cursorIndexOfDownloadLocalPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
                "download_local_path")
            // The list is sized to the row count up front, so adding rows never grows it; zero
            // rows give an empty list.
            val _result: ArrayList<MedicalFileEntity> = ArrayList(_cursor.getCount())
            while (_cursor.moveToNext()) {
              // id, appointment_id, type, filename and remote_path are read into non-null String
              // values without an isNull check, so the query must not return NULL in these
              // columns.
              val _tmpId: String = _cursor.getString(_cursorIndexOfId)
              val _tmpAppointmentId: String = _cursor.getString(_cursorIndexOfAppointmentId)
              val _tmpType: String = _cursor.getString(_cursorIndexOfType)
              val _tmpFilename: String = _cursor.getString(_cursorIndexOfFilename)
              val _tmpRemotePath: String = _cursor.getString(_cursorIndexOfRemotePath)
              // download_id is checked with isNull first, so an SQL NULL becomes null instead of a
              // number read by getLong.
              val _tmpDownloadId: Long?
              if (_cursor.isNull(_cursorIndexOfDownloadId)) {
                _tmpDownloadId = null
              } else {
                _tmpDownloadId = _cursor.getLong(_cursorIndexOfDownloadId)
              }
              // The two byte counters are read without a null check and stored as plain Long
              // values.
              val _tmpDownloadBytes: Long = _cursor.getLong(_cursorIndexOfDownloadBytes)
              val _tmpDownloadBytesTotal: Long = _cursor.getLong(_cursorIndexOfDownloadBytesTotal)
              val _tmpDownloadLocalPath: String?
              if (_cursor.isNull(_cursorIndexOfDownloadLocalPath)) {
                _tmpDownloadLocalPath = null
              } else {
                _tmpDownloadLocalPath = _cursor.getString(_cursorIndexOfDownloadLocalPath)
              }
              // Argument order must follow the MedicalFileEntity constructor: the five strings,
              // then download id, both byte counts and the local path.
              val _item: MedicalFileEntity = MedicalFileEntity(_tmpId, _tmpAppointmentId, _tmpType,
                  _tmpFilename, _tmpRemotePath, _tmpDownloadId, _tmpDownloadBytes,
                  _tmpDownloadBytesTotal, _tmpDownloadLocalPath)
              _result.add(_item)
            }
            // The transaction is marked successful only after every row has been mapped, so the
            // commit in endTransaction covers the whole read.
            _dao_2.database.setTransactionSuccessful()
            return _result
          } finally {
            // The inner finally closes the cursor and releases query before the outer finally ends
            // the transaction, so the statement is given back even when mapping throws.
            _cursor.close()
            // Room takes the query back here, so a type 2 instance serves a single call; a second
            // call would run a query that was already released.
            query.release()
          }
        } finally {
          _dao_2.database.endTransaction()
        }
      }
      // Builds one AppointmentBasicEntity from the first row, attaching its patient, doctor and
      // downloadable note. Later rows still add keys to the relation maps, so their related rows
      // are loaded, but those rows are never mapped.
      3 -> {
        val _dao_3: AppointmentRelations = dao
        _dao_3.database.beginTransaction()
        try {
          val _cursor_1: Cursor = DBUtil.query(_dao_3.database, query, true, null)
          try {
            val _cursorIndexOfId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1, "id")
            val _cursorIndexOfPatientId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "patient_id")
            val _cursorIndexOfDoctorId_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "doctor_id")
            val _cursorIndexOfScheduleStartAt_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "schedule_start_at")
            val _cursorIndexOfScheduleEndAt_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "schedule_end_at")
            val _cursorIndexOfCompletedAt_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "completed_at")
            val _cursorIndexOfCancelledAt_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "cancelled_at")
            val _cursorIndexOfReason_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1, "reason")
            val _cursorIndexOfStatus_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1, "status")
            val _cursorIndexOfStatusDescription_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "status_description")
            val _cursorIndexOfPatientAttended_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "patient_attended")
            val _cursorIndexOfDoctorAttended_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "doctor_attended")
            val _cursorIndexOfEarnings_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "earnings")
            val _cursorIndexOfCreatedAt_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "created_at")
            val _cursorIndexOfUpdatedAt_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "updated_at")
            val _cursorIndexOfEncounterCompleted_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "encounter_completed")
            val _cursorIndexOfCancellationReason_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "cancellation_reason")
            val _cursorIndexOfConsultationType_1: Int = CursorUtil.getColumnIndexOrThrow(_cursor_1,
                "consultation_type")
            // Every map starts with each key set to null. After the loaders run, the lookups below
            // read whatever value each key holds, and a key still null yields a null relation.
            val _collectionPatient_1: MutableMap<String, PatientEntity?> = ArrayMap()
            val _collectionDoctors_1: MutableMap<String, DoctorEntity?> = ArrayMap()
            val _collectionDownloadableNote: MutableMap<String,
                MedicalNoteDownloadableEntity?> = ArrayMap()
            // The first pass over all rows only collects keys: patient and doctor by their foreign
            // ids, the downloadable note by appointment id. Duplicate ids merge into one entry.
            // For example, rows with patient_id p1, p1, p2 leave two keys, and each patient is
            // requested once.
            while (_cursor_1.moveToNext()) {
              val _tmpKey_8: String = _cursor_1.getString(_cursorIndexOfPatientId_1)
              _collectionPatient_1.put(_tmpKey_8, null)
              val _tmpKey_9: String = _cursor_1.getString(_cursorIndexOfDoctorId_1)
              _collectionDoctors_1.put(_tmpKey_9, null)
              val _tmpKey_10: String = _cursor_1.getString(_cursorIndexOfId_1)
              _collectionDownloadableNote.put(_tmpKey_10, null)
            }
            // Rewinds to before the first row after the key pass. The loaders below run while the
            // cursor sits there, and moveToFirst then selects the row to map.
            _cursor_1.moveToPosition(-1)
            // The cast succeeds because each map was created as an ArrayMap. Generic arguments are
            // not checked at run time, so the null placeholders reach the loader unchanged.
            AppointmentRelations.loadPatients(_dao_3, _collectionPatient_1 as ArrayMap<String, PatientEntity>)
            AppointmentRelations.loadDoctors(_dao_3, _collectionDoctors_1 as ArrayMap<String, DoctorEntity>)
            AppointmentRelations.loadMedicalNoteDownloadables(_dao_3, _collectionDownloadableNote as ArrayMap<String, MedicalNoteDownloadableEntity>)
            val _result_1: AppointmentBasicEntity?
            if (_cursor_1.moveToFirst()) {
              val _tmpId_1: String = _cursor_1.getString(_cursorIndexOfId_1)
              val _tmpPatientId_1: String = _cursor_1.getString(_cursorIndexOfPatientId_1)
              val _tmpDoctorId_1: String = _cursor_1.getString(_cursorIndexOfDoctorId_1)
              val _tmpScheduleStartAt_1: Long = _cursor_1.getLong(_cursorIndexOfScheduleStartAt_1)
              val _tmpScheduleEndAt_1: Long = _cursor_1.getLong(_cursorIndexOfScheduleEndAt_1)
              val _tmpCompletedAt_1: Long?
              if (_cursor_1.isNull(_cursorIndexOfCompletedAt_1)) {
                _tmpCompletedAt_1 = null
              } else {
                _tmpCompletedAt_1 = _cursor_1.getLong(_cursorIndexOfCompletedAt_1)
              }
              val _tmpCancelledAt_1: Long?
              if (_cursor_1.isNull(_cursorIndexOfCancelledAt_1)) {
                _tmpCancelledAt_1 = null
              } else {
                _tmpCancelledAt_1 = _cursor_1.getLong(_cursorIndexOfCancelledAt_1)
              }
              // reason, status, status_description and consultation_type become non-null String
              // values without an isNull check, so these columns must not be NULL in the result.
              val _tmpReason_1: String = _cursor_1.getString(_cursorIndexOfReason_1)
              val _tmpStatus_1: String = _cursor_1.getString(_cursorIndexOfStatus_1)
              val _tmpStatusDescription_1: String = _cursor_1.getString(_cursorIndexOfStatusDescription_1)
              // The flag is stored as an integer. NULL gives null, 0 gives false, and any other
              // value gives true, so both 1 and 2 read as true.
              val _tmpPatientAttended_1: Boolean?
              val _tmp_2: Int?
              if (_cursor_1.isNull(_cursorIndexOfPatientAttended_1)) {
                _tmp_2 = null
              } else {
                _tmp_2 = _cursor_1.getInt(_cursorIndexOfPatientAttended_1)
              }
              _tmpPatientAttended_1 = _tmp_2?.let { it != 0 }
              val _tmpDoctorAttended_1: Boolean?
              val _tmp_3: Int?
              if (_cursor_1.isNull(_cursorIndexOfDoctorAttended_1)) {
                _tmp_3 = null
              } else {
                _tmp_3 = _cursor_1.getInt(_cursorIndexOfDoctorAttended_1)
              }
              _tmpDoctorAttended_1 = _tmp_3?.let { it != 0 }
              // earnings is read with getDouble only when the column is not NULL; otherwise it is
              // null.
              val _tmpEarnings_1: Double?
              if (_cursor_1.isNull(_cursorIndexOfEarnings_1)) {
                _tmpEarnings_1 = null
              } else {
                _tmpEarnings_1 = _cursor_1.getDouble(_cursorIndexOfEarnings_1)
              }
              val _tmpCreatedAt_1: Long?
              if (_cursor_1.isNull(_cursorIndexOfCreatedAt_1)) {
                _tmpCreatedAt_1 = null
              } else {
                _tmpCreatedAt_1 = _cursor_1.getLong(_cursorIndexOfCreatedAt_1)
              }
              val _tmpUpdatedAt_1: Long?
              if (_cursor_1.isNull(_cursorIndexOfUpdatedAt_1)) {
                _tmpUpdatedAt_1 = null
              } else {
                _tmpUpdatedAt_1 = _cursor_1.getLong(_cursorIndexOfUpdatedAt_1)
              }
              val _tmpEncounterCompleted_1: String?
              if (_cursor_1.isNull(_cursorIndexOfEncounterCompleted_1)) {
                _tmpEncounterCompleted_1 = null
              } else {
                _tmpEncounterCompleted_1 = _cursor_1.getString(_cursorIndexOfEncounterCompleted_1)
              }
              val _tmpCancellationReason_1: String?
              if (_cursor_1.isNull(_cursorIndexOfCancellationReason_1)) {
                _tmpCancellationReason_1 = null
              } else {
                _tmpCancellationReason_1 = _cursor_1.getString(_cursorIndexOfCancellationReason_1)
              }
              val _tmpConsultationType_1: String = _cursor_1.getString(_cursorIndexOfConsultationType_1)
              val _tmpAppointment_1: AppointmentEntity = AppointmentEntity(_tmpId_1,
                  _tmpPatientId_1, _tmpDoctorId_1, _tmpScheduleStartAt_1, _tmpScheduleEndAt_1,
                  _tmpCompletedAt_1, _tmpCancelledAt_1, _tmpReason_1, _tmpStatus_1,
                  _tmpStatusDescription_1, _tmpPatientAttended_1, _tmpDoctorAttended_1,
                  _tmpEarnings_1, _tmpCreatedAt_1, _tmpUpdatedAt_1, _tmpEncounterCompleted_1,
                  _tmpCancellationReason_1, _tmpConsultationType_1)
              // Relations are looked up by the same columns used as keys in the first pass, so
              // each lookup hits a key the map already holds.
              val _tmpPatientRelation_1: PatientEntity? = _collectionPatient_1.get(_cursor_1.getString(_cursorIndexOfPatientId_1))
              val _tmpDoctorRelation_1: DoctorEntity? = _collectionDoctors_1.get(_cursor_1.getString(_cursorIndexOfDoctorId_1))
              val _tmpDownloadableNoteRelation: MedicalNoteDownloadableEntity? =
                  _collectionDownloadableNote.get(_cursor_1.getString(_cursorIndexOfId_1))
              _result_1 = AppointmentBasicEntity(_tmpAppointment_1, _tmpPatientRelation_1,
                  _tmpDoctorRelation_1, _tmpDownloadableNoteRelation)
            } else {
              _result_1 = null
            }
            // Committed after the entity and its three relations are built.
            _dao_3.database.setTransactionSuccessful()
            return _result_1
          } finally {
            _cursor_1.close()
            // The query is released at the end of this variant, so a type 3 instance serves one
            // call.
            query.release()
          }
        } finally {
          _dao_3.database.endTransaction()
        }
      }
      4 -> {
        // Reads a nullable String from column 0 of the first row, with no transaction around the
        // read. An empty result and an SQL NULL both give null, so a caller cannot tell them
        // apart.
        val _dao_4: AppointmentRelations = dao
        val _cursor_2: Cursor = DBUtil.query(_dao_4.database, query, false, null)
        try {
          val _result_2: String?
          if (_cursor_2.moveToFirst()) {
            if (_cursor_2.isNull(0)) {
              _result_2 = null
            } else {
              _result_2 = _cursor_2.getString(0)
            }
          } else {
            _result_2 = null
          }
          return _result_2
        } finally {
          // The cursor is closed before the query is released, and both happen even when the read
          // throws.
          _cursor_2.close()
          query.release()
        }
      }
      5 -> {
        return scalarInt()
      }
      6 -> {
        // Types 6 and 7 share loadAppointmentDetail and produce the same result. They differ only
        // in when query is released: type 6 at the end of that method, type 7 in finalize.
        return loadAppointmentDetail()
      }
      7 -> {
        return loadAppointmentDetail()
      }
      8 -> {
        return scalarInt()
      }
      9 -> {
        // Reads column 0 of the first row as a nullable Long inside a transaction. No row and an
        // SQL NULL both yield null, whereas scalarInt returns 0 when there is no row.
        val _dao_9: AppointmentRelations = dao
        _dao_9.database.beginTransaction()
        try {
          val _cursor_3: Cursor = DBUtil.query(_dao_9.database, query, false, null)
          try {
            val _result_3: Long?
            if (_cursor_3.moveToFirst()) {
              if (_cursor_3.isNull(0)) {
                _result_3 = null
              } else {
                _result_3 = _cursor_3.getLong(0)
              }
            } else {
              _result_3 = null
            }
            _dao_9.database.setTransactionSuccessful()
            return _result_3
          } finally {
            _cursor_3.close()
            query.release()
          }
        } finally {
          _dao_9.database.endTransaction()
        }
      }
      // Reads the same way as type 4: column 0 of the first row as a nullable String, outside any
      // transaction, releasing query afterwards.
      10 -> {
        val _dao_10: AppointmentRelations = dao
        val _cursor_4: Cursor = DBUtil.query(_dao_10.database, query, false, null)
        try {
          val _result_4: String?
          if (_cursor_4.moveToFirst()) {
            if (_cursor_4.isNull(0)) {
              _result_4 = null
            } else {
              _result_4 = _cursor_4.getString(0)
            }
          } else {
            _result_4 = null
          }
          return _result_4
        } finally {
          _cursor_4.close()
          query.release()
        }
      }
      11 -> {
        return scalarInt()
      }
      12 -> {
        // Like type 9, but the value is read with getInt into a nullable Int; no row and an SQL
        // NULL both yield null.
        val _dao_12: AppointmentRelations = dao
        _dao_12.database.beginTransaction()
        try {
          val _cursor_5: Cursor = DBUtil.query(_dao_12.database, query, false, null)
          try {
            val _result_5: Int?
            if (_cursor_5.moveToFirst()) {
              if (_cursor_5.isNull(0)) {
                _result_5 = null
              } else {
                _result_5 = _cursor_5.getInt(0)
              }
            } else {
              _result_5 = null
            }
            _dao_12.database.setTransactionSuccessful()
            return _result_5
          } finally {
            _cursor_5.close()
            query.release()
          }
        } finally {
          _dao_12.database.endTransaction()
        }
      }
      13 -> {
        // Maps only the first row to a MedicalFileEntity, following the same column rules as type
        // 2. It returns null when no row matches, where type 2 would return an empty list.
        val _dao_13: AppointmentRelations = dao
        _dao_13.database.beginTransaction()
        try {
          val _cursor_6: Cursor = DBUtil.query(_dao_13.database, query, false, null)
          try {
            val _cursorIndexOfId_2: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6, "id")
            val _cursorIndexOfAppointmentId: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6,
                "appointment_id")
            val _cursorIndexOfType: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6, "type")
            val _cursorIndexOfFilename: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6, "filename")
            val _cursorIndexOfRemotePath: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6,
                "remote_path")
            val _cursorIndexOfDownloadId: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6,
                "download_id")
            val _cursorIndexOfDownloadBytes: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6,
                "download_bytes")
            val _cursorIndexOfDownloadBytesTotal: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6,
                "download_bytes_total")
            val _cursorIndexOfDownloadLocalPath: Int = CursorUtil.getColumnIndexOrThrow(_cursor_6,
                "download_local_path")
            val _result_6: MedicalFileEntity?
            if (_cursor_6.moveToFirst()) {
              val _tmpId_2: String = _cursor_6.getString(_cursorIndexOfId_2)
              val _tmpAppointmentId: String = _cursor_6.getString(_cursorIndexOfAppointmentId)
              val _tmpType: String = _cursor_6.getString(_cursorIndexOfType)
              val _tmpFilename: String = _cursor_6.getString(_cursorIndexOfFilename)
              val _tmpRemotePath: String = _cursor_6.getString(_cursorIndexOfRemotePath)
              val _tmpDownloadId: Long?
              if (_cursor_6.isNull(_cursorIndexOfDownloadId)) {
                _tmpDownloadId = null
              } else {
                _tmpDownloadId = _cursor_6.getLong(_cursorIndexOfDownloadId)
              }
              val _tmpDownloadBytes: Long = _cursor_6.getLong(_cursorIndexOfDownloadBytes)
              val _tmpDownloadBytesTotal: Long = _cursor_6.getLong(_cursorIndexOfDownloadBytesTotal)
              val _tmpDownloadLocalPath: String?
              if (_cursor_6.isNull(_cursorIndexOfDownloadLocalPath)) {
                _tmpDownloadLocalPath = null
              } else {
                _tmpDownloadLocalPath = _cursor_6.getString(_cursorIndexOfDownloadLocalPath)
              }
              _result_6 = MedicalFileEntity(_tmpId_2, _tmpAppointmentId, _tmpType, _tmpFilename,
                  _tmpRemotePath, _tmpDownloadId, _tmpDownloadBytes, _tmpDownloadBytesTotal,
                  _tmpDownloadLocalPath)
            } else {
              _result_6 = null
            }
            _dao_13.database.setTransactionSuccessful()
            return _result_6
          } finally {
            _cursor_6.close()
            // The query is released here, so a type 13 instance serves one call.
            query.release()
          }
        } finally {
          _dao_13.database.endTransaction()
        }
      }
      14 -> {
        return scalarInt()
      }
      15 -> {
        return scalarInt()
      }
      else -> {
        // Any type outside 0..15, including negative values, lands here and loads every
        // appointment with its details, as type 0 does.
        return loadAppointments()
      }
    }
  }

  /**
   * Reads a single integer from the first row, or 0 when there is no row. The query itself is
   * released in [finalize].
   */
  private fun scalarInt(): Int {
    val _dao: AppointmentRelations = dao
    // The value is read inside a transaction that commits once it has been taken. The inner
    // finally closes only the cursor and leaves query for finalize.
    _dao.database.beginTransaction()
    try {
      val _cursor: Cursor = DBUtil.query(_dao.database, query, false, null)
      try {
        val _result: Int
        if (_cursor.moveToFirst()) {
          // Column 0 is read with getInt and no isNull check. An empty result gives 0 here, not
          // null, so a query that returns no row reads the same as one whose value is 0.
          _result = _cursor.getInt(0)
        } else {
          _result = 0
        }
        _dao.database.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
      }
    } finally {
      _dao.database.endTransaction()
    }
  }

  /**
   * Loads the first appointment of the query together with all its relations.
   */
  private fun loadAppointmentDetail(): AppointmentDetailsEntity? {
    val _dao: AppointmentRelations = dao
    _dao.database.beginTransaction()
    try {
      // The query runs inside a transaction, and the relation loaders below run before it ends, so
      // the appointment row and its related rows are read within the same transaction.
      val _cursor: Cursor = DBUtil.query(_dao.database, query, true, null)
      try {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "patient_id")
        val _cursorIndexOfDoctorId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "doctor_id")
        val _cursorIndexOfScheduleStartAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "schedule_start_at")
        val _cursorIndexOfScheduleEndAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "schedule_end_at")
        val _cursorIndexOfCompletedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "completed_at")
        val _cursorIndexOfCancelledAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "cancelled_at")
        val _cursorIndexOfReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reason")
        val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
        val _cursorIndexOfStatusDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "status_description")
        val _cursorIndexOfPatientAttended: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "patient_attended")
        val _cursorIndexOfDoctorAttended: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "doctor_attended")
        val _cursorIndexOfEarnings: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "earnings")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "updated_at")
        val _cursorIndexOfEncounterCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "encounter_completed")
        val _cursorIndexOfCancellationReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "cancellation_reason")
        val _cursorIndexOfConsultationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "consultation_type")
        // There is one map per relation. Single-valued relations start with null placeholders, and
        // list-valued relations start with empty mutable lists that the loaders can fill.
        val _collectionPatient: MutableMap<String, PatientEntity?> = ArrayMap()
        val _collectionDoctors: MutableMap<String, DoctorEntity?> = ArrayMap()
        val _collectionMedicalNote: MutableMap<String,
            MedicalNoteEntity?> = ArrayMap()
        val _collectionDownloadable: MutableMap<String,
            MedicalNoteDownloadableEntity?> = ArrayMap()
        val _collectionOrders: MutableMap<String, MutableList<MedicalOrderEntity>> =
            ArrayMap()
        val _collectionPrescriptions: MutableMap<String,
            MutableList<MedicalPrescriptionEntity>> = ArrayMap()
        val _collectionFiles: MutableMap<String, MutableList<MedicalFileEntity>> = ArrayMap()
        val _collectionCommunication: MutableMap<String,
            AzureCommunicationEntity?> = ArrayMap()
        // Key pass: patient and doctor maps are keyed by foreign id, and the other six maps by
        // appointment id, so each appointment id appears as a key in six maps.
        while (_cursor.moveToNext()) {
          val _tmpKey: String = _cursor.getString(_cursorIndexOfPatientId)
          _collectionPatient.put(_tmpKey, null)
          val _tmpKey_1: String = _cursor.getString(_cursorIndexOfDoctorId)
          _collectionDoctors.put(_tmpKey_1, null)
          val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
          _collectionMedicalNote.put(_tmpKey_2, null)
          val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
          _collectionDownloadable.put(_tmpKey_3, null)
          val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
          // A list is put in only the first time an id is seen. A repeated appointment id keeps
          // the same list, so rows already attached to it are not dropped.
          if (!_collectionOrders.containsKey(_tmpKey_4)) {
            _collectionOrders.put(_tmpKey_4, mutableListOf())
          }
          val _tmpKey_5: String = _cursor.getString(_cursorIndexOfId)
          if (!_collectionPrescriptions.containsKey(_tmpKey_5)) {
            _collectionPrescriptions.put(_tmpKey_5, mutableListOf())
          }
          val _tmpKey_6: String = _cursor.getString(_cursorIndexOfId)
          if (!_collectionFiles.containsKey(_tmpKey_6)) {
            _collectionFiles.put(_tmpKey_6, mutableListOf())
          }
          val _tmpKey_7: String = _cursor.getString(_cursorIndexOfId)
          _collectionCommunication.put(_tmpKey_7, null)
        }
        // Rewinds after the key pass so the cursor is in a known position before the loaders run
        // and the first row is selected.
        _cursor.moveToPosition(-1)
        // All eight loaders run before any entity is built, so every lookup below sees filled
        // maps. Building entities before this point would leave relations null and lists empty.
        AppointmentRelations.loadPatients(_dao, _collectionPatient as ArrayMap<String, PatientEntity>)
        AppointmentRelations.loadDoctors(_dao, _collectionDoctors as ArrayMap<String, DoctorEntity>)
        AppointmentRelations.loadMedicalNotes(_dao, _collectionMedicalNote as ArrayMap<String, MedicalNoteEntity>)
        AppointmentRelations.loadMedicalNoteDownloadables(_dao, _collectionDownloadable as ArrayMap<String, MedicalNoteDownloadableEntity>)
        AppointmentRelations.loadMedicalOrders(_dao, _collectionOrders as ArrayMap<String, ArrayList<MedicalOrderEntity>>)
        AppointmentRelations.loadMedicalPrescriptions(_dao, _collectionPrescriptions as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
        AppointmentRelations.loadMedicalFiles(_dao, _collectionFiles as ArrayMap<String, ArrayList<MedicalFileEntity>>)
        AppointmentRelations.loadAzureCommunications(_dao, _collectionCommunication as ArrayMap<String, AzureCommunicationEntity>)
        val _result: AppointmentDetailsEntity?
        if (_cursor.moveToFirst()) {
          val _tmpId: String = _cursor.getString(_cursorIndexOfId)
          val _tmpPatientId: String = _cursor.getString(_cursorIndexOfPatientId)
          val _tmpDoctorId: String = _cursor.getString(_cursorIndexOfDoctorId)
          val _tmpScheduleStartAt: Long = _cursor.getLong(_cursorIndexOfScheduleStartAt)
          val _tmpScheduleEndAt: Long = _cursor.getLong(_cursorIndexOfScheduleEndAt)
          val _tmpCompletedAt: Long?
          if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt)
          }
          val _tmpCancelledAt: Long?
          if (_cursor.isNull(_cursorIndexOfCancelledAt)) {
            _tmpCancelledAt = null
          } else {
            _tmpCancelledAt = _cursor.getLong(_cursorIndexOfCancelledAt)
          }
          val _tmpReason: String = _cursor.getString(_cursorIndexOfReason)
          val _tmpStatus: String = _cursor.getString(_cursorIndexOfStatus)
          val _tmpStatusDescription: String = _cursor.getString(_cursorIndexOfStatusDescription)
          val _tmpPatientAttended: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfPatientAttended)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPatientAttended)
          }
          // The flag maps SQL NULL to null, 0 to false and any nonzero integer to true.
          _tmpPatientAttended = _tmp?.let { it != 0 }
          val _tmpDoctorAttended: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfDoctorAttended)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfDoctorAttended)
          }
          _tmpDoctorAttended = _tmp_1?.let { it != 0 }
          val _tmpEarnings: Double?
          if (_cursor.isNull(_cursorIndexOfEarnings)) {
            _tmpEarnings = null
          } else {
            _tmpEarnings = _cursor.getDouble(_cursorIndexOfEarnings)
          }
          val _tmpCreatedAt: Long?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: Long?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
          }
          val _tmpEncounterCompleted: String?
          if (_cursor.isNull(_cursorIndexOfEncounterCompleted)) {
            _tmpEncounterCompleted = null
          } else {
            _tmpEncounterCompleted = _cursor.getString(_cursorIndexOfEncounterCompleted)
          }
          val _tmpCancellationReason: String?
          if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
            _tmpCancellationReason = null
          } else {
            _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason)
          }
          val _tmpConsultationType: String = _cursor.getString(_cursorIndexOfConsultationType)
          val _tmpAppointment: AppointmentEntity = AppointmentEntity(_tmpId, _tmpPatientId,
              _tmpDoctorId, _tmpScheduleStartAt, _tmpScheduleEndAt, _tmpCompletedAt,
              _tmpCancelledAt, _tmpReason, _tmpStatus, _tmpStatusDescription,
              _tmpPatientAttended, _tmpDoctorAttended, _tmpEarnings, _tmpCreatedAt,
              _tmpUpdatedAt, _tmpEncounterCompleted, _tmpCancellationReason, _tmpConsultationType)
          val _tmpPatientRelation: PatientEntity? = _collectionPatient.get(_cursor.getString(_cursorIndexOfPatientId))
          val _tmpDoctorRelation: DoctorEntity? = _collectionDoctors.get(_cursor.getString(_cursorIndexOfDoctorId))
          val _tmpMedicalNoteRelation: MedicalNoteEntity? =
              _collectionMedicalNote.get(_cursor.getString(_cursorIndexOfId))
          val _tmpDownloadableNoteRelation: MedicalNoteDownloadableEntity? =
              _collectionDownloadable.get(_cursor.getString(_cursorIndexOfId))
          // getValue is used for the list relations because the key pass put a list under every
          // appointment id. A missing key would throw NoSuchElementException rather than give
          // null.
          val _tmpOrderRelation: List<MedicalOrderEntity> =
              _collectionOrders.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpPrescriptionRelation: List<MedicalPrescriptionEntity> =
              _collectionPrescriptions.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpFileRelation: List<MedicalFileEntity> = _collectionFiles.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpAzureCommunicationRelation: AzureCommunicationEntity? =
              _collectionCommunication.get(_cursor.getString(_cursorIndexOfId))
          _result = AppointmentDetailsEntity(_tmpAppointment, _tmpPatientRelation,
              _tmpDoctorRelation, _tmpMedicalNoteRelation, _tmpDownloadableNoteRelation,
              _tmpOrderRelation, _tmpPrescriptionRelation, _tmpFileRelation,
              _tmpAzureCommunicationRelation)
        } else {
          _result = null
        }
        // Committed only after the entity and all eight relations are built.
        _dao.database.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // The other variant releases its query in finalize().
        if (type == 6) {
          // Only types 6 and 7 reach this method, and call routes nothing else here. Type 6
          // releases now, while type 7 keeps query until finalize.
          query.release()
        }
      }
    } finally {
      // Ends the transaction after the cursor is closed. If the success mark was not set because
      // of an earlier exception, this rolls the transaction back.
      _dao.database.endTransaction()
    }
  }

  /**
   * Loads every appointment of the query together with all its relations.
   */
  private fun loadAppointments(): ArrayList<AppointmentDetailsEntity> {
    val _dao: AppointmentRelations = dao
    _dao.database.beginTransaction()
    try {
      // Uses the same key-then-map approach as loadAppointmentDetail, but every row becomes an
      // item in the result list.
      val _cursor: Cursor = DBUtil.query(_dao.database, query, true, null)
      try {
        val _cursorIndexOfId: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "id")
        val _cursorIndexOfPatientId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "patient_id")
        val _cursorIndexOfDoctorId: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "doctor_id")
        val _cursorIndexOfScheduleStartAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "schedule_start_at")
        val _cursorIndexOfScheduleEndAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "schedule_end_at")
        val _cursorIndexOfCompletedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "completed_at")
        val _cursorIndexOfCancelledAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "cancelled_at")
        val _cursorIndexOfReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "reason")
        val _cursorIndexOfStatus: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "status")
        val _cursorIndexOfStatusDescription: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "status_description")
        val _cursorIndexOfPatientAttended: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "patient_attended")
        val _cursorIndexOfDoctorAttended: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "doctor_attended")
        val _cursorIndexOfEarnings: Int = CursorUtil.getColumnIndexOrThrow(_cursor, "earnings")
        val _cursorIndexOfCreatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "created_at")
        val _cursorIndexOfUpdatedAt: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "updated_at")
        val _cursorIndexOfEncounterCompleted: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "encounter_completed")
        val _cursorIndexOfCancellationReason: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "cancellation_reason")
        val _cursorIndexOfConsultationType: Int = CursorUtil.getColumnIndexOrThrow(_cursor,
            "consultation_type")
        val _collectionPatient: MutableMap<String, PatientEntity?> = ArrayMap()
        val _collectionDoctors: MutableMap<String, DoctorEntity?> = ArrayMap()
        val _collectionMedicalNote: MutableMap<String,
            MedicalNoteEntity?> = ArrayMap()
        val _collectionDownloadable: MutableMap<String,
            MedicalNoteDownloadableEntity?> = ArrayMap()
        val _collectionOrders: MutableMap<String, MutableList<MedicalOrderEntity>> =
            ArrayMap()
        val _collectionPrescriptions: MutableMap<String,
            MutableList<MedicalPrescriptionEntity>> = ArrayMap()
        val _collectionFiles: MutableMap<String, MutableList<MedicalFileEntity>> = ArrayMap()
        val _collectionCommunication: MutableMap<String,
            AzureCommunicationEntity?> = ArrayMap()
        // Example key pass: rows with ids a1 and a2 and doctor ids d1 and d1 give a doctor map
        // with the single key d1. The six appointment-keyed maps each hold a1 and a2.
        while (_cursor.moveToNext()) {
          val _tmpKey: String = _cursor.getString(_cursorIndexOfPatientId)
          _collectionPatient.put(_tmpKey, null)
          val _tmpKey_1: String = _cursor.getString(_cursorIndexOfDoctorId)
          _collectionDoctors.put(_tmpKey_1, null)
          val _tmpKey_2: String = _cursor.getString(_cursorIndexOfId)
          _collectionMedicalNote.put(_tmpKey_2, null)
          val _tmpKey_3: String = _cursor.getString(_cursorIndexOfId)
          _collectionDownloadable.put(_tmpKey_3, null)
          val _tmpKey_4: String = _cursor.getString(_cursorIndexOfId)
          if (!_collectionOrders.containsKey(_tmpKey_4)) {
            _collectionOrders.put(_tmpKey_4, mutableListOf())
          }
          val _tmpKey_5: String = _cursor.getString(_cursorIndexOfId)
          if (!_collectionPrescriptions.containsKey(_tmpKey_5)) {
            _collectionPrescriptions.put(_tmpKey_5, mutableListOf())
          }
          val _tmpKey_6: String = _cursor.getString(_cursorIndexOfId)
          if (!_collectionFiles.containsKey(_tmpKey_6)) {
            _collectionFiles.put(_tmpKey_6, mutableListOf())
          }
          val _tmpKey_7: String = _cursor.getString(_cursorIndexOfId)
          _collectionCommunication.put(_tmpKey_7, null)
        }
        // This rewind is required. The key pass left the cursor after the last row, so without it
        // the second moveToNext loop would see no rows and return an empty list.
        _cursor.moveToPosition(-1)
        AppointmentRelations.loadPatients(_dao, _collectionPatient as ArrayMap<String, PatientEntity>)
        AppointmentRelations.loadDoctors(_dao, _collectionDoctors as ArrayMap<String, DoctorEntity>)
        AppointmentRelations.loadMedicalNotes(_dao, _collectionMedicalNote as ArrayMap<String, MedicalNoteEntity>)
        AppointmentRelations.loadMedicalNoteDownloadables(_dao, _collectionDownloadable as ArrayMap<String, MedicalNoteDownloadableEntity>)
        AppointmentRelations.loadMedicalOrders(_dao, _collectionOrders as ArrayMap<String, ArrayList<MedicalOrderEntity>>)
        AppointmentRelations.loadMedicalPrescriptions(_dao, _collectionPrescriptions as ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>)
        AppointmentRelations.loadMedicalFiles(_dao, _collectionFiles as ArrayMap<String, ArrayList<MedicalFileEntity>>)
        AppointmentRelations.loadAzureCommunications(_dao, _collectionCommunication as ArrayMap<String, AzureCommunicationEntity>)
        // Capacity equals the row count, which is also the final size, since each row adds exactly
        // one item.
        val _result: ArrayList<AppointmentDetailsEntity> = ArrayList(_cursor.getCount())
        // The second pass builds one AppointmentDetailsEntity per row, in cursor order. Rows
        // sharing an appointment id get the same relation objects and the same list instances from
        // the maps.
        while (_cursor.moveToNext()) {
          val _tmpId: String = _cursor.getString(_cursorIndexOfId)
          val _tmpPatientId: String = _cursor.getString(_cursorIndexOfPatientId)
          val _tmpDoctorId: String = _cursor.getString(_cursorIndexOfDoctorId)
          val _tmpScheduleStartAt: Long = _cursor.getLong(_cursorIndexOfScheduleStartAt)
          val _tmpScheduleEndAt: Long = _cursor.getLong(_cursorIndexOfScheduleEndAt)
          val _tmpCompletedAt: Long?
          if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
            _tmpCompletedAt = null
          } else {
            _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt)
          }
          val _tmpCancelledAt: Long?
          if (_cursor.isNull(_cursorIndexOfCancelledAt)) {
            _tmpCancelledAt = null
          } else {
            _tmpCancelledAt = _cursor.getLong(_cursorIndexOfCancelledAt)
          }
          val _tmpReason: String = _cursor.getString(_cursorIndexOfReason)
          val _tmpStatus: String = _cursor.getString(_cursorIndexOfStatus)
          val _tmpStatusDescription: String = _cursor.getString(_cursorIndexOfStatusDescription)
          val _tmpPatientAttended: Boolean?
          val _tmp: Int?
          if (_cursor.isNull(_cursorIndexOfPatientAttended)) {
            _tmp = null
          } else {
            _tmp = _cursor.getInt(_cursorIndexOfPatientAttended)
          }
          _tmpPatientAttended = _tmp?.let { it != 0 }
          val _tmpDoctorAttended: Boolean?
          val _tmp_1: Int?
          if (_cursor.isNull(_cursorIndexOfDoctorAttended)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _cursor.getInt(_cursorIndexOfDoctorAttended)
          }
          _tmpDoctorAttended = _tmp_1?.let { it != 0 }
          val _tmpEarnings: Double?
          if (_cursor.isNull(_cursorIndexOfEarnings)) {
            _tmpEarnings = null
          } else {
            _tmpEarnings = _cursor.getDouble(_cursorIndexOfEarnings)
          }
          val _tmpCreatedAt: Long?
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAt = null
          } else {
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt)
          }
          val _tmpUpdatedAt: Long?
          if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
            _tmpUpdatedAt = null
          } else {
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt)
          }
          val _tmpEncounterCompleted: String?
          if (_cursor.isNull(_cursorIndexOfEncounterCompleted)) {
            _tmpEncounterCompleted = null
          } else {
            _tmpEncounterCompleted = _cursor.getString(_cursorIndexOfEncounterCompleted)
          }
          val _tmpCancellationReason: String?
          if (_cursor.isNull(_cursorIndexOfCancellationReason)) {
            _tmpCancellationReason = null
          } else {
            _tmpCancellationReason = _cursor.getString(_cursorIndexOfCancellationReason)
          }
          val _tmpConsultationType: String = _cursor.getString(_cursorIndexOfConsultationType)
          val _tmpAppointment: AppointmentEntity = AppointmentEntity(_tmpId, _tmpPatientId,
              _tmpDoctorId, _tmpScheduleStartAt, _tmpScheduleEndAt, _tmpCompletedAt,
              _tmpCancelledAt, _tmpReason, _tmpStatus, _tmpStatusDescription,
              _tmpPatientAttended, _tmpDoctorAttended, _tmpEarnings, _tmpCreatedAt,
              _tmpUpdatedAt, _tmpEncounterCompleted, _tmpCancellationReason, _tmpConsultationType)
          // Lookups use the same columns that filled the keys, so each one finds an entry the key
          // pass created.
          val _tmpPatientRelation: PatientEntity? = _collectionPatient.get(_cursor.getString(_cursorIndexOfPatientId))
          val _tmpDoctorRelation: DoctorEntity? = _collectionDoctors.get(_cursor.getString(_cursorIndexOfDoctorId))
          val _tmpMedicalNoteRelation: MedicalNoteEntity? =
              _collectionMedicalNote.get(_cursor.getString(_cursorIndexOfId))
          val _tmpDownloadableNoteRelation: MedicalNoteDownloadableEntity? =
              _collectionDownloadable.get(_cursor.getString(_cursorIndexOfId))
          val _tmpOrderRelation: List<MedicalOrderEntity> =
              _collectionOrders.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpPrescriptionRelation: List<MedicalPrescriptionEntity> =
              _collectionPrescriptions.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpFileRelation: List<MedicalFileEntity> = _collectionFiles.getValue(_cursor.getString(_cursorIndexOfId))
          val _tmpAzureCommunicationRelation: AzureCommunicationEntity? =
              _collectionCommunication.get(_cursor.getString(_cursorIndexOfId))
          val _item: AppointmentDetailsEntity = AppointmentDetailsEntity(_tmpAppointment,
              _tmpPatientRelation, _tmpDoctorRelation, _tmpMedicalNoteRelation,
              _tmpDownloadableNoteRelation, _tmpOrderRelation, _tmpPrescriptionRelation,
              _tmpFileRelation, _tmpAzureCommunicationRelation)
          _result.add(_item)
        }
        // Committed only after every row and its relations have been mapped.
        _dao.database.setTransactionSuccessful()
        return _result
      } finally {
        _cursor.close()
        // Type 0 and every type outside 0..15 release query here, so those instances serve one
        // call.
        query.release()
      }
    } finally {
      _dao.database.endTransaction()
    }
  }

  /**
   * Releases the query of the variants that keep it open after running.
   */
  protected fun finalize() {
    // Releases only for the types whose code path in call leaves query open: the six scalarInt
    // types and type 7. Every other type has already released in call and is skipped, so no query
    // is released twice. finalize runs only when the garbage collector reclaims this object, at a
    // time this code does not control.
    when (type) {
      1, 5, 7, 8, 11, 14, 15 -> query.release()
    }
  }
}
