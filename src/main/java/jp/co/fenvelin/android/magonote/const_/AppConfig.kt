/*
 * Holds the Room schema version and the step that upgrades a version-1 database to version 2.
 */
package jp.co.fenvelin.android.magonote.const_

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class AppConfig {
    companion object {

        const val DB_VERSION = 2

        val MIGRATION_1_2 = object : Migration(1, 2) {

            // Both columns are added as TEXT with no default, so rows already stored hold null
            // there.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE grandChild ADD COLUMN junyuNoteChildrenId TEXT")
                database.execSQL("ALTER TABLE user ADD COLUMN pushToken TEXT")
            }
        }
    }
}
