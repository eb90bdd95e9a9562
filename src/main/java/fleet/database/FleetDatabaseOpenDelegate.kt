/*
 * Defines the Room schema for a single FleetCompany table and lets Room create, drop and check it.
 * Room calls createAllTables on a new database, onOpen each time a connection opens, onPreMigrate
 * before migrations run, and onValidateSchema to compare the live table against the column map
 * built here. The CREATE TABLE text, the column map and the identity hash written to
 * room_master_table describe one schema. Changing one of them without the others makes validation
 * fail.
 */
package fleet.database

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import nl.talririx.repositories.database.FleetDatabase_Impl

/**
 * Schema version 3 and the two hashes go to RoomOpenDelegate. The first hash must equal the value
 * inserted into room_master_table in createAllTables.
 */
internal class FleetDatabaseOpenDelegate(
    private val database: FleetDatabase_Impl,
) :
    RoomOpenDelegate(3, "9329b561050a11149e41db2a131824bc", "36148c21a31f88cc134fcbf6d4db9163") {

    override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `FleetCompany` (`id` TEXT NOT NULL, " +
                "`inviteCode` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` BLOB, " +
                "`address` TEXT NOT NULL, `city` TEXT NOT NULL, " +
                "`zipCode` TEXT NOT NULL, `telephone` TEXT NOT NULL, " +
                "`employeeName` TEXT NOT NULL, `connected` INTEGER NOT NULL, " +
                "`revoked` INTEGER NOT NULL, `shareLocation` INTEGER NOT NULL, " +
                "PRIMARY KEY(`id`))",
        )
        // room_master_table holds the identity hash that Room reads back on later opens to detect
        // a schema different from the compiled one.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS " +
                "room_master_table (id INTEGER PRIMARY KEY," +
                "identity_hash TEXT)",
        )
        // INSERT OR REPLACE keeps a single row at the fixed id, so running this again overwrites
        // the hash instead of adding rows.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table (id," +
                "identity_hash) VALUES(42, '9329b561050a11149e41db2a131824bc')",
        )
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        // Only FleetCompany is dropped. room_master_table stays and is refreshed when
        // createAllTables runs again.
        connection.execSQL("DROP TABLE IF EXISTS `FleetCompany`")
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Registers the connection with the invalidation tracker so that writes to FleetCompany
        // can be noticed by Room's observers.
        database.initInvalidationTracker(connection)
    }

    public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    public override fun onPostMigrate(connection: SQLiteConnection) {
    }

    public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Column arguments are name, type, not-null flag, primary key position, default value and
        // origin. id is position 1 and every other column is 0. Only icon is nullable, which
        // matches the CREATE TABLE above.
        val _columnsFleetCompany: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFleetCompany.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsFleetCompany.put(
            "inviteCode",
            TableInfo.Column("inviteCode", "TEXT", true, 0, null, 1),
        )
        _columnsFleetCompany.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsFleetCompany.put("icon", TableInfo.Column("icon", "BLOB", false, 0, null, 1))
        _columnsFleetCompany.put(
            "address",
            TableInfo.Column("address", "TEXT", true, 0, null, 1),
        )
        _columnsFleetCompany.put("city", TableInfo.Column("city", "TEXT", true, 0, null, 1))
        _columnsFleetCompany.put(
            "zipCode",
            TableInfo.Column("zipCode", "TEXT", true, 0, null, 1),
        )
        _columnsFleetCompany.put(
            "telephone",
            TableInfo.Column("telephone", "TEXT", true, 0, null, 1),
        )
        _columnsFleetCompany.put(
            "employeeName",
            TableInfo.Column("employeeName", "TEXT", true, 0, null, 1),
        )
        _columnsFleetCompany.put(
            "connected",
            TableInfo.Column("connected", "INTEGER", true, 0, null, 1),
        )
        _columnsFleetCompany.put(
            "revoked",
            TableInfo.Column("revoked", "INTEGER", true, 0, null, 1),
        )
        _columnsFleetCompany.put(
            "shareLocation",
            TableInfo.Column("shareLocation", "INTEGER", true, 0, null, 1),
        )
        val _foreignKeysFleetCompany: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFleetCompany: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFleetCompany: TableInfo = TableInfo(
            "FleetCompany",
            _columnsFleetCompany,
            _foreignKeysFleetCompany,
            _indicesFleetCompany,
        )
        val _existingFleetCompany: TableInfo = read(connection, "FleetCompany")
        // Any difference in columns, types, nullability or key positions fails here. The message
        // shows both table descriptions so the mismatch can be read off directly.
        if (!_infoFleetCompany.equals(_existingFleetCompany)) {
            return ValidationResult(
                false,
                "FleetCompany(nl.talririx.models.fleet.FleetCompany).\n" +
                    " Expected:\n" + _infoFleetCompany + "\n" +
                    " Found:\n" + _existingFleetCompany,
            )
        }
        return ValidationResult(true, null)
    }
}
