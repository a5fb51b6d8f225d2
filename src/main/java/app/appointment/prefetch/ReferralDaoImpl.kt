/*
 * Serves referrals for paging and fills doctor and patient entities keyed by id for relations.
 * Each relationship fetcher takes an ArrayMap whose keys are the wanted ids, queries the doctors
 * or patients table with one IN clause, and overwrites the matching keys' values in place. Maps
 * larger than 999 keys are split and handled recursively. The paging method binds a row limit into
 * a newest-first referral query and hands it to ReferralPagingSource together with the database.
 */
package app.appointment.prefetch

import android.database.Cursor
import androidx.collection.ArrayMap
import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import app.entity.ReferralEntity
import ph.com.bellano.doctor.data.repository.common.local.dao.ReferralPagingSource
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.RelationUtil
import androidx.room.util.StringUtil
import app.entity.DoctorEntity
import app.entity.PatientEntity
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.ReferralInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteReferralStatement

class ReferralDaoImpl(
	__db: AppDatabase_Impl,
) : ReferralDao {
	val __db: RoomDatabase

	val __insertionAdapterOfReferralEntity: ReferralInsertionAdapter

	val __updateAdapterOfReferralEntity: DeleteReferralStatement
	init {
		this.__db = __db
		this.__insertionAdapterOfReferralEntity = ReferralInsertionAdapter(__db)
		this.__updateAdapterOfReferralEntity = DeleteReferralStatement(__db)
	}

	/**
	 * Fills _map in place: every key that matches a doctors.id gets a DoctorEntity built from that
	 * row, and keys with no matching row keep their previous value. An empty map returns at once
	 * without touching the database.
	 */
	fun __fetchRelationshipdoctorsAsdomainDoctor(_map: ArrayMap<String, DoctorEntity?>) {
		val __mapKeySet: Set<String> = _map.keys
		if (__mapKeySet.isEmpty()) {
			return
		}
		// Large key sets are fetched in chunks to stay under SQLite's bound-variable limit.
		if (_map.size > 999) {
			// recursiveFetchArrayMap splits the map into batches of at most 999 keys, runs this
			// method on each batch and copies the filled values back into _map; for example, 2,500
			// keys become batches of 999, 999 and 502.
			RelationUtil.recursiveFetchArrayMap(_map, false) { _tmpMap ->
				__fetchRelationshipdoctorsAsdomainDoctor(_tmpMap)
			}
			return
		}
		val _stringBuilder: StringBuilder? = StringUtil.newStringBuilder()
		_stringBuilder!!.append("SELECT ")
		_stringBuilder.append("`id`")
		_stringBuilder.append(",")
		_stringBuilder.append("`profile_picture_path`")
		_stringBuilder.append(",")
		_stringBuilder.append("`prefix`")
		_stringBuilder.append(",")
		_stringBuilder.append("`first_name`")
		_stringBuilder.append(",")
		_stringBuilder.append("`last_name`")
		_stringBuilder.append(" FROM `doctors`")
		_stringBuilder.append(" WHERE `id` IN (")
		val _inputSize: Int = __mapKeySet.size
		// One ? is added per key, comma separated, so three ids produce IN (?,?,?) and _argCount
		// equals the key count.
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = 0 + _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex = 1
		// Bind positions start at 1 and follow the key set's iteration order, matching the
		// placeholders one to one.
		for (_item: String in __mapKeySet) {
			_stmt.bindString(_argIndex, _item)
			_argIndex++
		}
		val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
		try {
			val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
			// Without an id column in the result the map is left unchanged, and the finally block
			// still closes the cursor.
			if (_itemKeyIndex == -1) {
				return
			}
			// These fixed positions depend on the SELECT listing id, profile_picture_path, prefix,
			// first_name and last_name in exactly that order; changing the column list means
			// changing these.
			val _cursorIndexOfId: Int = 0
			val _cursorIndexOfProfilePicturePath: Int = 1
			val _cursorIndexOfPrefix: Int = 2
			val _cursorIndexOfFirstName: Int = 3
			val _cursorIndexOfLastName: Int = 4
			while (_cursor.moveToNext()) {
				val _tmpKey: String
				_tmpKey = _cursor.getString(_itemKeyIndex)
				// Only rows whose id is one of the requested keys are stored; lookups are by exact
				// string match.
				if (_map.containsKey(_tmpKey)) {
					val _item_1: DoctorEntity
					val _tmpId: String = _cursor.getString(_cursorIndexOfId)
					val _tmpProfilePicturePath: String = _cursor.getString(_cursorIndexOfProfilePicturePath)
					val _tmpPrefix: String = _cursor.getString(_cursorIndexOfPrefix)
					val _tmpFirstName: String = _cursor.getString(_cursorIndexOfFirstName)
					val _tmpLastName: String = _cursor.getString(_cursorIndexOfLastName)
					_item_1 = DoctorEntity(_tmpId, _tmpProfilePicturePath, _tmpPrefix, _tmpFirstName,
							_tmpLastName)
					// Replaces the value for that id, so if two rows carried the same id the later
					// row would win.
					_map.put(_tmpKey, _item_1)
				}
			}
		} finally {
			_cursor.close()
		}
	}

	/**
	 * Follows the same contract as the doctor fetcher but for the patients table: matching keys
	 * get a PatientEntity, unmatched keys keep their value, empty maps return early and maps over
	 * 999 keys are batched.
	 */
	fun __fetchRelationshippatientsAsdomainPatient(_map: ArrayMap<String, PatientEntity?>) {
		val __mapKeySet: Set<String> = _map.keys
		if (__mapKeySet.isEmpty()) {
			return
		}
		// Large key sets are fetched in chunks to stay under SQLite's bound-variable limit.
		if (_map.size > 999) {
			RelationUtil.recursiveFetchArrayMap(_map, false) { _tmpMap ->
				__fetchRelationshippatientsAsdomainPatient(_tmpMap)
			}
			return
		}
		val _stringBuilder: StringBuilder? = StringUtil.newStringBuilder()
		_stringBuilder!!.append("SELECT ")
		_stringBuilder.append("`id`")
		_stringBuilder.append(",")
		_stringBuilder.append("`user_id`")
		_stringBuilder.append(",")
		_stringBuilder.append("`first_name`")
		_stringBuilder.append(",")
		_stringBuilder.append("`middle_name`")
		_stringBuilder.append(",")
		_stringBuilder.append("`last_name`")
		_stringBuilder.append(",")
		_stringBuilder.append("`gender`")
		_stringBuilder.append(",")
		_stringBuilder.append("`birthdate`")
		_stringBuilder.append(",")
		_stringBuilder.append("`height`")
		_stringBuilder.append(",")
		_stringBuilder.append("`weight`")
		_stringBuilder.append(",")
		_stringBuilder.append("`profile_picture_path`")
		_stringBuilder.append(",")
		_stringBuilder.append("`phone_number`")
		_stringBuilder.append(",")
		_stringBuilder.append("`email`")
		_stringBuilder.append(",")
		_stringBuilder.append("`advance_profile_picture`")
		_stringBuilder.append(",")
		_stringBuilder.append("`suffix`")
		_stringBuilder.append(",")
		_stringBuilder.append("`nationality`")
		_stringBuilder.append(",")
		_stringBuilder.append("`religion`")
		_stringBuilder.append(",")
		_stringBuilder.append("`civil_status`")
		_stringBuilder.append(" FROM `patients`")
		_stringBuilder.append(" WHERE `id` IN (")
		val _inputSize: Int = __mapKeySet.size
		StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
		_stringBuilder.append(")")
		val _sql: String = _stringBuilder.toString()
		val _argCount: Int = 0 + _inputSize
		val _stmt: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, _argCount)
		var _argIndex = 1
		for (_item: String in __mapKeySet) {
			_stmt.bindString(_argIndex, _item)
			_argIndex++
		}
		val _cursor: Cursor = DBUtil.query(__db, _stmt, false, null)
		try {
			val _itemKeyIndex: Int = CursorUtil.getColumnIndex(_cursor, "id")
			if (_itemKeyIndex == -1) {
				return
			}
			// Positions 0 to 16 mirror the seventeen columns of the SELECT above, in order.
			val _cursorIndexOfId: Int = 0
			val _cursorIndexOfUserId: Int = 1
			val _cursorIndexOfFirstName: Int = 2
			val _cursorIndexOfMiddleName: Int = 3
			val _cursorIndexOfLastName: Int = 4
			val _cursorIndexOfGender: Int = 5
			val _cursorIndexOfBirthdate: Int = 6
			val _cursorIndexOfHeight: Int = 7
			val _cursorIndexOfWeight: Int = 8
			val _cursorIndexOfProfilePicturePath: Int = 9
			val _cursorIndexOfPhoneNumber: Int = 10
			val _cursorIndexOfEmail: Int = 11
			val _cursorIndexOfAdvanceProfilePicture: Int = 12
			val _cursorIndexOfSuffix: Int = 13
			val _cursorIndexOfNationality: Int = 14
			val _cursorIndexOfReligion: Int = 15
			val _cursorIndexOfCivilStatus: Int = 16
			while (_cursor.moveToNext()) {
				val _tmpKey: String
				_tmpKey = _cursor.getString(_itemKeyIndex)
				if (_map.containsKey(_tmpKey)) {
					val _item_1: PatientEntity
					val _tmpId: String = _cursor.getString(_cursorIndexOfId)
					// Nullable columns are tested with isNull first so a SQL NULL becomes Kotlin
					// null. id and the three name columns are read straight into non-null String
					// values, so a NULL in any of them fails that assignment.
					val _tmpUserId: String?
					if (_cursor.isNull(_cursorIndexOfUserId)) {
						_tmpUserId = null
					} else {
						_tmpUserId = _cursor.getString(_cursorIndexOfUserId)
					}
					val _tmpFirstName: String = _cursor.getString(_cursorIndexOfFirstName)
					val _tmpMiddleName: String = _cursor.getString(_cursorIndexOfMiddleName)
					val _tmpLastName: String = _cursor.getString(_cursorIndexOfLastName)
					val _tmpGender: String?
					if (_cursor.isNull(_cursorIndexOfGender)) {
						_tmpGender = null
					} else {
						_tmpGender = _cursor.getString(_cursorIndexOfGender)
					}
					// For birthdate, height and weight the isNull check keeps a missing value as
					// null instead of whatever number the typed getter would produce.
					val _tmpBirthdate: Long?
					if (_cursor.isNull(_cursorIndexOfBirthdate)) {
						_tmpBirthdate = null
					} else {
						_tmpBirthdate = _cursor.getLong(_cursorIndexOfBirthdate)
					}
					val _tmpHeight: Double?
					if (_cursor.isNull(_cursorIndexOfHeight)) {
						_tmpHeight = null
					} else {
						_tmpHeight = _cursor.getDouble(_cursorIndexOfHeight)
					}
					val _tmpWeight: Double?
					if (_cursor.isNull(_cursorIndexOfWeight)) {
						_tmpWeight = null
					} else {
						_tmpWeight = _cursor.getDouble(_cursorIndexOfWeight)
					}
					val _tmpProfilePicturePath: String?
					if (_cursor.isNull(_cursorIndexOfProfilePicturePath)) {
						_tmpProfilePicturePath = null
					} else {
						_tmpProfilePicturePath = _cursor.getString(_cursorIndexOfProfilePicturePath)
					}
					val _tmpPhoneNumber: String?
					if (_cursor.isNull(_cursorIndexOfPhoneNumber)) {
						_tmpPhoneNumber = null
					} else {
						_tmpPhoneNumber = _cursor.getString(_cursorIndexOfPhoneNumber)
					}
					val _tmpEmail: String?
					if (_cursor.isNull(_cursorIndexOfEmail)) {
						_tmpEmail = null
					} else {
						_tmpEmail = _cursor.getString(_cursorIndexOfEmail)
					}
					val _tmpAdvanceProfilePicture: String?
					if (_cursor.isNull(_cursorIndexOfAdvanceProfilePicture)) {
						_tmpAdvanceProfilePicture = null
					} else {
						_tmpAdvanceProfilePicture = _cursor.getString(_cursorIndexOfAdvanceProfilePicture)
					}
					val _tmpSuffix: String?
					if (_cursor.isNull(_cursorIndexOfSuffix)) {
						_tmpSuffix = null
					} else {
						_tmpSuffix = _cursor.getString(_cursorIndexOfSuffix)
					}
					val _tmpNationality: String?
					if (_cursor.isNull(_cursorIndexOfNationality)) {
						_tmpNationality = null
					} else {
						_tmpNationality = _cursor.getString(_cursorIndexOfNationality)
					}
					val _tmpReligion: String?
					if (_cursor.isNull(_cursorIndexOfReligion)) {
						_tmpReligion = null
					} else {
						_tmpReligion = _cursor.getString(_cursorIndexOfReligion)
					}
					val _tmpCivilStatus: String?
					if (_cursor.isNull(_cursorIndexOfCivilStatus)) {
						_tmpCivilStatus = null
					} else {
						_tmpCivilStatus = _cursor.getString(_cursorIndexOfCivilStatus)
					}
					// Arguments follow the constructor's order, which begins with height, weight
					// and birthdate rather than the column order used above.
					_item_1 = PatientEntity(_tmpHeight, _tmpWeight, _tmpBirthdate, _tmpId,
							_tmpUserId, _tmpFirstName, _tmpMiddleName, _tmpLastName, _tmpGender,
							_tmpProfilePicturePath, _tmpPhoneNumber, _tmpEmail, _tmpAdvanceProfilePicture,
							_tmpSuffix, _tmpNationality, _tmpReligion, _tmpCivilStatus)
					_map.put(_tmpKey, _item_1)
				}
			}
		} finally {
			_cursor.close()
		}
	}

	/**
	 * Builds a newest-first query with a single bound LIMIT; a limit of 20 yields at most the 20
	 * referrals with the latest created_at. The source receives the statement, the database and
	 * the table name referral.
	 */
	override fun getReferralPagingSource(limit: Int): PagingSource<Int, ReferralEntity> {
		val _statement = RoomSQLiteQuery.acquire("SELECT * FROM referral ORDER BY created_at DESC LIMIT ?", 1)
		_statement.bindLong(1, limit.toLong())
		return ReferralPagingSource(_statement, __db, "referral")
	}

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
