/*
 * Supplies Room with a reusable statement that deletes the article whose id is bound to its one
 * placeholder.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement

class ArticleDeleteByIdStatement(
    db: RoomDatabase
) : SharedSQLiteStatement(db) {
    override fun createQuery(): String {
        val _query: String = "DELETE FROM article WHERE id = ?"
        return _query
    }
}
