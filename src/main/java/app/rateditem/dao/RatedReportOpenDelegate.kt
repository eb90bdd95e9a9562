/*
 * Creates, drops and checks the single rated_item table for a Room database at schema version 2,
 * and starts invalidation tracking on open. createAllTables builds rated_item and
 * room_master_table and stores, under id 42, the same identity hash passed as the first hash to
 * RoomOpenDelegate. onValidateSchema builds the expected table description from the entity and
 * compares it with what the connection reports. When they differ, it returns a failure that
 * carries both descriptions.
 */
package app.rateditem.dao

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.talririx.fmcore.data.databases.rateable.RatedReportDatabase_Impl

public class RatedReportOpenDelegate(
    private val database: RatedReportDatabase_Impl,
) : RoomOpenDelegate(2, "47841459c8433bf163cc18b89eac5f79", "7594729b1ab27e4e5f77c7c0a335a93c") {
    public override fun createAllTables(connection: SQLiteConnection) {
        // These columns mirror RatedReport: id is the TEXT primary key, type and date are TEXT,
        // country is INTEGER, and all are NOT NULL. They must agree with the Column entries in
        // onValidateSchema, or validation fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `rated_item` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `country` INTEGER NOT NULL, `date` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47841459c8433bf163cc18b89eac5f79')")
    }

    /**
     * Only rated_item is dropped; room_master_table stays in place.
     */
    public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `rated_item`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Each opened connection gets table-change tracking from the database's invalidation tracker.
     */
    public override fun onOpen(connection: SQLiteConnection) {
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column takes name, type, notNull, primary key position, default value and origin.
        // Here id sits at primary key position 1 and the other columns at 0.
        val _columnsRatedItem: MutableMap<String, TableInfo.Column> = mutableMapOf("id" to Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY), "type" to Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "country" to Column("country", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY), "date" to Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRatedItem: MutableSet<ForeignKey> = mutableSetOf<ForeignKey>()
        val _indicesRatedItem: MutableSet<Index> = mutableSetOf<Index>()
        val _infoRatedItem: TableInfo = TableInfo("rated_item", _columnsRatedItem, _foreignKeysRatedItem, _indicesRatedItem)
        // This describes the table as it actually exists on the connection. Any difference in
        // columns, foreign keys or indices from the expected description makes the two unequal.
        val _existingRatedItem: TableInfo = read(connection, "rated_item")
        if (!_infoRatedItem.equals(_existingRatedItem)) {
            // The message shows the expected and the found descriptions side by side, and Room
            // treats a false result as a schema mismatch.
            return RoomOpenDelegate.ValidationResult(false, """
                |rated_item(nl.talririx.fmcore.data.databases.rateable.RatedReport).
                | Expected:
                |""".trimMargin() + _infoRatedItem + """
                |
                | Found:
                |""".trimMargin() + _existingRatedItem)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
