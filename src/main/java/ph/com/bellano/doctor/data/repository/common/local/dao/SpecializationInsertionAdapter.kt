/*
 * Upserts SpecializationEntity objects into the specialization table. createQuery gives four
 * placeholders, and bind fills them from one entity for each row.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.SpecializationEntity

public class SpecializationInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<SpecializationEntity>(database) {
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `specialization` (`id`,`code`,`label`,`image_path`) VALUES (?,?,?,?)"

    /**
     * Indexes are 1-based and follow the column order id, code, label, image_path in createQuery.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: SpecializationEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.code)
        statement.bindString(3, entity.label)
        statement.bindString(4, entity.imagePath)
    }
}
