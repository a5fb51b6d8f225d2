/*
 * Runs one prepared Room query against the database held by a CmsDaoImpl and maps the cursor to a
 * result chosen by queryKind. A queryKind of 0 reads at most one specialization row, and any other
 * value collects the first column of every row into a list of strings inside a transaction. Both
 * branches close the cursor and release the query in finally, so after call returns the query has
 * already been handed back.
 */
package app.appointment.prefetch

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import app.entity.SpecializationEntity
import java.util.concurrent.Callable

class QueryCallable(
    val database: CmsDaoImpl,
    val query: RoomSQLiteQuery,
    val queryKind: Int,
) : Callable<Any?> {
    override fun call(): Any? {
        when(queryKind) {
            0 -> {
                // The false and null arguments ask DBUtil for no cursor copy and no cancellation
                // signal.
                val cursor: Cursor = DBUtil.query(database.__db, query, false, null)
                try {
                    // Lookup by name throws if the query does not select all four of these
                    // columns.
                    val idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id")
                    val codeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "code")
                    val labelIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label")
                    val imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_path")

                    var item: SpecializationEntity? = null
                    // Only the first row is read, and an empty result leaves item null, which is
                    // what the caller receives.
                    if (cursor.moveToFirst()) {
                        val tmpId: String = cursor.getString(idIndex)
                        val tmpCode: String = cursor.getString(codeIndex)
                        val tmpLabel: String = cursor.getString(labelIndex)
                        val tmpImagePath: String = cursor.getString(imagePathIndex)
                        item = SpecializationEntity(tmpId, tmpCode, tmpLabel, tmpImagePath)
                    }
                    return item
                } finally {
                    cursor.close()
                    query.release()
                }
            }
            else -> {
                // The list query runs inside its own transaction.
                val db: RoomDatabase = database.__db
                db.beginTransaction()
                try {
                    val cursor: Cursor = DBUtil.query(db, query, false, null)
                    try {
                        // The list is sized from cursor.count, so 12 rows give capacity 12, and
                        // each value is taken from column 0 whatever that column is called.
                        val list = ArrayList<String>(cursor.count)
                        while (cursor.moveToNext()) {
                            val value: String = cursor.getString(0)
                            list.add(value)
                        }
                        // Marking success before returning lets endTransaction in the outer
                        // finally commit; if reading throws, this line is skipped and the
                        // transaction is not marked successful.
                        db.setTransactionSuccessful()
                        return list
                    } finally {
                        cursor.close()
                        query.release()
                    }
                } finally {
                    db.endTransaction()
                }
            }
        }
    }
}
