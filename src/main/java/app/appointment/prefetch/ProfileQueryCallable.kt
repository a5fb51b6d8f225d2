/*
 * Runs one prepared Room query against the database of a PatientDaoImpl and turns the cursor into
 * a result chosen by classId. Branch 0 returns a single PatientEntity, branch 1 a
 * PatientDetailsEntity with five related lists, and any other value the first column of the first
 * row as a string. The caller builds and binds the statement, and every branch releases it in a
 * finally block once reading ends. The first two branches read inside a transaction. The relation
 * branch first gathers patient ids into five maps, asks the DAO to load each map, then reads the
 * first row again to assemble the result.
 */
package app.appointment.prefetch

import androidx.collection.ArrayMap
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.entity.PatientDetailsEntity
import app.entity.PatientEntity
import app.entity.PatientProfileAddressEntity
import app.entity.PatientProfileContactEntity
import app.entity.PatientProfileEmergencyContactEntity
import app.entity.PatientProfileIdentifierEntity
import app.entity.PatientProfileOccupationEntity
import java.util.concurrent.Callable

/**
 * The result type is Any? because each classId branch returns a different type, so callers must
 * cast to what their classId yields.
 */
class ProfileQueryCallable(
    @JvmField
    val dao: PatientDaoImpl,
    @JvmField
    val statement: RoomSQLiteQuery,
    // 0: single patient row, 1: patient with its relations, otherwise: first string column
    @JvmField
    val classId: Int,
) : Callable<Any?> {

    /**
     * Every branch closes its cursor and releases the statement, whether reading succeeds or
     * throws, so one statement backs a single call.
     */
    override fun call(): Any? {
        when (classId) {
            // Single patient: reads at most the first row into a PatientEntity.
            0 -> {
                val roomDb = dao.db
                // The transaction is ended only in the outer finally, after the inner finally has
                // closed the cursor.
                roomDb.beginTransaction()
                try {
                    // false means Room does not copy the cursor into memory before it is read.
                    // null passes no cancellation signal.
                    val cursor = DBUtil.query(roomDb, statement, false, null)
                    try {
                        // Columns are looked up by name, so the SELECT may list them in any order.
                        // A missing column makes getColumnIndexOrThrow throw
                        // IllegalArgumentException before any row is read.
                        val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                        val isIndexOrfive = CursorUtil.getColumnIndexOrThrow(cursor, "user_id")
                        val isIndexOrsix = CursorUtil.getColumnIndexOrThrow(cursor, "first_name")
                        val isIndexOrseven = CursorUtil.getColumnIndexOrThrow(cursor, "middle_name")
                        val isIndexOreight = CursorUtil.getColumnIndexOrThrow(cursor, "last_name")
                        val isIndexOrnine = CursorUtil.getColumnIndexOrThrow(cursor, "gender")
                        val isIndexOrten = CursorUtil.getColumnIndexOrThrow(cursor, "birthdate")
                        val isIndexOreleven = CursorUtil.getColumnIndexOrThrow(cursor, "height")
                        val isIndexOrtwelve = CursorUtil.getColumnIndexOrThrow(cursor, "weight")
                        val isIndexOrthirteen =
                            CursorUtil.getColumnIndexOrThrow(cursor, "profile_picture_path")
                        val isIndexOrfourteen =
                            CursorUtil.getColumnIndexOrThrow(cursor, "phone_number")
                        val isIndexOrfifteen = CursorUtil.getColumnIndexOrThrow(cursor, "email")
                        val isIndexOrsixteen =
                            CursorUtil.getColumnIndexOrThrow(cursor, "advance_profile_picture")
                        val isIndexOrseventeen = CursorUtil.getColumnIndexOrThrow(cursor, "suffix")
                        val isIndexOreighteen =
                            CursorUtil.getColumnIndexOrThrow(cursor, "nationality")
                        val isIndexOrnineteen = CursorUtil.getColumnIndexOrThrow(cursor, "religion")
                        val isIndexOrtwenty =
                            CursorUtil.getColumnIndexOrThrow(cursor, "civil_status")
                        // Stays null when the query returns no rows.
                        var patientEntity: PatientEntity? = null
                        // Only the first row is read; any further rows are ignored.
                        if (cursor.moveToFirst()) {
                            // id, first_name, middle_name and last_name are read without a NULL
                            // check into non-null String. A NULL in any of them makes Kotlin throw
                            // NullPointerException, and the transaction then ends without being
                            // marked successful.
                            val string: String = cursor.getString(idIndex)
                            // Nullable text columns are checked with isNull first, so a NULL maps
                            // to null explicitly.
                            val string2 =
                                if (cursor.isNull(isIndexOrfive)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrfive)
                                }
                            val string3: String = cursor.getString(isIndexOrsix)
                            val string4: String = cursor.getString(isIndexOrseven)
                            val string5: String = cursor.getString(isIndexOreight)
                            val string6 =
                                if (cursor.isNull(isIndexOrnine)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrnine)
                                }
                            // The isNull check matters for numbers: Cursor.getLong returns 0 for
                            // NULL. Without it, a missing birthdate would become 0 rather than
                            // null.
                            val aLong =
                                if (cursor.isNull(isIndexOrten)) {
                                    null
                                } else {
                                    cursor.getLong(isIndexOrten)
                                }
                            // height and weight follow the same pattern as Double, keeping NULL
                            // distinct from 0.0.
                            val aDouble2 =
                                if (cursor.isNull(isIndexOreleven)) {
                                    null
                                } else {
                                    cursor.getDouble(isIndexOreleven)
                                }
                            val aDouble3 =
                                if (cursor.isNull(isIndexOrtwelve)) {
                                    null
                                } else {
                                    cursor.getDouble(isIndexOrtwelve)
                                }
                            val string7 =
                                if (cursor.isNull(isIndexOrthirteen)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrthirteen)
                                }
                            val string8 =
                                if (cursor.isNull(isIndexOrfourteen)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrfourteen)
                                }
                            val string9 =
                                if (cursor.isNull(isIndexOrfifteen)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrfifteen)
                                }
                            val string10 =
                                if (cursor.isNull(isIndexOrsixteen)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrsixteen)
                                }
                            val string11 =
                                if (cursor.isNull(isIndexOrseventeen)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrseventeen)
                                }
                            val string12 =
                                if (cursor.isNull(isIndexOreighteen)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOreighteen)
                                }
                            val string13 =
                                if (cursor.isNull(isIndexOrnineteen)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrnineteen)
                                }
                            val string14 =
                                if (cursor.isNull(isIndexOrtwenty)) {
                                    null
                                } else {
                                    cursor.getString(isIndexOrtwenty)
                                }

                            // Arguments are positional and do not follow the column order. Height,
                            // weight and birthdate come first, then id, then the strings in column
                            // order from user_id to civil_status. Since most are String?, a swap
                            // would still compile and silently put values into the wrong fields.
                            patientEntity = PatientEntity(
                                aDouble2,
                                aDouble3,
                                aLong,
                                string,
                                string2,
                                string3,
                                string4,
                                string5,
                                string6,
                                string7,
                                string8,
                                string9,
                                string10,
                                string11,
                                string12,
                                string13,
                                string14,
                            )
                        }
                        // Marked successful before returning. The finally blocks still run after
                        // the return value is computed: they close the cursor and release the
                        // statement, then endTransaction commits.
                        roomDb.setTransactionSuccessful()
                        return patientEntity
                    } finally {
                        // Runs on success and on any exception, so the cursor is closed and the
                        // statement returned to Room's pool once per call.
                        cursor.close()
                        statement.release()
                    }
                } finally {
                    // Ends the transaction last. If an exception skipped setTransactionSuccessful,
                    // the transaction is rolled back.
                    roomDb.endTransaction()
                }
            }

            // Patient with relations: reads the patient rows, gathers their ids, hands five
            // id-keyed maps to the DAO's load methods, and builds one PatientDetailsEntity from
            // the first row.
            1 -> {
                // One map per relation type, keyed by patient id. These same list objects are
                // later passed into PatientDetailsEntity, so whatever the load calls put into them
                // is what the result holds.
                val androidXRoomRelationUtilPointMap: ArrayMap<String, ArrayList<PatientProfileAddressEntity>> =
                    ArrayMap()
                val androidXRoomRelationUtilPointMap2: ArrayMap<String, ArrayList<PatientProfileContactEntity>> =
                    ArrayMap()
                val androidXRoomRelationUtilPointMap3: ArrayMap<String, ArrayList<PatientProfileEmergencyContactEntity>> =
                    ArrayMap()
                val androidXRoomRelationUtilPointMap4: ArrayMap<String, ArrayList<PatientProfileIdentifierEntity>> =
                    ArrayMap()
                val androidXRoomRelationUtilPointMap5: ArrayMap<String, ArrayList<PatientProfileOccupationEntity>> =
                    ArrayMap()
                val roomDb2 = dao.db
                // The patient query and all five load calls run inside this single transaction,
                // which ends in the outer finally.
                roomDb2.beginTransaction()
                try {
                    // true lets Room copy the result into memory before it is read. The cursor is
                    // walked twice here, once for ids and once for the first row.
                    val cursor2 = DBUtil.query(roomDb2, statement, true, null)
                    try {
                        // Same seventeen columns as the single-patient branch, also looked up by
                        // name and all required.
                        val isIndexOrOneHundredNine =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "id")
                        val isIndexOrOneHundredTen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "user_id")
                        val isIndexOrOneHundredEleven =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "first_name")
                        val isIndexOrOneHundredTwelve =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "middle_name")
                        val isIndexOrOneHundredThirteen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "last_name")
                        val isIndexOrOneHundredFourteen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "gender")
                        val isIndexOrOneHundredFifteen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "birthdate")
                        val isIndexOrOneHundredSixteen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "height")
                        val isIndexOrOneHundredSeventeen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "weight")
                        val isIndexOrOneHundredEighteen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "profile_picture_path")
                        val isIndexOrOneHundredNineteen =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "phone_number")
                        val isIndexOrOneHundredTwenty =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "email")
                        val isIndexOrOneHundredTwentyOne =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "advance_profile_picture")
                        val isIndexOrOneHundredTwentyTwo =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "suffix")
                        val isIndexOrOneHundredTwentyThree =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "nationality")
                        val isIndexOrOneHundredTwentyFour =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "religion")
                        val isIndexOrOneHundredTwentyFive =
                            CursorUtil.getColumnIndexOrThrow(cursor2, "civil_status")
                        // The first pass over all rows registers each id in all five maps. The
                        // containsKey check keeps an existing list, so duplicate ids share one
                        // entry. For rows with ids a, b, a, each map ends with two keys.
                        while (cursor2.moveToNext()) {
                            val string15: String = cursor2.getString(isIndexOrOneHundredNine)
                            if (!androidXRoomRelationUtilPointMap.containsKey(string15)) {
                                androidXRoomRelationUtilPointMap[string15] = ArrayList()
                            }
                            // The id is read again for each map, and every read returns the same
                            // value for the current row.
                            val string16: String = cursor2.getString(isIndexOrOneHundredNine)
                            if (!androidXRoomRelationUtilPointMap2.containsKey(string16)) {
                                androidXRoomRelationUtilPointMap2[string16] = ArrayList()
                            }
                            val string17: String = cursor2.getString(isIndexOrOneHundredNine)
                            if (!androidXRoomRelationUtilPointMap3.containsKey(string17)) {
                                androidXRoomRelationUtilPointMap3[string17] = ArrayList()
                            }
                            val string18: String = cursor2.getString(isIndexOrOneHundredNine)
                            if (!androidXRoomRelationUtilPointMap4.containsKey(string18)) {
                                androidXRoomRelationUtilPointMap4[string18] = ArrayList()
                            }
                            val string19: String = cursor2.getString(isIndexOrOneHundredNine)
                            if (!androidXRoomRelationUtilPointMap5.containsKey(string19)) {
                                androidXRoomRelationUtilPointMap5[string19] = ArrayList()
                            }
                        }
                        // Rewinds the cursor to before its first row once the id pass is done.
                        cursor2.moveToPosition(-1)
                        // The loads run after the first pass, so every id in the result already
                        // has a list in each map. They also run while the cursor is still open
                        // inside the transaction.
                        dao.loadAddresses(androidXRoomRelationUtilPointMap)
                        dao.loadContacts(androidXRoomRelationUtilPointMap2)
                        dao.loadEmergencyContacts(androidXRoomRelationUtilPointMap3)
                        dao.loadIdentifiers(androidXRoomRelationUtilPointMap4)
                        dao.loadOccupations(androidXRoomRelationUtilPointMap5)
                        // Only the first row becomes the result. Relations were gathered for every
                        // id, but those of other rows are not returned. No rows gives null.
                        val patientDetailsEntity: PatientDetailsEntity? = if (cursor2.moveToFirst()) {
                            // Same reads and NULL handling as the single-patient branch, with the
                            // same four columns required to be non-null.
                            val string20: String = cursor2.getString(isIndexOrOneHundredNine)
                            val string21 =
                                if (cursor2.isNull(isIndexOrOneHundredTen)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredTen)
                                }
                            val string22: String = cursor2.getString(isIndexOrOneHundredEleven)
                            val string23: String = cursor2.getString(isIndexOrOneHundredTwelve)
                            val string24: String = cursor2.getString(isIndexOrOneHundredThirteen)
                            val string25 =
                                if (cursor2.isNull(isIndexOrOneHundredFourteen)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredFourteen)
                                }
                            val aLong2 =
                                if (cursor2.isNull(isIndexOrOneHundredFifteen)) {
                                    null
                                } else {
                                    cursor2.getLong(isIndexOrOneHundredFifteen)
                                }
                            val aDouble4 =
                                if (cursor2.isNull(isIndexOrOneHundredSixteen)) {
                                    null
                                } else {
                                    cursor2.getDouble(isIndexOrOneHundredSixteen)
                                }
                            val aDouble5 =
                                if (cursor2.isNull(isIndexOrOneHundredSeventeen)) {
                                    null
                                } else {
                                    cursor2.getDouble(isIndexOrOneHundredSeventeen)
                                }
                            val string26 =
                                if (cursor2.isNull(isIndexOrOneHundredEighteen)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredEighteen)
                                }
                            val string27 =
                                if (cursor2.isNull(isIndexOrOneHundredNineteen)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredNineteen)
                                }
                            val string28 =
                                if (cursor2.isNull(isIndexOrOneHundredTwenty)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredTwenty)
                                }
                            val string29 =
                                if (cursor2.isNull(isIndexOrOneHundredTwentyOne)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredTwentyOne)
                                }
                            val string30 =
                                if (cursor2.isNull(isIndexOrOneHundredTwentyTwo)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredTwentyTwo)
                                }
                            val string31 =
                                if (cursor2.isNull(isIndexOrOneHundredTwentyThree)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredTwentyThree)
                                }
                            val string32 =
                                if (cursor2.isNull(isIndexOrOneHundredTwentyFour)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredTwentyFour)
                                }
                            val string33 =
                                if (cursor2.isNull(isIndexOrOneHundredTwentyFive)) {
                                    null
                                } else {
                                    cursor2.getString(isIndexOrOneHundredTwentyFive)
                                }
                            // Same positional order as the other PatientEntity construction:
                            // height, weight, birthdate, then id and the remaining strings in
                            // column order.
                            val patientEntity2 = PatientEntity(
                                aDouble4,
                                aDouble5,
                                aLong2,
                                string20,
                                string21,
                                string22,
                                string23,
                                string24,
                                string25,
                                string26,
                                string27,
                                string28,
                                string29,
                                string30,
                                string31,
                                string32,
                                string33,
                            )
                            // getValue throws NoSuchElementException for a missing key. The first
                            // pass put this row's id into every map, so each lookup finds the list
                            // registered there.
                            val arrayList =
                                androidXRoomRelationUtilPointMap.getValue(cursor2.getString(isIndexOrOneHundredNine))
                            val arrayList2 =
                                androidXRoomRelationUtilPointMap2.getValue(cursor2.getString(isIndexOrOneHundredNine))
                            val arrayList3 =
                                androidXRoomRelationUtilPointMap3.getValue(cursor2.getString(isIndexOrOneHundredNine))
                            val arrayList4 =
                                androidXRoomRelationUtilPointMap4.getValue(cursor2.getString(isIndexOrOneHundredNine))
                            val arrayList5 =
                                androidXRoomRelationUtilPointMap5.getValue(cursor2.getString(isIndexOrOneHundredNine))

                            // Argument order follows the map types: the patient, then addresses,
                            // contacts, emergency contacts, identifiers and occupations.
                            PatientDetailsEntity(
                                patientEntity2,
                                arrayList,
                                arrayList2,
                                arrayList3,
                                arrayList4,
                                arrayList5,
                            )
                        } else {
                            null
                        }
                        // Set on both paths, including the null result, so an empty query still
                        // commits.
                        roomDb2.setTransactionSuccessful()
                        return patientDetailsEntity
                    } finally {
                        // Closed and released before endTransaction, exactly as in the
                        // single-patient branch.
                        cursor2.close()
                        statement.release()
                    }
                } finally {
                    roomDb2.endTransaction()
                }
            }

            else -> {
                // Any other classId: a plain query with no transaction and no cursor copy,
                // returning only the first column of the first row.
                val cursor3 = DBUtil.query(dao.db, statement, false, null)
                try {
                    // Yields null when there are no rows or that column is NULL. For example, a
                    // query returning rows "x" and "y" yields "x"; extra columns are ignored.
                    return if (cursor3.moveToFirst() && !cursor3.isNull(0)) {
                        cursor3.getString(0)
                    } else {
                        null
                    }
                } finally {
                    // Closed and released whether reading succeeds or throws.
                    cursor3.close()
                    statement.release()
                }
            }
        }
    }
}
