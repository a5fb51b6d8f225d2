/*
 * Loads the one-to-many child rows of patients into lists the caller has already keyed by patient
 * id. These are addresses, contacts, emergency contacts, identifiers and occupations. Each loader
 * takes an ArrayMap from patient id to a list and queries its child table once with an IN clause
 * over all the keys. It then appends each returned row to the list of the matching id, so results
 * reach the caller through the map it passed rather than a return value. The constructor binds
 * sixteen adapters and statements to the same database, while the loaders read only through db
 * with a pooled RoomSQLiteQuery.
 */
package app.appointment.prefetch

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.StringUtil.appendPlaceholders
import androidx.room.util.CursorUtil.getColumnIndex
import androidx.room.util.StringUtil.newStringBuilder
import androidx.room.util.DBUtil.query
import androidx.room.util.RelationUtil.recursiveFetchArrayMap
import app.entity.PatientProfileAddressEntity
import app.entity.PatientProfileContactEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.entity.PatientProfileOccupationEntity
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryMedicalInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryMedicationInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryPersonalSocialInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistorySurgicalInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientBasicInfoUpdateStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileUpdateStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientDeleteAllStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileAddressInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileContactInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileEmergencyContactInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileIdentifierInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientProfileOccupationInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryAllergyInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryFamilyInsertAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.PatientHistoryImmunizationInsertAdapter

/**
 * The adapter and statement fields are public vals; the loaders shown here use none of them and
 * work only through db.
 */
