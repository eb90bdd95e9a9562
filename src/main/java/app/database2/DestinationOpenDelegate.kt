/*
 * Tells Room how to create, drop, open and check the single `destinations` table at schema version
 * 5. Room calls createAllTables on a new database, the pre- and post-migrate hooks around
 * migrations, onOpen on every open, and onValidateSchema to compare the table on disk with the
 * expected one. Any change to the CREATE statement must be matched by the column map in
 * onValidateSchema, or validation fails.
 */
package app.database2

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.talririx.fmcore.data.databases.DestinationDatabase_Impl

/**
 * The first hash given here is the identity hash that createAllTables writes into
 * room_master_table, so the two strings must stay identical.
 */
class DestinationOpenDelegate(@JvmField val database: DestinationDatabase_Impl) : RoomOpenDelegate(5,
        "f82959dec85252a1736b231c05446904",
        "18f61b5bb916a4983bb70a9c4e9a0a3c") {
    override fun createAllTables(connection: SQLiteConnection) {
        // Columns without NOT NULL (the two REAL columns and `name`) are nullable, which is why
        // they are declared with notNull false in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `destinations` (`destinationID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `locationName` TEXT NOT NULL, `destinationLatitude` REAL, `estinationLongitude` REAL, `destinationGroupEnum` INTEGER NOT NULL, `timeMillisec` INTEGER NOT NULL, `searchString` TEXT NOT NULL, `details` TEXT NOT NULL, `name` TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // room_master_table holds one row with id 42, and INSERT OR REPLACE overwrites it rather
        // than adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f82959dec85252a1736b231c05446904')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only `destinations` is dropped; room_master_table is left in place.
        connection.execSQL("DROP TABLE IF EXISTS `destinations`")
    }

    /**
     * Intentionally empty: nothing is seeded when the database is first created.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Hooks this connection into Room's invalidation tracking so observed queries are
        // refreshed after writes.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's helper removes FTS sync triggers before migration steps change tables.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsDestinations: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments are name, type, notNull and primary key position, where 1 marks the first
        // key column and 0 means not part of the key, followed by a null default value.
        _columnsDestinations.put("destinationID", TableInfo.Column("destinationID", "INTEGER", true, 1,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("locationName", TableInfo.Column("locationName", "TEXT", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("destinationLatitude",
                TableInfo.Column("destinationLatitude", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("estinationLongitude",
                TableInfo.Column("estinationLongitude", "REAL", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("destinationGroupEnum",
                TableInfo.Column("destinationGroupEnum", "INTEGER", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("timeMillisec", TableInfo.Column("timeMillisec", "INTEGER", true, 0,
                null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("searchString", TableInfo.Column("searchString", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("details", TableInfo.Column("details", "TEXT", true, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        _columnsDestinations.put("name", TableInfo.Column("name", "TEXT", false, 0, null,
                TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty because the expected table has no foreign keys or indices; one found
        // on disk makes the comparison fail.
        val _foreignKeysDestinations: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesDestinations: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoDestinations: TableInfo = TableInfo("destinations", _columnsDestinations,
                _foreignKeysDestinations, _indicesDestinations)
        val _existingDestinations: TableInfo = TableInfo.read(connection, "destinations")
        // Any difference, such as a missing column or a changed nullability, returns false with
        // both descriptions so the mismatch can be read from the message.
        if (!_infoDestinations.equals(_existingDestinations)) {
            return ValidationResult(false,
                    "destinations(nl.talririx.fmcore.models.data.destinations.Destination).\n Expected:\n" +
                    _infoDestinations + "\n Found:\n" + _existingDestinations)
        }
        return ValidationResult(true, null)
    }
}
