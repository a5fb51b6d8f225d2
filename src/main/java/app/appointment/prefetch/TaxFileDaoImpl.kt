/*
 * Hands out paging sources over the tax_file table, ordered by created_at with the newest first:
 * one unbounded and one capped by a bound LIMIT. The constructor builds the database field, an
 * insertion adapter and a DeleteTaxFileStatement from the same database.
 */
package app.appointment.prefetch

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.entity.TaxFileEntity
import ph.com.bellano.doctor.data.repository.common.local.dao.LimitedTaxFilePagingSource
import ph.com.bellano.doctor.data.repository.common.local.dao.TaxFilePagingSource
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.TaxFileInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteTaxFileStatement

class TaxFileDaoImpl(
	__db: AppDatabase_Impl,
) : TaxFileDao {
	val __db: RoomDatabase

	val __insertionAdapterOfTaxFileEntity: TaxFileInsertionAdapter

	val __updateAdapterOfTaxFileEntity: DeleteTaxFileStatement
	init {
		this.__db = __db
		this.__insertionAdapterOfTaxFileEntity = TaxFileInsertionAdapter(__db)
		this.__updateAdapterOfTaxFileEntity = DeleteTaxFileStatement(__db)
	}

	override fun getTaxPagingSource(): PagingSource<Int, TaxFileEntity> {
		// The query has no parameters, so it is acquired with zero argument slots and nothing is
		// bound.
		val _statement = RoomSQLiteQuery.acquire("SELECT * FROM tax_file ORDER BY created_at DESC", 0)
		return TaxFilePagingSource(_statement, __db, "tax_file")
	}

	override fun getTaxPagingSourceLimited(limit: Int): PagingSource<Int, TaxFileEntity> {
		// The single slot takes limit, so a limit of 10 returns at most ten rows, newest first.
		val _statement = RoomSQLiteQuery.acquire("SELECT * FROM tax_file ORDER BY created_at DESC LIMIT ?", 1)
		_statement.bindLong(1, limit.toLong())
		return LimitedTaxFilePagingSource(_statement, __db, "tax_file")
	}

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