public class PatientDaoImpl(
  __db: AppDatabase_Impl,
) : PatientDao {
  /**
   * Every loader queries this; it is typed as the base RoomDatabase although the constructor
   * receives AppDatabase_Impl.
   */
  val db: RoomDatabase
  val __insertAdapter1: PatientInsertAdapter

  val __insertAdapter2: PatientProfileAddressInsertAdapter

  val __insertAdapter3: PatientProfileContactInsertAdapter

  val __insertAdapter4: PatientProfileEmergencyContactInsertAdapter

  val __insertAdapter5: PatientProfileIdentifierInsertAdapter

  val __insertAdapter6: PatientProfileOccupationInsertAdapter

  val __insertAdapter7: PatientHistoryAllergyInsertAdapter

  val __insertAdapter8: PatientHistoryFamilyInsertAdapter

  val __insertAdapter9: PatientHistoryImmunizationInsertAdapter

  val __insertAdapter10: PatientHistoryMedicalInsertAdapter

  val __insertAdapter11: PatientHistoryMedicationInsertAdapter

  val __insertAdapter12: PatientHistoryPersonalSocialInsertAdapter

  val __insertAdapter13: PatientHistorySurgicalInsertAdapter

  /**
   * The last three fields hold update and delete-all statements even though they share the
   * insert-adapter naming.
   */
  val __insertAdapter14: PatientBasicInfoUpdateStatement

  val __insertAdapter15: PatientProfileUpdateStatement

  val __insertAdapter16: PatientDeleteAllStatement
  /**
   * Every adapter and statement is built against the same __db, so writes through any of them and
   * reads through the loaders hit one database.
   */
  init {
    this.db = __db
    this.__insertAdapter1 = PatientInsertAdapter(__db)
    this.__insertAdapter2 = PatientProfileAddressInsertAdapter(__db)
    this.__insertAdapter3 = PatientProfileContactInsertAdapter(__db)
    this.__insertAdapter4 = PatientProfileEmergencyContactInsertAdapter(__db)
    this.__insertAdapter5 = PatientProfileIdentifierInsertAdapter(__db)
    this.__insertAdapter6 = PatientProfileOccupationInsertAdapter(__db)
    this.__insertAdapter7 = PatientHistoryAllergyInsertAdapter(__db)
    this.__insertAdapter8 = PatientHistoryFamilyInsertAdapter(__db)
    this.__insertAdapter9 = PatientHistoryImmunizationInsertAdapter(__db)
    this.__insertAdapter10 = PatientHistoryMedicalInsertAdapter(__db)
    this.__insertAdapter11 = PatientHistoryMedicationInsertAdapter(__db)
    this.__insertAdapter12 = PatientHistoryPersonalSocialInsertAdapter(__db)
    this.__insertAdapter13 = PatientHistorySurgicalInsertAdapter(__db)
    this.__insertAdapter14 = PatientBasicInfoUpdateStatement(__db)
    this.__insertAdapter15 = PatientProfileUpdateStatement(__db)
    this.__insertAdapter16 = PatientDeleteAllStatement(__db)
  }

  /**
   * Fills each list in the map with the patient_profile_address rows whose patient_id equals its
   * key, appending to whatever the list already holds. Keys with no matching rows keep their lists
   * unchanged.
   */
  fun loadAddresses(map: ArrayMap<String, ArrayList<PatientProfileAddressEntity>>) {
    val __mapKeySet = map.keys
    // An empty map skips the query entirely, so an IN clause with no placeholders is never built.
    if (__mapKeySet.isNullOrEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within SQLite's bound-argument limit
    if (map.size > 999) {
      // recursiveFetchArrayMap splits the map into smaller maps and calls this method again on
      // each one, so every batch takes the path below with a key count that passes the check
      // above.
      recursiveFetchArrayMap(map, true) { loadAddresses(it) }
      return
    }
    val _stringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`patient_id`,`type_code`,`country_code`,`country_name`,`province`,`region`,`city`,`barangay`,`zip_code` FROM `patient_profile_address` WHERE `patient_id` IN (")
    // Example: keys p1 and p2 give _inputSize 2, so the SQL ends in IN (?,?) and the query is
    // acquired expecting two arguments.
    val _inputSize: Int = __mapKeySet.size + 0
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    // Bind indexes are 1-based, so p1 binds at 1 and p2 at 2, following the key set's iteration
    // order; the count of binds always equals the count of placeholders.
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    // The false argument takes the cursor as returned rather than a copied one, and null passes no
    // cancellation signal.
    val _cursor: Cursor = query(db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "patient_id")
      // If the result has no patient_id column, nothing is added; the early return still runs the
      // finally block, so the cursor is closed.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        // Rows whose key is not in the map are skipped; a key with three address rows gets three
        // entities appended in the order the cursor returns them.
        val _tmpRelation: ArrayList<PatientProfileAddressEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PatientProfileAddressEntity
          // Columns are read by position 0 to 9, which holds only while the SELECT list keeps this
          // exact order; position 1 is the same patient_id already read through _itemKeyIndex.
          val _tmpId: String = _cursor.getString(0)
          val _tmpPatientId: String = _cursor.getString(1)
          val _tmpTypeCode: String = _cursor.getString(2)
          val _tmpCountryCode: String = _cursor.getString(3)
          val _tmpCountryName: String = _cursor.getString(4)
          val _tmpProvince: String = _cursor.getString(5)
          val _tmpRegion: String = _cursor.getString(6)
          val _tmpCity: String = _cursor.getString(7)
          val _tmpBarangay: String = _cursor.getString(8)
          val _tmpZipCode: String = _cursor.getString(9)
          _item_1 =
              PatientProfileAddressEntity(_tmpId,_tmpPatientId,_tmpTypeCode,_tmpCountryCode,_tmpCountryName,_tmpProvince,_tmpRegion,_tmpCity,_tmpBarangay,_tmpZipCode)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closing in finally releases the cursor whether the loop finishes, returns early or throws.
      _cursor.close()
    }
  }

  /**
   * Uses the same empty check, batching and binding as loadAddresses, but over
   * patient_profile_contact, building each entity from four columns.
   */
  fun loadContacts(map: ArrayMap<String, ArrayList<PatientProfileContactEntity>>) {
    val __mapKeySet = map.keys
    if (__mapKeySet.isNullOrEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within SQLite's bound-argument limit
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { loadContacts(it) }
      return
    }
    val _stringBuilder = newStringBuilder()
    // Example: a single key p1 yields IN (?) with one argument bound at index 1.
    _stringBuilder.append("SELECT `id`,`patient_id`,`type_code`,`contact_details` FROM `patient_profile_contact` WHERE `patient_id` IN (")
    val _inputSize: Int = __mapKeySet.size + 0
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "patient_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<PatientProfileContactEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PatientProfileContactEntity
          // Positions 0 to 3 must stay aligned with id, patient_id, type_code and contact_details
          // in the SELECT above.
          val _tmpId: String = _cursor.getString(0)
          val _tmpPatientId: String = _cursor.getString(1)
          val _tmpTypeCode: String = _cursor.getString(2)
          val _tmpContactDetails: String = _cursor.getString(3)
          _item_1 =
              PatientProfileContactEntity(_tmpId,_tmpPatientId,_tmpTypeCode,_tmpContactDetails)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends patient_profile_emergency_contact rows to each patient's list; each entity takes six
   * positional columns, from id through purpose.
   */
  fun loadEmergencyContacts(map: ArrayMap<String, ArrayList<PatientProfileEmergencyContactEntity>>) {
    val __mapKeySet = map.keys
    if (__mapKeySet.isNullOrEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within SQLite's bound-argument limit
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { loadEmergencyContacts(it) }
      return
    }
    val _stringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`patient_id`,`name`,`contact_details`,`relationship`,`purpose` FROM `patient_profile_emergency_contact` WHERE `patient_id` IN (")
    val _inputSize: Int = __mapKeySet.size + 0
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "patient_id")
      // A missing patient_id column leaves every list untouched instead of failing.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<PatientProfileEmergencyContactEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PatientProfileEmergencyContactEntity
          // Positions 0 to 5 follow the SELECT order: id, patient_id, name, contact_details,
          // relationship, purpose.
          val _tmpId: String = _cursor.getString(0)
          val _tmpPatientId: String = _cursor.getString(1)
          val _tmpName: String = _cursor.getString(2)
          val _tmpContactDetails: String = _cursor.getString(3)
          val _tmpRelationship: String = _cursor.getString(4)
          val _tmpPurpose: String = _cursor.getString(5)
          _item_1 =
              PatientProfileEmergencyContactEntity(_tmpId,_tmpPatientId,_tmpName,_tmpContactDetails,_tmpRelationship,_tmpPurpose)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends patient_profile_identifier rows, each carrying a file name and file path, to the list
   * of the matching patient id. Lists are never cleared first, so calling it twice on the same map
   * adds each row twice.
   */
  fun loadIdentifiers(map: ArrayMap<String, ArrayList<PatientProfileIdentifierEntity>>) {
    val __mapKeySet = map.keys
    if (__mapKeySet.isNullOrEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within SQLite's bound-argument limit
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { loadIdentifiers(it) }
      return
    }
    val _stringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`patient_id`,`file_name`,`file_path` FROM `patient_profile_identifier` WHERE `patient_id` IN (")
    val _inputSize: Int = __mapKeySet.size + 0
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "patient_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<PatientProfileIdentifierEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PatientProfileIdentifierEntity
          val _tmpId: String = _cursor.getString(0)
          val _tmpPatientId: String = _cursor.getString(1)
          val _tmpFileName: String = _cursor.getString(2)
          val _tmpFilePath: String = _cursor.getString(3)
          // The entity is built directly from positions 0 to 3: id, patient_id, file_name and
          // file_path.
          _item_1 = PatientProfileIdentifierEntity(_tmpId,_tmpPatientId,_tmpFileName,_tmpFilePath)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Appends patient_profile_occupation rows to each patient's list, following the same empty-map,
   * batching and 1-based binding steps as the other loaders.
   */
  fun loadOccupations(map: ArrayMap<String, ArrayList<PatientProfileOccupationEntity>>) {
    val __mapKeySet = map.keys
    if (__mapKeySet.isNullOrEmpty()) {
      return
    }
    // Large key sets are fetched in batches to stay within SQLite's bound-argument limit
    if (map.size > 999) {
      recursiveFetchArrayMap(map, true) { loadOccupations(it) }
      return
    }
    val _stringBuilder = newStringBuilder()
    _stringBuilder.append("SELECT `id`,`patient_id`,`occupation`,`industry`,`employer` FROM `patient_profile_occupation` WHERE `patient_id` IN (")
    val _inputSize: Int = __mapKeySet.size + 0
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _argCount: Int = 0 + _inputSize
    val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindString(_argIndex, _item)
      _argIndex++
    }
    val _cursor: Cursor = query(db, _stmt, false, null)
    try {
      val _itemKeyIndex: Int = getColumnIndex(_cursor, "patient_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_cursor.moveToNext()) {
        val _tmpKey: String = _cursor.getString(_itemKeyIndex)
        val _tmpRelation: ArrayList<PatientProfileOccupationEntity>? = map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: PatientProfileOccupationEntity
          // Positions 0 to 4 map to id, patient_id, occupation, industry and employer in that
          // order.
          val _tmpId: String = _cursor.getString(0)
          val _tmpPatientId: String = _cursor.getString(1)
          val _tmpOccupation: String = _cursor.getString(2)
          val _tmpIndustry: String = _cursor.getString(3)
          val _tmpEmployer: String = _cursor.getString(4)
          _item_1 =
              PatientProfileOccupationEntity(_tmpId,_tmpPatientId,_tmpOccupation,_tmpIndustry,_tmpEmployer)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _cursor.close()
    }
  }

  /**
   * Reports that this DAO needs no type converters; every column the loaders read or bind is
   * handled as a String.
   */
  public companion object {
    @JvmStatic
    public fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}
