package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.TaxFileDaoInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.TaxFileDaoUpdateAdapter

/**
 * Keeps the database along with the TaxFileEntity insertion and update adapters, all built from
 * the same database in init.
 */
class TaxFileDaoImpl(
	__db: AppDatabase_Impl,
) : TaxFileDao {
	val __db: RoomDatabase

	val __insertionAdapterOfTaxFileEntity: TaxFileDaoInsertionAdapter

	val __updateAdapterOfTaxFileEntity: TaxFileDaoUpdateAdapter
	init {
		this.__db = __db
		this.__insertionAdapterOfTaxFileEntity = TaxFileDaoInsertionAdapter(__db)
		this.__updateAdapterOfTaxFileEntity = TaxFileDaoUpdateAdapter(__db)
	}

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
