/*
 * Creates and checks the schema of a Room database holding the maxSpeed table. On creation it
 * makes maxSpeed plus Room's master table, and dropAllTables removes maxSpeed when Room drops
 * everything. Opening starts invalidation tracking, and FTS sync triggers are removed before
 * migrations. Validation compares the table found on disk with the expected layout.
 */
package app.maxspeed.db

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.data.databases.max_speed.MaxSpeedDatabase_Impl

public class MaxSpeedOpenDelegate(
    private val database: MaxSpeedDatabase_Impl
) : RoomOpenDelegate(1,"5ca24687377939103db5054c450cbdd5","03df7730133b54453620f7669159965c") {
    public override fun createAllTables(connection: SQLiteConnection): Unit {
        // countryId and vehicleType together form the primary key, so each country has at most one
        // row per vehicle type; the speed columns are text.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `maxSpeed` (`countryId` INTEGER NOT NULL, `vehicleType` TEXT NOT NULL, `urbanSpeeds` TEXT NOT NULL, `nonUrbanSpeeds` TEXT NOT NULL, `motorwaySpeeds` TEXT NOT NULL, PRIMARY KEY(`countryId`, `vehicleType`))")
        connection.execSQL(
                "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps the master table at one row however often this runs.
        connection.execSQL(
                "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5ca24687377939103db5054c450cbdd5')")
    }

    public override fun dropAllTables(connection: SQLiteConnection): Unit {
        connection.execSQL( "DROP TABLE IF EXISTS `maxSpeed`")
    }

    public override fun onCreate(connection: SQLiteConnection): Unit {
    }

    public override fun onOpen(connection: SQLiteConnection): Unit {
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection): Unit {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsMaxSpeed: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The fourth argument is the column's position in the primary key: countryId 1,
        // vehicleType 2, 0 for columns outside it.
        _columnsMaxSpeed.put("countryId",
            TableInfo.Column("countryId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaxSpeed.put("vehicleType",
            TableInfo.Column("vehicleType", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaxSpeed.put("urbanSpeeds",
            TableInfo.Column("urbanSpeeds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaxSpeed.put("nonUrbanSpeeds",
            TableInfo.Column("nonUrbanSpeeds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMaxSpeed.put("motorwaySpeeds",
            TableInfo.Column("motorwaySpeeds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMaxSpeed: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMaxSpeed: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMaxSpeed: TableInfo = TableInfo("maxSpeed", _columnsMaxSpeed, _foreignKeysMaxSpeed,
                _indicesMaxSpeed)
        // Any difference between the expected description and the table read from the connection,
        // such as a changed type, nullability or key order, fails validation with both versions in
        // the message.
        val _existingMaxSpeed: TableInfo = TableInfo.read(connection, "maxSpeed")
        if (!_infoMaxSpeed.equals(_existingMaxSpeed)) {
            return RoomOpenDelegate.ValidationResult(false,
                    "maxSpeed(nl.talririx.fmcore.models.data.max_speed.MaxSpeedDto).\n Expected:\n" + _infoMaxSpeed + "\n Found:\n" + _existingMaxSpeed)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
