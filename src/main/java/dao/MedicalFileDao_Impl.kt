/*
 * Room DAO implementation that creates, once in init, the helpers its writes use: an insertion
 * adapter for MedicalFileEntity rows and two prepared update statements. All three are built over
 * the database passed in and held as fields, so every call reuses them.
 */
package dao

import androidx.room.RoomDatabase
import ph.com.bellano.doctor.data.repository.common.local.dao.MedicalFileInsertionAdapter
import ph.com.bellano.doctor.data.repository.common.local.dao.UpdateMedicalFileDownloadStatement
import ph.com.bellano.doctor.data.repository.common.local.dao.UpdateMedicalFileStatement

/**
 * Keeps the database with the MedicalFileEntity insertion adapter and the two update statements,
 * all built from the same database.
 */
class MedicalFileDao_Impl(
	__db: RoomDatabase,
) : MedicalFileDao {
	val __db: RoomDatabase

	val __insertionAdapterOfMedicalFileEntity: MedicalFileInsertionAdapter

	val __preparedStmtOfUpdateMedicalFile: UpdateMedicalFileStatement

	val __preparedStmtOfUpdateMedicalFileDownload: UpdateMedicalFileDownloadStatement
	init {
		this.__db = __db
		this.__insertionAdapterOfMedicalFileEntity = MedicalFileInsertionAdapter(__db)
		this.__preparedStmtOfUpdateMedicalFile = UpdateMedicalFileStatement(__db)
		this.__preparedStmtOfUpdateMedicalFileDownload = UpdateMedicalFileDownloadStatement(__db)
	}

	companion object {
		/**
		 * Empty: this DAO asks Room for no type converter classes.
		 */
		@JvmStatic
		fun getRequiredConverters(): List<Class<*>> = emptyList()
	}
}
