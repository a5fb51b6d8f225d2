package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.DoctorDaoInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DoctorDaoUpdateAdapter

/**
 * Keeps the database along with the DoctorEntity insertion and update adapters, all built from the
 * same database in init.
 */
class DoctorDaoImpl(
	__db: AppDatabase_Impl,
) : DoctorDao {
	val __db: RoomDatabase

	val __insertionAdapterOfDoctorEntity: DoctorDaoInsertionAdapter

	val __updateAdapterOfDoctorEntity: DoctorDaoUpdateAdapter
	init {
		this.__db = __db
		this.__insertionAdapterOfDoctorEntity = DoctorDaoInsertionAdapter(__db)
		this.__updateAdapterOfDoctorEntity = DoctorDaoUpdateAdapter(__db)
	}

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
