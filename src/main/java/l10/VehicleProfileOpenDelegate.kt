/*
 * Room calls this delegate to create, drop, open and validate the vehicle profile database. The
 * tables map drives both createAllTables and onValidateSchema, so a column added to profileColumns
 * lands in all three tables and in their check alike. createAllTables also stores IDENTITY_HASH in
 * room_master_table, the same constant passed to RoomOpenDelegate as current and legacy hash.
 */
package l10

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.talririx.triphistory.data.db.VehicleProfileDatabase_Impl

/**
 * Schema version 2 of the vehicle profile database: one table per vehicle kind, the common profile
 * columns first. The CREATE statements and the schema check are both built from this list.
 */
class VehicleProfileOpenDelegate(@JvmField val database: VehicleProfileDatabase_Impl) :
    RoomOpenDelegate(2, IDENTITY_HASH, IDENTITY_HASH) {

    /**
     * primaryKey is the column's position in the primary key, 0 when it is not part of it; only id
     * has 1.
     */
    private class Column(val name: String, val type: String, val notNull: Boolean, val primaryKey: Int = 0)

    /**
     * These columns open every table, in this order.
     */
    private val profileColumns = listOf(
        Column("id", "INTEGER", true, 1), Column("vehicleType", "TEXT", false), Column("isDefault", "INTEGER", true),
        Column("weight", "REAL", true), Column("height", "REAL", true), Column("width", "REAL", true),
        Column("length", "REAL", true), Column("visible", "INTEGER", true), Column("alwaysHasASpeedLimit", "INTEGER", true),
        Column("make", "TEXT", false), Column("model", "TEXT", false), Column("licensePlate", "TEXT", false),
        Column("licensePlateCountry", "INTEGER", true), Column("odometerValue", "REAL", true),
        Column("isTalveRaProfile", "INTEGER", true), Column("admissionDate", "TEXT", false),
        Column("emissionClass", "TEXT", false), Column("fuelType", "TEXT", false), Column("costPerKm", "REAL", true),
    )

    /**
     * Car and truck profiles append their own columns; the motorcycle profile has only the common
     * ones.
     */
    private val tables: Map<String, List<Column>> = mapOf(
        "CarVehicleProfile" to profileColumns + listOf(
            Column("hasTrailer", "INTEGER", true), Column("trailerWeight", "INTEGER", true),
        ),
        "TruckVehicleProfile" to profileColumns + listOf(
            Column("axles", "INTEGER", true), Column("euroClass", "INTEGER", true),
            Column("truckVehicleType", "TEXT", true), Column("hasTrailer", "INTEGER", true),
        ),
        "MotorcycleVehicleProfile" to profileColumns,
    )

    override fun createAllTables(connection: SQLiteConnection) {
        /**
         * Each column becomes one definition, e.g. "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT
         * NULL" or "`vehicleType` TEXT".
         */
        tables.forEach { (table, columns) ->
            val definition = columns.joinToString(", ") {
                "`${it.name}` ${it.type}" + (if (it.primaryKey > 0) " PRIMARY KEY AUTOINCREMENT" else "") + if (it.notNull) " NOT NULL" else ""
            }
            // IF NOT EXISTS leaves a table that already exists untouched.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `$table` ($definition)")
        }
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        /**
         * INSERT OR REPLACE on the fixed id 42 keeps a single row holding the hash.
         */
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the profile tables; room_master_table stays.
        tables.keys.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
    }

    override fun onCreate(connection: SQLiteConnection) {
    }

    override fun onOpen(connection: SQLiteConnection) {
        // Lets the database's invalidation tracker watch this connection.
        database.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Checks table by table and stops at the first mismatch.
        tables.forEach { (table, columns) ->
            val expected = TableInfo(
                table,
                columns.associate { it.name to TableInfo.Column(it.name, it.type, it.notNull, it.primaryKey, null, TableInfo.CREATED_FROM_ENTITY) },
                emptySet(),
                emptySet(),
            )
            val existing = TableInfo.read(connection, table)
            // The expected table has no foreign keys or indices, so any present in the file count
            // as a mismatch.
            if (expected != existing) {
                // The message names the table and shows both expected and found layouts.
                return ValidationResult(false, "$table.\n Expected:\n$expected\n Found:\n$existing")
            }
        }
        // Reached only when all three tables match.
        return ValidationResult(true, null)
    }

    companion object {
        private const val IDENTITY_HASH = "3c9e5b7a1d2f48e6b0a4c8d1e7f2a935"
    }
}
