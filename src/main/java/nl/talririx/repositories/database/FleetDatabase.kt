/*
 * Declares the Room database that stores FleetCompany rows at schema version 3, together with
 * hand-written migrations that move the FleetCompany table one version up or down. Upgrades add
 * one column with a default value, so existing rows stay valid. Downgrades copy the data into a
 * new table that lacks the newest column, drop the old table and rename the copy. The migrations
 * take effect only once they are passed to the Room database builder.
 */
package nl.talririx.repositories.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import db.FleetTypeConverters as FleetConverters
import nl.talririx.models.fleet.FleetCompany

@TypeConverters(value = [FleetConverters::class])
@Database(entities = [FleetCompany::class], version = 3)
abstract class FleetDatabase : RoomDatabase() {

    companion object {
        val migration1to2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get 0 here, because a NOT NULL column added by ALTER TABLE needs a
                // non-null default.
                database.execSQL("ALTER TABLE FleetCompany ADD COLUMN revoked INTEGER NOT NULL DEFAULT 0")
            }
        }

        // Downgrade: rebuilds the table without the `revoked` column
        val migration2to1 = object : Migration(2, 1) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This column list is the version 1 layout, which is the version 2 layout without
                // `revoked`.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FleetCompanyNew` (`id` TEXT NOT NULL, `inviteCode` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` BLOB, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `telephone` TEXT NOT NULL, `employeeName` TEXT NOT NULL, `connected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Columns are copied by explicit name, so every row survives but its `revoked`
                // value is discarded.
                database.execSQL("INSERT INTO FleetCompanyNew (id, inviteCode, name, icon, address, city, zipCode, telephone, employeeName, connected) SELECT id, inviteCode, name, icon, address, city, zipCode, telephone, employeeName, connected FROM FleetCompany")
                // The old table must be dropped before the rename, or the new name would clash
                // with it.
                database.execSQL("DROP TABLE FleetCompany")
                database.execSQL("ALTER TABLE FleetCompanyNew RENAME TO FleetCompany")
            }
        }

        val migration2to3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Every existing row starts with shareLocation set to 1.
                database.execSQL("ALTER TABLE FleetCompany ADD COLUMN shareLocation INTEGER NOT NULL DEFAULT 1")
            }
        }

        // Downgrade: rebuilds the table without the `shareLocation` column
        val migration3to2 = object : Migration(3, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This is the version 2 layout, so `revoked` is kept and only `shareLocation` is
                // left out.
                database.execSQL("CREATE TABLE IF NOT EXISTS `FleetCompanyNew` (`id` TEXT NOT NULL, `inviteCode` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` BLOB, `address` TEXT NOT NULL, `city` TEXT NOT NULL, `zipCode` TEXT NOT NULL, `telephone` TEXT NOT NULL, `employeeName` TEXT NOT NULL, `connected` INTEGER NOT NULL, `revoked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Row data is preserved except the shareLocation values, which are lost.
                database.execSQL("INSERT INTO FleetCompanyNew (id, inviteCode, name, icon, address, city, zipCode, telephone, employeeName, connected, revoked) SELECT id, inviteCode, name, icon, address, city, zipCode, telephone, employeeName, connected, revoked FROM FleetCompany")
                database.execSQL("DROP TABLE FleetCompany")
                database.execSQL("ALTER TABLE FleetCompanyNew RENAME TO FleetCompany")
            }
        }
    }
}
