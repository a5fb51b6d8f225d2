/*
 * Fills maps supplied by the caller, keyed by appointment_id, with related rows from four tables.
 * ICD-10 codes, orders and prescriptions are appended to a list per key, while a downloadable note
 * replaces the single value stored under its key. Each loader builds an IN clause with one
 * placeholder per key, binds the keys in iteration order, reads the cursor and skips rows whose
 * key is not in the map. Above 999 keys, a loader hands the map to
 * RelationUtil.recursiveFetchArrayMap. That call returns through MedicalNoteFetchLambda with
 * smaller chunks, each of which re-enters the same method. The adapter fields hold write helpers
 * built on the same database.
 */
package app.appointment.prefetch

import androidx.collection.ArrayMap
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.room.util.RelationUtil
import androidx.room.util.StringUtil
import app.entity.MedicalIcd10Entity
import app.entity.MedicalNoteDownloadableEntity
import app.entity.MedicalOrderEntity
import app.entity.MedicalPrescriptionEntity
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalIcd10InsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalOrderStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalNoteStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalNoteInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalPrescriptionInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalIcd10Statement
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteMedicalPrescriptionStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalNoteDownloadableInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalOrderInsertionAdapter

@Suppress("UNCHECKED_CAST")
class MedicalNoteDao(

    database: AppDatabase_Impl

) : MedicalNoteDataSource {

    /**
     * All four loaders run their queries through this handle.
     */
    val __db: RoomDatabase = database

    val __insertAdapterOfEntityMedicalNoteEntity =
        MedicalNoteInsertionAdapter(database)

    val __deleteAdapterOfEntityMedicalNoteEntity =
        DeleteMedicalNoteStatement(database)

    val __updateAdapterOfEntityMedicalNoteEntity =
        MedicalNoteDownloadableInsertionAdapter(database)

    val __upsertAdapterOfEntityMedicalNoteEntity =
        MedicalOrderInsertionAdapter(database)

    val __clearAdapterOfEntityMedicalNoteEntity =
        DeleteMedicalOrderStatement(database)

    val __markAdapterOfEntityMedicalNoteEntity =
        MedicalPrescriptionInsertionAdapter(database)

    val __syncAdapterOfEntityMedicalNoteEntity =
        DeleteMedicalPrescriptionStatement(database)

    val __archiveAdapterOfEntityMedicalNoteEntity =
        MedicalIcd10InsertionAdapter(database)

    val __restoreAdapterOfEntityMedicalNoteEntity =
        DeleteMedicalIcd10Statement(database)


    /**
     * Appends each matching ICD-10 row to the list already stored under its key. A key with no
     * rows keeps its list exactly as the caller gave it.
     */
    fun loadIcd10(
        map: ArrayMap<String, ArrayList<MedicalIcd10Entity>>
    ) {

        // With no keys there is nothing to look up, so no query runs.
        if (map.isEmpty()) return

        // Too many keys for a single query; fetch in chunks.
        if (map.size > 999) {

            // true marks list values, which each chunk fills in place. Chunks come back into
            // loadIcd10 through index 0, each small enough for a single IN clause below.
            RelationUtil.recursiveFetchArrayMap(
                map,
                true,
                MedicalNoteFetchLambda(this, 0)
            )

            return
        }

        val _stringBuilder = StringUtil.newStringBuilder()

        // For keys "a1" and "b2", the finished SQL ends with IN (?,?). The loop below then binds
        // a1 at 1 and b2 at 2.
        _stringBuilder.append("SELECT `id`,`code`,`description`,`appointment_id` FROM `medical_icd10` WHERE `appointment_id` IN (")

        val _inputSize = map.size

        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)

        _stringBuilder.append(")")

        val _sql = _stringBuilder.toString()

        // The statement takes exactly one bound argument per key and no others.
        val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)

        var _argIndex = 1

        for (element in map.keys) {

            _statement.bindString(_argIndex, element)

            _argIndex++
        }

        // false means the cursor is not copied into memory first, and null passes no cancellation
        // signal.
        val _cursor = DBUtil.query(__db, _statement, false, null)

        try {

            // appointment_id is column 3 of this SELECT. The lookup by name returns -1 if the
            // column is absent, and the finally block still closes the cursor after that early
            // return.
            val _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id")

            if (_itemKeyIndex == -1) return

            while (_cursor.moveToNext()) {

                val _temp = _cursor.getString(_itemKeyIndex)

                // A row whose key is missing from the map is ignored. Several rows for the same
                // key all get appended.
                val dest = map[_temp] ?: continue

                dest.add(
                    MedicalIcd10Entity(
                        _cursor.getString(0),
                        _cursor.getString(1),
                        _cursor.getString(2),
                        _cursor.getString(3)
                    )
                )
            }

        } finally {
            _cursor.close()
        }
    }


    /**
     * Stores at most one downloadable note per key by replacing the map's value. A key with no row
     * keeps its earlier value, and if several rows share a key, the last one read wins.
     */
    fun loadDownloadableNotes(
        map: ArrayMap<String, MedicalNoteDownloadableEntity?>
    ) {

        if (map.isEmpty()) return

        if (map.size > 999) {

            // false because values are replaced, not filled in place. Room therefore copies each
            // chunk's results back into this map.
            RelationUtil.recursiveFetchArrayMap(
                map,
                false,
                MedicalNoteFetchLambda(this, 1)
            )

            return
        }

        val _stringBuilder = StringUtil.newStringBuilder()

        _stringBuilder.append("SELECT `appointment_id`,`medical_certificate`,`clinical_note`,`prescription`,`order` FROM `medical_note_downloadable` WHERE `appointment_id` IN (")

        val _inputSize = map.size

        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)

        _stringBuilder.append(")")

        val _sql = _stringBuilder.toString()

        val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)

        var _argIndex = 1

        for (element in map.keys) {

            _statement.bindString(_argIndex, element)

            _argIndex++
        }

        val _cursor = DBUtil.query(__db, _statement, false, null)

        try {

            val _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id")

            if (_itemKeyIndex == -1) return

            while (_cursor.moveToNext()) {

                val _temp = _cursor.getString(_itemKeyIndex)

                // containsKey is used because the values may legitimately be null, so a null
                // lookup would not tell an absent key from a present one.
                if (!map.containsKey(_temp)) continue

                // Column 0 is the key and is read as-is. Columns 1 to 4 become null wherever the
                // database holds NULL.
                map[_temp] = MedicalNoteDownloadableEntity(
                    _cursor.getString(0),
                    if (_cursor.isNull(1)) null else _cursor.getString(1),
                    if (_cursor.isNull(2)) null else _cursor.getString(2),
                    if (_cursor.isNull(3)) null else _cursor.getString(3),
                    if (_cursor.isNull(4)) null else _cursor.getString(4)
                )
            }

        } finally {
            _cursor.close()
        }
    }


    /**
     * Follows the loadIcd10 pattern with two columns per order row and uses index 2 for chunking.
     */
    fun loadOrders(
        map: ArrayMap<String, ArrayList<MedicalOrderEntity>>
    ) {

        if (map.isEmpty()) return

        if (map.size > 999) {

            RelationUtil.recursiveFetchArrayMap(
                map,
                true,
                MedicalNoteFetchLambda(this, 2)
            )

            return
        }

        val _stringBuilder = StringUtil.newStringBuilder()

        _stringBuilder.append("SELECT `name`,`appointment_id` FROM `medical_order` WHERE `appointment_id` IN (")

        val _inputSize = map.size

        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)

        _stringBuilder.append(")")

        val _sql = _stringBuilder.toString()

        val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)

        var _argIndex = 1

        for (element in map.keys) {

            _statement.bindString(_argIndex, element)

            _argIndex++
        }

        val _cursor = DBUtil.query(__db, _statement, false, null)

        try {

            val _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id")

            if (_itemKeyIndex == -1) return

            while (_cursor.moveToNext()) {

                val _temp = _cursor.getString(_itemKeyIndex)

                // Rows for keys outside the map are skipped. Keys that get no rows keep their
                // lists unchanged.
                val dest = map[_temp] ?: continue

                dest.add(
                    MedicalOrderEntity(
                        _cursor.getString(0),
                        _cursor.getString(1)
                    )
                )
            }

        } finally {
            _cursor.close()
        }
    }


    /**
     * Follows the loadIcd10 pattern for prescriptions and uses index 3 for chunking.
     */
    fun loadPrescriptions(
        map: ArrayMap<String, ArrayList<MedicalPrescriptionEntity>>
    ) {

        if (map.isEmpty()) return

        if (map.size > 999) {

            RelationUtil.recursiveFetchArrayMap(
                map,
                true,
                MedicalNoteFetchLambda(this, 3)
            )

            return
        }

        val _stringBuilder = StringUtil.newStringBuilder()

        _stringBuilder.append("SELECT `medication`,`number`,`notes`,`brandName`,`appointment_id` FROM `medical_prescription` WHERE `appointment_id` IN (")

        val _inputSize = map.size

        StringUtil.appendPlaceholders(_stringBuilder, _inputSize)

        _stringBuilder.append(")")

        val _sql = _stringBuilder.toString()

        val _statement = RoomSQLiteQuery.acquire(_sql, _inputSize + 0)

        var _argIndex = 1

        for (element in map.keys) {

            _statement.bindString(_argIndex, element)

            _argIndex++
        }

        val _cursor = DBUtil.query(__db, _statement, false, null)

        try {

            val _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "appointment_id")

            if (_itemKeyIndex == -1) return

            while (_cursor.moveToNext()) {

                val _temp = _cursor.getString(_itemKeyIndex)

                val dest = map[_temp] ?: continue

                // The arguments go in this order: medication, notes from column 2, number read as
                // an Int from column 1, brandName, then appointment_id. This differs from the
                // SELECT order.
                dest.add(
                    MedicalPrescriptionEntity(
                        _cursor.getString(0),
                        _cursor.getString(2),
                        _cursor.getInt(1),
                        _cursor.getString(3),
                        _cursor.getString(4)
                    )
                )
            }

        } finally {
            // The cursor is closed on every path, including the return when the key column is
            // missing.
            _cursor.close()
        }
    }

}
