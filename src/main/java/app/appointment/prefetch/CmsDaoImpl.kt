/*
 * Holds the Room database for specialization data and an insertion adapter for specialization
 * rows, both set once in the constructor from the same database instance. The companion reports
 * that no type converters are needed.
 */
package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.SpecializationInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.SpecializationDeleteStatement

class CmsDaoImpl(
	__db: AppDatabase_Impl,
) : CmsDao {
	val __db: RoomDatabase

	val __insertionAdapterOfSpecializationEntity: SpecializationInsertionAdapter
	init {
		this.__db = __db
		this.__insertionAdapterOfSpecializationEntity = SpecializationInsertionAdapter(__db)
		SpecializationDeleteStatement(__db)
	}

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
