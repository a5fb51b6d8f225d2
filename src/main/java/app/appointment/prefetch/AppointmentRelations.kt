/*
 * Fills caller-supplied maps with rows from related tables, so that appointment data can be
 * assembled in a few batched queries instead of one query per key. Each loader in the companion
 * object takes a map keyed by an identifier and selects every row whose key column is IN that key
 * set. It builds an entity from each matching row by column position and writes it back into the
 * same map. Depending on the loader, the entity becomes the single value for its key or is
 * appended to that key's list. Maps larger than Room's bind-parameter limit are split by
 * RelationUtil into chunks that re-enter the same loader, and all loaders read the database of the
 * AppointmentRelations instance passed to them.
 */
package app.appointment.prefetch

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.RelationUtil
import androidx.room.util.StringUtil
import app.entity.AzureCommunicationEntity
import app.entity.DoctorEntity
import app.entity.MedicalFileEntity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalNoteEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import app.entity.PatientEntity
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.AzureCommunicationInsertionAdapter as AzureCommunicationAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalFileInsertionAdapter as MedicalFileAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DoctorInsertionAdapter as DoctorAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalNoteInsertionAdapter as MedicalNoteAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalPrescriptionInsertionAdapter as MedicalPrescriptionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalNoteDownloadableInsertionAdapter as MedicalNoteDownloadableAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalOrderInsertionAdapter as MedicalOrderAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientInsertAdapter as PatientAdapter

/**
 * Implements AppointmentDao over an AppDatabase_Impl. The companion loaders reach the database
 * only through an instance of this class, passed in as their relations argument.
 */
