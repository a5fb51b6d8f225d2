/*
 * Supplies Room with a reusable statement that deletes every row of the article table when run.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

internal class ArticleDeleteAllStatement(
    db: RoomDatabase
) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        val _query: String = "DELETE FROM article"
        return _query
    }
}
