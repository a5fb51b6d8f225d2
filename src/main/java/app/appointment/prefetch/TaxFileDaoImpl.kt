package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.TaxFileInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DeleteTaxFileStatement

/**
 * Keeps the database along with the TaxFileEntity insertion and update adapters, all built from
 * the same database in init.
 */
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

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