class AppointmentRelations(
    db: AppDatabase_Impl
) : AppointmentDao {
    /**
     * Held as the general RoomDatabase type so the loaders can hand it straight to DBUtil.query;
     * it is the same object as the constructor's db.
     */
    val database: RoomDatabase = db

    /**
     * Eight insertion adapters, one per entity type, each built once per instance and bound to the
     * same db as the queries below.
     */
    private val azureCommunicationAdapter = AzureCommunicationAdapter(db)
    private val medicalFileAdapter = MedicalFileAdapter(db)
    private val doctorAdapter = DoctorAdapter(db)
    private val medicalNoteAdapter = MedicalNoteAdapter(db)
    private val medicalPrescriptionAdapter = MedicalPrescriptionAdapter(db)
    private val medicalNoteDownloadableAdapter = MedicalNoteDownloadableAdapter(db)
    private val medicalOrderAdapter = MedicalOrderAdapter(db)
    private val patientAdapter = PatientAdapter(db)


    companion object {
        // Returns an empty list, so no converter classes are declared as required by this DAO.
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()

        // Single-value relation: for each id key in the map, sets that key's value to the
        // azure_communication row with the same id.
        fun loadAzureCommunications(
            relations: AppointmentRelations,
            _collectionMedicalFile: ArrayMap<String, AzureCommunicationEntity>
        ) {
            // Only the keys drive the query. Matched keys get a new value, and keys with no row
            // keep whatever value they had on entry.
            val __mapKeySet: Set<String> = _collectionMedicalFile.keys
            // With no keys there is nothing to bind, so the method returns without touching the
            // database.
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Room's MAX_BIND_PARAMETER_CNT is 999, so for example 2000 keys are fetched in chunks
            // of 999, 999 and 2, each by a nested call. Passing false makes RelationUtil put each
            // chunk's keys in with null values and copy the filled chunk back into this map after
            // each call.
            if (_collectionMedicalFile.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                // recursion
                RelationUtil.recursiveFetchArrayMap(_collectionMedicalFile, false) {
                    loadAzureCommunications(relations, it)
                }

            } else {
                // The SQL gets one placeholder per key, so 3 keys give "... WHERE `id` IN
                // (?,?,?)".
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                _stringBuilder.append("SELECT `id`,`user_access_token`,`patient_identity`,`doctor_identity` FROM `azure_communication` WHERE `id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                // The statement is acquired with exactly as many arguments as placeholders were
                // appended, which the binding loop below fills.
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                // SQLite bind indexes start at 1. Keys are bound in the key set's iteration order,
                // which is harmless because an IN list is unordered.
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                // The false flag means the cursor is not copied before being returned, and the
                // null means no cancellation signal is attached.
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    // Only the key column is looked up by name. The entity fields below are read
                    // by fixed position, so they depend on the column order of the SELECT above.
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "id"
                        )
                    // A missing key column makes the loader return with the map unchanged. The
                    // return is inside the try, so the finally still closes the cursor.
                    if (_itemKeyIndex == -1) {
                        return
                    }
                    // Each row is handled independently. If two rows carry the same id, the later
                    // one replaces the earlier value.
                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        // Rows whose key is not in this map, which during chunking is the current
                        // chunk, are skipped.
                        if (_collectionMedicalFile.containsKey(_key)) {
                            // Positions 0 to 3 are id, user_access_token, patient_identity and
                            // doctor_identity, all read with getString and no null check.
                            val _item_1: AzureCommunicationEntity?
                            _item_1 = AzureCommunicationEntity(
                                _cursor.getString(0),
                                _cursor.getString(1),
                                _cursor.getString(2),
                                _cursor.getString(3)
                            )
                            _collectionMedicalFile[_key] = _item_1
                        }
                    }
                } finally {
                    // Closing in finally releases the cursor on every exit, including the early
                    // return and any exception thrown while building an entity.
                    _cursor.close()
                }
            }
        }

        // Single-value relation: for each id key, sets the value to the doctors row with that id,
        // following the same batching and chunking rules as the loader above.
        fun loadDoctors(
            relations: AppointmentRelations,
            _collectionPatient: ArrayMap<String, DoctorEntity>
        ) {
            val __mapKeySet: Set<String> = _collectionPatient.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Over the bind limit, the keys are split into chunks with false, so each chunk's
            // results are copied back into this map.
            if (_collectionPatient.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                // recursion
                RelationUtil.recursiveFetchArrayMap(_collectionPatient, false) {
                    loadDoctors(relations, it)
                }

            } else {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // Selects five columns, and the map key is matched against `id`.
                _stringBuilder.append("SELECT `id`,`profile_picture_path`,`prefix`,`first_name`,`last_name` FROM `doctors` WHERE `id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "id"
                        )
                    // A missing id column leaves every value untouched, and the finally block
                    // still closes the cursor.
                    if (_itemKeyIndex == -1) {
                        return
                    }
                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        if (_collectionPatient.containsKey(_key)) {
                            // Positions 0 to 4 are id, profile_picture_path, prefix, first_name
                            // and last_name, read as strings without null checks.
                            val _item_1: DoctorEntity?
                            _item_1 = DoctorEntity(
                                _cursor.getString(0),
                                _cursor.getString(1),
                                _cursor.getString(2),
                                _cursor.getString(3),
                                _cursor.getString(4)
                            )
                            // A duplicate id in the result overwrites the earlier doctor for that
                            // key.
                            _collectionPatient[_key] = _item_1
                        }
                    }
                } finally {
                    _cursor.close()
                }
            }
        }

        // One-to-many relation: keys are appointment ids and values are caller-created lists that
        // receive every medical_file row for that appointment.
        fun loadMedicalFiles(
            relations: AppointmentRelations,
            _map: ArrayMap<String, ArrayList<MedicalFileEntity>>
        ) {
            val __mapKeySet: Set<String> = _map.keys
            // An empty map returns immediately. A key whose list exists but matches no rows keeps
            // its list unchanged.
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Passing true makes RelationUtil copy each key's existing list into the chunk. Rows
            // are then added to the caller's own list objects, so no copy back is needed.
            if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                RelationUtil.recursiveFetchArrayMap(_map, true) {
                    loadMedicalFiles(relations, it)
                }
            } else {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // The filter is on `appointment_id` rather than `id`, so one key can match any
                // number of rows.
                _stringBuilder.append("SELECT `id`,`appointment_id`,`type`,`filename`,`remote_path`,`download_id`,`download_bytes`,`download_bytes_total`,`download_local_path` FROM `medical_file` WHERE `appointment_id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    // The key is read from the appointment_id column, which sits at position 1 of
                    // this SELECT.
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "appointment_id"
                        )
                    if (_itemKeyIndex == -1) {
                        return
                    }
                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        // A key missing from the map gives a null list and the row is skipped.
                        // Existing lists are appended to and never cleared here.
                        val _tmpRelation: ArrayList<MedicalFileEntity>? = _map[_key]
                        if (_tmpRelation != null) {
                            // Column 5 (download_id) and column 8 (download_local_path) are
                            // nullable. Columns 6 and 7, the byte counts, are read as plain Long
                            // values.
                            val _item_1: MedicalFileEntity?
                            _item_1 = MedicalFileEntity(
                                _cursor.getString(0),
                                _cursor.getString(1),
                                _cursor.getString(2),
                                _cursor.getString(3),
                                _cursor.getString(4),
                                if (_cursor.isNull(5)) null else _cursor.getLong(5),
                                _cursor.getLong(6),
                                _cursor.getLong(7),
                                if (_cursor.isNull(8)) null else _cursor.getString(8)
                            )
                            // Rows are added in cursor order, so each list's order follows
                            // whatever order SQLite returns for this query.
                            _tmpRelation.add(_item_1)
                        }
                    }
                } finally {
                    _cursor.close()
                }
            }
        }

        // 1-1
        fun loadMedicalNotes(
            relations: AppointmentRelations,
            _collectionPatient: ArrayMap<String, MedicalNoteEntity>
        ) {
            // Single-value relation keyed by appointment id. Each key gets the medical_note row
            // with that appointment id, and a later duplicate row replaces an earlier one.
            val __mapKeySet: Set<String> = _collectionPatient.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Over the bind limit, chunks are processed with false, so each chunk's filled values
            // are copied back into this map.
            if (_collectionPatient.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                // recursion
                RelationUtil.recursiveFetchArrayMap(_collectionPatient, false) {
                    loadMedicalNotes(relations, it)
                }

            } else {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // Selects 22 columns at positions 0 to 21. The constructor below reads them by
                // these positions, so adding or reordering a column means updating both places
                // together.
                _stringBuilder.append("SELECT `appointment_id`,`note`,`assessment`,`patient_instruction`,`follow_up_schedule`,`is_covid_related`,`is_covid_inquiry_consultation`,`covid_assessment`,`is_doh_for_er_referral`,`is_doh_for_specialist_referral`,`consultation_findings`,`recommendation`,`fit_to_work_status`,`fit_to_work_others`,`is_issue_order`,`is_issue_prescription`,`is_issue_medical_certificate`,`signature`,`end_call_reason`,`end_call_notes`,`created_at`,`update_at` FROM `medical_note` WHERE `appointment_id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "appointment_id"
                        )
                    // A missing appointment_id column returns early with the map unchanged, and
                    // the finally block still closes the cursor.
                    if (_itemKeyIndex == -1) {
                        return
                    }

                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        if (_collectionPatient.containsKey(_key)) {
                            // Booleans are stored as integers, and any non-zero value becomes
                            // true. Columns 5, 6, 8 and 9 are nullable Booleans, columns 14 to 16
                            // are non-null, columns 4, 20 and 21 are nullable Longs, and columns
                            // 17 to 19 are nullable strings.
                            val _item_1: MedicalNoteEntity?
                            _item_1 = MedicalNoteEntity(
                                _cursor.getString(0),
                                _cursor.getString(1),
                                _cursor.getString(2),
                                _cursor.getString(3),
                                if (_cursor.isNull(4)) null else _cursor.getLong(4),
                                if (_cursor.isNull(5)) null else _cursor.getInt(5) != 0,
                                if (_cursor.isNull(6)) null else _cursor.getInt(6) != 0,
                                _cursor.getString(7),
                                if (_cursor.isNull(8)) null else _cursor.getInt(8) != 0,  // 8
                                if (_cursor.isNull(9)) null else _cursor.getInt(9) != 0,  // 9
                                _cursor.getString(10),
                                _cursor.getString(11),
                                _cursor.getString(12),
                                _cursor.getString(13),
                                _cursor.getInt(14) != 0,  // 14
                                _cursor.getInt(15) != 0,  //15
                                _cursor.getInt(16) != 0,  //16
                                if (_cursor.isNull(17)) null else _cursor.getString(17),
                                if (_cursor.isNull(18)) null else _cursor.getString(18),
                                if (_cursor.isNull(19)) null else _cursor.getString(19),
                                if (_cursor.isNull(20)) null else _cursor.getLong(20),
                                if (_cursor.isNull(21)) null else _cursor.getLong(21)
                            )
                            // Replaces any value the caller had put under this appointment id.
                            _collectionPatient[_key] = _item_1
                        }
                    }
                } finally {
                    _cursor.close()
                }
            }
        }

        // Single-value relation keyed by appointment id, filling each key with its
        // medical_note_downloadable row.
        fun loadMedicalNoteDownloadables(
            relations: AppointmentRelations,
            _collectionPatient: ArrayMap<String, MedicalNoteDownloadableEntity>
        ) {
            val __mapKeySet: Set<String> = _collectionPatient.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Large maps are chunked with false, so each chunk's results are copied back.
            if (_collectionPatient.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                // recursion
                RelationUtil.recursiveFetchArrayMap(_collectionPatient, false) {
                    loadMedicalNoteDownloadables(relations, it)
                }

            } else {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // The `order` column is quoted with backticks because ORDER is an SQL keyword.
                _stringBuilder.append("SELECT `appointment_id`,`medical_certificate`,`clinical_note`,`prescription`,`order` FROM `medical_note_downloadable` WHERE `appointment_id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "appointment_id"
                        )
                    if (_itemKeyIndex == -1) {
                        return
                    }
                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        if (_collectionPatient.containsKey(_key)) {
                            // Position 0, the appointment id, is read without a null check.
                            // Positions 1 to 4 become null when the column is NULL.
                            val _item_1: MedicalNoteDownloadableEntity?
                            _item_1 = MedicalNoteDownloadableEntity(
                                _cursor.getString(0),
                                if (_cursor.isNull(1)) null else _cursor.getString(1),
                                if (_cursor.isNull(2)) null else _cursor.getString(2),
                                if (_cursor.isNull(3)) null else _cursor.getString(3),
                                if (_cursor.isNull(4)) null else _cursor.getString(4)
                            )
                            // A duplicate appointment id in the result keeps only the last row
                            // read.
                            _collectionPatient[_key] = _item_1
                        }
                    }
                } finally {
                    _cursor.close()
                }
            }
        }

        // One-to-many relation: appends every medical_order row for an appointment id to that
        // key's caller-supplied list.
        fun loadMedicalOrders(
            relations: AppointmentRelations,
            _map: ArrayMap<String, ArrayList<MedicalOrderEntity>>
        ) {
            val __mapKeySet: Set<String> = _map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Passing true shares the caller's lists with each chunk, so appended orders land in
            // the original map directly.
            if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                RelationUtil.recursiveFetchArrayMap(_map, true) {
                    loadMedicalOrders(relations, it)
                }

            } else {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // The key column `appointment_id` is second in this SELECT, which is why it is
                // found by name rather than assumed at position 0.
                _stringBuilder.append("SELECT `name`,`appointment_id` FROM `medical_order` WHERE `appointment_id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "appointment_id"
                        )
                    // Without the key column nothing can be matched, so the method returns, and
                    // the finally block still runs.
                    if (_itemKeyIndex == -1) {
                        return
                    }
                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        val _tmpRelation: ArrayList<MedicalOrderEntity>? = _map[_key]
                        if (_tmpRelation != null) {
                            // The entity is built from position 0 (name) and position 1
                            // (appointment_id).
                            val _item_1: MedicalOrderEntity?
                            _item_1 = MedicalOrderEntity(_cursor.getString(0), _cursor.getString(1))
                            _tmpRelation.add(_item_1)
                        }
                    }
                } finally {
                    _cursor.close()
                }
            }
        }

        // One-to-many relation: appends every medical_prescription row for an appointment id to
        // that key's list.
        fun loadMedicalPrescriptions(
            relations: AppointmentRelations,
            _map: ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>
        ) {
            val __mapKeySet: Set<String> = _map.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Chunking with true means each chunk carries the caller's own lists, so no copy back
            // is needed.
            if (_map.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                RelationUtil.recursiveFetchArrayMap(_map, true) {
                    loadMedicalPrescriptions(relations, it)
                }
            } else {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // Column positions are medication 0, number 1, notes 2, brandName 3 and
                // appointment_id 4.
                _stringBuilder.append("SELECT `medication`,`number`,`notes`,`brandName`,`appointment_id` FROM `medical_prescription` WHERE `appointment_id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "appointment_id"
                        )
                    if (_itemKeyIndex == -1) {
                        return
                    }
                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        // Rows for appointment ids not present in the map are skipped.
                        val _tmpRelation: ArrayList<MedicalPrescriptionEntity>? = _map[_key]
                        if (_tmpRelation != null) {
                            val _item_1: MedicalPrescriptionEntity?
                            val _tmpNumber: Int
                            // The number is read as an Int at position 1 before construction. It
                            // is passed third, after the notes at position 2.
                            _tmpNumber = _cursor.getInt(1)
                            // The argument order differs from the SELECT order: columns 0, 2, 1,
                            // 3, 4. Any change to the SELECT or to the constructor has to keep
                            // this mapping aligned.
                            _item_1 = MedicalPrescriptionEntity(
                                _cursor.getString(0),
                                _cursor.getString(2),
                                _tmpNumber,
                                _cursor.getString(3),
                                _cursor.getString(4)
                            )
                            _tmpRelation.add(_item_1)
                        }
                    }
                } finally {
                    _cursor.close()
                }
            }
        }

        // Single-value relation: for each patient id key, sets the value to the patients row with
        // that id.
        fun loadPatients(
            relations: AppointmentRelations,
            _collectionPatient: ArrayMap<String, PatientEntity>
        ) {
            val __mapKeySet: Set<String> = _collectionPatient.keys
            if (__mapKeySet.isEmpty()) {
                return
            }
            // Large key sets are chunked with false, and each chunk's patients are copied back
            // into this map.
            if (_collectionPatient.size > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
                // recursion
                RelationUtil.recursiveFetchArrayMap(_collectionPatient, false) {
                    loadPatients(relations, it)
                }

            } else {
                val _stringBuilder: StringBuilder = StringUtil.newStringBuilder()
                // Selects 17 columns at positions 0 to 16, with the key in `id` at position 0.
                _stringBuilder.append("SELECT `id`,`user_id`,`first_name`,`middle_name`,`last_name`,`gender`,`birthdate`,`height`,`weight`,`profile_picture_path`,`phone_number`,`email`,`advance_profile_picture`,`suffix`,`nationality`,`religion`,`civil_status` FROM `patients` WHERE `id` IN (")
                val _inputSize: Int = __mapKeySet.size
                StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
                _stringBuilder.append(")")
                val _sql: String = _stringBuilder.toString()
                val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _inputSize)
                var _argIndex: Int = 1
                for (_item: String in __mapKeySet) {
                    _stmt.bindString(_argIndex, _item)
                    _argIndex++
                }
                val _cursor: Cursor = DBUtil.query(relations.database, _stmt, false, null)
                try {
                    val _itemKeyIndex: Int =
                        CursorUtil.getColumnIndex(
                            _cursor,
                            "id"
                        )
                    // A missing id column returns with no patients loaded, and the finally block
                    // still closes the cursor.
                    if (_itemKeyIndex == -1) {
                        return
                    }
                    while (_cursor.moveToNext()) {
                        val _key: String = _cursor.getString(_itemKeyIndex)
                        if (_collectionPatient.containsKey(_key)) {
                            // The constructor takes height (7) and weight (8) as nullable Doubles
                            // and birthdate (6) as a nullable Long first, then the remaining
                            // columns in order. Only id (0), first_name (2), middle_name (3) and
                            // last_name (4) are read without a null check.
                            val _item_1: PatientEntity?
                            _item_1 = PatientEntity(
                                if (_cursor.isNull(7)) null else _cursor.getDouble(7),
                                if (_cursor.isNull(8)) null else _cursor.getDouble(8),
                                if (_cursor.isNull(6)) null else _cursor.getLong(6),
                                _cursor.getString(0),
                                if (_cursor.isNull(1)) null else _cursor.getString(1),
                                _cursor.getString(2),
                                _cursor.getString(3),
                                _cursor.getString(4),
                                if (_cursor.isNull(5)) null else _cursor.getString(5),
                                if (_cursor.isNull(9)) null else _cursor.getString(9),
                                if (_cursor.isNull(10)) null else _cursor.getString(10),
                                if (_cursor.isNull(11)) null else _cursor.getString(11),
                                if (_cursor.isNull(12)) null else _cursor.getString(12),
                                if (_cursor.isNull(13)) null else _cursor.getString(13),
                                if (_cursor.isNull(14)) null else _cursor.getString(14),
                                if (_cursor.isNull(15)) null else _cursor.getString(15),
                                if (_cursor.isNull(16)) null else _cursor.getString(16)
                            )
                            // A later row with the same patient id replaces the earlier entity for
                            // that key.
                            _collectionPatient[_key] = _item_1
                        }
                    }
                } finally {
                    _cursor.close()
                }
            }
        }


    }


}
