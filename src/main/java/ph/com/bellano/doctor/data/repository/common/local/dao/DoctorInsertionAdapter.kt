/*
 * Writes DoctorEntity objects into the doctors table through Room. createQuery supplies an upsert
 * with five placeholders, and bind fills them from one entity for each row.
 */
package ph.com.bellano.doctor.data.repository.common.local.dao

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

import app.entity.DoctorEntity

public class DoctorInsertionAdapter(
    database: RoomDatabase,
) : EntityInsertionAdapter<DoctorEntity>(database) {
    /**
     * With INSERT OR REPLACE, SQLite deletes a row that clashes on a unique or primary key and
     * inserts the new one, instead of failing.
     */
    public override fun createQuery(): String =
        "INSERT OR REPLACE INTO `doctors` (`id`,`profile_picture_path`,`prefix`,`first_name`,`last_name`) VALUES (?,?,?,?,?)"

    /**
     * Positions are 1-based and follow the column order in createQuery, so a change to one needs
     * the same change to the other.
     */
    public override fun bind(statement: SupportSQLiteStatement, entity: DoctorEntity) {
        statement.bindString(1, entity.id)
        statement.bindString(2, entity.profilePicturePath)
        statement.bindString(3, entity.prefix)
        statement.bindString(4, entity.firstName)
        statement.bindString(5, entity.lastName)
    }
}
