/*
 * Writes AzureCommunicationEntity rows into azure_communication with INSERT OR REPLACE, so a row
 * that conflicts on a unique key is overwritten.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.entity.AzureCommunicationEntity

internal class AzureCommunicationInsertionAdapter(
    database: RoomDatabase
) : EntityInsertionAdapter<AzureCommunicationEntity>(database) {
    override fun createQuery(): String {
        return "INSERT OR REPLACE INTO `azure_communication` (`id`,`user_access_token`,`patient_identity`,`doctor_identity`) VALUES (?,?,?,?)"
    }

    /**
     * All four values are bound as text in the column order of createQuery, starting at index 1.
     * No column here is bound to NULL.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: AzureCommunicationEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.userAccessToken)
        statement.bindString(3, entity.patientIdentity)
        statement.bindString(4, entity.doctorIdentity)
    }
}
