package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.CmsDaoInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.CmsDaoUpdateAdapter

/**
 * Holds the database and the SpecializationEntity insertion adapter. QueryCallable reads __db from
 * here.
 */
class CmsDaoImpl(
	__db: AppDatabase_Impl,
) : CmsDao {
	val __db: RoomDatabase

	val __insertionAdapterOfSpecializationEntity: CmsDaoInsertionAdapter
	init {
		this.__db = __db
		this.__insertionAdapterOfSpecializationEntity = CmsDaoInsertionAdapter(__db)
		CmsDaoUpdateAdapter(__db)
	}

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
