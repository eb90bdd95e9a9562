/*
 * Room calls this delegate while opening the trip database. createAllTables builds the tables and
 * writes IDENTITY_HASH into room_master_table. dropAllTables removes the tables, onOpen starts the
 * database's invalidation tracker, and onValidateSchema compares each table on disk with the
 * column list. The same IDENTITY_HASH is also passed to RoomOpenDelegate as both of its hashes.
 */
package nl.talririx.triphistory.data.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * Schema version 6 of the trip database. Each table is described once (column, SQL type, NOT NULL,
 * primary-key position); the CREATE statements and the schema check are both built from it.
 */
class TripDatabaseOpenDelegate(@JvmField val database: FMTripDatabase_Impl) :
    RoomOpenDelegate(6, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * primaryKey 0 means the column is not part of the key; 1 and up give its position in the key.
     * Each table here has exactly one column at position 1.
     */
    private class Column(val name: String, val type: String, val notNull: Boolean, val primaryKey: Int = 0)

    /**
     * Editing a column here changes both the CREATE statement and the expected schema. An existing
     * database built from the old list then fails onValidateSchema.
     */
    private val tables: Map<String, List<Column>> = mapOf(
        "FMTrip" to listOf(
            Column("id", "TEXT", true, 1), Column("version", "TEXT", true), Column("clientID", "TEXT", true),
            Column("startTime", "TEXT", true), Column("endTime", "TEXT", true), Column("startAddress", "TEXT", true),
            Column("startAddressObj", "TEXT", false), Column("endAddress", "TEXT", true), Column("endAddressObj", "TEXT", false),
            Column("distanceKm", "REAL", true), Column("odoMeterStart", "REAL", true), Column("odoMeterStop", "REAL", true),
            Column("speedTrapEvents", "TEXT", false), Column("vehicleMetaData", "TEXT", false), Column("totalCost", "REAL", true),
            Column("polyline", "TEXT", true), Column("created", "TEXT", true), Column("updated", "TEXT", true),
            Column("type", "TEXT", false), Column("privateDetourDistanceKm", "REAL", true), Column("note", "TEXT", true),
        ),
        "GenerateTripData" to listOf(
            Column("from", "TEXT", true, 1), Column("to", "TEXT", true), Column("fromLocation", "TEXT", false),
            Column("toLocation", "TEXT", false), Column("resultCode", "INTEGER", true),
            Column("speedTrapEventRequests", "TEXT", true), Column("lengthInKm", "INTEGER", false),
        ),
        "SpeedTrapEvent" to listOf(
            Column("speedTrapType", "TEXT", true), Column("timestamp", "TEXT", true, 1), Column("location", "TEXT", false),
            Column("latitude", "REAL", true), Column("longitude", "REAL", true), Column("roadName", "TEXT", false),
            Column("hectometerPole", "REAL", false), Column("direction", "TEXT", false), Column("speed", "REAL", false),
            Column("maxSpeed", "REAL", true), Column("stationary", "INTEGER", true), Column("trajectory", "TEXT", false),
            Column("sourceID", "TEXT", false),
        ),
    )

    override fun createAllTables(connection: SQLiteConnection) {
        tables.forEach { (table, columns) ->
            val definition = columns.joinToString(", ") { "`${it.name}` ${it.type}" + if (it.notNull) " NOT NULL" else "" }
            // Key columns are sorted by position; for FMTrip this gives "`id`". A table with no
            // key column would produce PRIMARY KEY(), which SQLite rejects.
            val key = columns.filter { it.primaryKey > 0 }.sortedBy { it.primaryKey }.joinToString(", ") { "`${it.name}`" }
            // IF NOT EXISTS leaves a table that already exists untouched.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `$table` ($definition, PRIMARY KEY($key))")
        }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE overwrites the single row at this id, so running this again never adds
        // a second hash row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only the described tables are dropped; room_master_table stays. With FMTripDatabase's
        // destructive fallback, Room calls this and then createAllTables.
        tables.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Goes through FMTripDatabase.initInvalidationTracker, which forwards the connection to
        // Room's internal tracker set-up.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        // Room's removal of FTS sync triggers before a migration runs.
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * The expected info lists no foreign keys or indices. The check stops at the first table that
     * differs, so tables after it are not checked.
     */
    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        tables.forEach { (table, columns) ->
            val expected = TableInfo(
                table,
                columns.associate { it.name to TableInfo.Column(it.name, it.type, it.notNull, it.primaryKey, null, TableInfo.CREATED_FROM_ENTITY) },
                emptySet(),
                emptySet(),
            )
            val existing = TableInfo.read(connection, table)
            if (expected != existing) {
                // The message names the table, for example "FMTrip.", followed by the expected and
                // found descriptions.
                return ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        return ValidationResult(true, null)
    }

    companion object {
        /**
         * Room compares this with the hash stored in room_master_table when the database opens. An
         * existing database whose stored hash differs fails that integrity check.
         */
        private const val IDENTITY_HASH = "6a1f0c3e2b7d4e58a9c0f1e2d3b4a596"
    }
}
