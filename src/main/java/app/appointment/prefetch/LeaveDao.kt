/*
 * Builds Room queries over the leave table, newest first by created_at, and wraps them in paging
 * sources. A status filter is optional, and one variant also caps the row count. Both query
 * methods bind the same status into two placeholders through bindStatus. As a result, a null
 * status matches every row and a non-null status matches regardless of letter case. Each statement
 * is handed to its paging source together with the database and the table name "leave".
 */
package app.appointment.prefetch

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.entity.LeaveEntity
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveByStatusLimitedPagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveByStatusPagingSource
import converters.UploadFileParser
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveDeleteStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.LeaveInsertionAdapter

class LeaveDao(
    database: AppDatabase_Impl
) : LeaveDao2 {

    /**
     * The converter is created on first access, not at construction. The object returned for index
     * 2 must be an UploadFileParser, or the cast throws.
     */
    val __converters: Lazy<UploadFileParser> = lazy { ConverterProvider(database, 2)() as UploadFileParser }
    val __db: RoomDatabase = database
    val __insertAdapterOfEntityLeaveEntity = LeaveInsertionAdapter(database, this)
    val __deleteAdapterOfEntityLeaveEntity = LeaveDeleteStatement(database)

    override fun getLeaveByStatusPagingSource(status: String?): PagingSource<Int, LeaveEntity> {
        // When status is null, the first placeholder makes the filter true for every row.
        // Otherwise the second placeholder compares lowercased values, so "Approved" matches
        // "approved".
        val _sql = "SELECT * FROM leave WHERE (? IS NULL OR LOWER(status) = LOWER(?)) ORDER BY created_at DESC"
        val _statement = RoomSQLiteQuery.acquire(_sql, 2)
        bindStatus(_statement, status)
        return LeaveByStatusPagingSource(_statement, this, __db, "leave")
    }

    override fun getLeaveByStatusPagingSourceLimited(status: String?, limit: Int): PagingSource<Int, LeaveEntity> {
        val _sql = "SELECT * FROM leave WHERE (? IS NULL OR LOWER(status) = LOWER(?)) ORDER BY created_at DESC LIMIT ?"
        // The statement has three arguments: two for status and a third for LIMIT.
        val _statement = RoomSQLiteQuery.acquire(_sql, 3)
        bindStatus(_statement, status)
        // For example, a limit of 20 binds 20 at position 3. Because LIMIT follows ORDER BY, the
        // query keeps the 20 newest rows.
        _statement.bindLong(3, limit.toLong())
        return LeaveByStatusLimitedPagingSource(_statement, this, __db, "leave")
    }

    /**
     * Both positions get the same value so that the null test and the comparison agree. Callers
     * must bind positions 1 and 2 through this method before binding anything else.
     */
    private fun bindStatus(statement: RoomSQLiteQuery, status: String?) {
        if (status == null) {
            statement.bindNull(1)
            statement.bindNull(2)
        } else {
            statement.bindString(1, status)
            statement.bindString(2, status)
        }
    }

    companion object {
        /**
         * Lists UploadFileParser as the only converter class this DAO needs.
         */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = listOf(UploadFileParser::class.java)
    }
}
