/*
 * Keeps the Room database and two doctor-row helpers, an insertion adapter and a
 * DoctorDeleteStatement stored in the field named as an update adapter, all built in the
 * constructor from the one database passed in. The companion reports that no converters are
 * required.
 */
package app.appointment.prefetch

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.AppDatabase_Impl
import ph.com.bellano.doctor.data.repository.common.local.dao.DoctorInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.DoctorDeleteStatement

class DoctorDaoImpl(
	__db: AppDatabase_Impl,
) : DoctorDao {
	val __db: RoomDatabase

	val __insertionAdapterOfDoctorEntity: DoctorInsertionAdapter

	val __updateAdapterOfDoctorEntity: DoctorDeleteStatement
	init {
		this.__db = __db
		this.__insertionAdapterOfDoctorEntity = DoctorInsertionAdapter(__db)
		this.__updateAdapterOfDoctorEntity = DoctorDeleteStatement(__db)
	}

	companion object {
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
