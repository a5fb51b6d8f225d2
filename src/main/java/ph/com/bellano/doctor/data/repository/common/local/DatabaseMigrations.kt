/*
 * Upgrades an existing version 44 database to version 45 by adding two columns to appointments.
 */
package ph.com.bellano.doctor.data.repository.common.local

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

val MIGRATION_44_45: Migration = object : Migration(44, 45) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // Nullable TEXT columns without defaults, so existing rows get NULL.
        database.execSQL("ALTER TABLE appointments ADD COLUMN encounter_completed TEXT")
        database.execSQL("ALTER TABLE appointments ADD COLUMN consultation_type TEXT")
    }
}
