/*
 * Gives Room the hmp table schema at database open, with schema version 1 and an identity hash.
 * Room calls createAllTables for a new database and checks an existing table with
 * onValidateSchema. onOpen starts invalidation tracking for the owning HmpDatabase_Impl.
 */
package hmp

import androidx.room.RoomOpenDelegate
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import nl.talririx.fmcore.hmp.HmpDatabase_Impl

internal class HmpOpenDelegate(val database: HmpDatabase_Impl) : RoomOpenDelegate(1, "4d4ac2d7d52e601966a579f4d5705c12", "d820e5da02479a782012abff4aeaa6ac") {

    /**
     * Removes FTS sync triggers before a migration runs; the hmp table itself is not touched here.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // These are the expected columns for HmpRecord. Each column's type, notNull flag and
        // primary-key position must match what read() finds, so keep this map, the CREATE
        // statement in createAllTables and HmpRecord's fields in step.
        val _columnsHmp: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsHmp.put("hmp", TableInfo.Column("hmp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("weg", TableInfo.Column("weg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("baan", TableInfo.Column("baan", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("letter", TableInfo.Column("letter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("baan_letter", TableInfo.Column("baan_letter", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("maxsnelheid_overdag", TableInfo.Column("maxsnelheid_overdag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("maxsnelheid_snachts", TableInfo.Column("maxsnelheid_snachts", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("maxsnelheid_variabel", TableInfo.Column("maxsnelheid_variabel", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Positions 1 and 2 make latitude and then longitude the composite primary key, matching
        // PRIMARY KEY(`latitude`, `longitude`); all other columns use 0.
        _columnsHmp.put("latitude", TableInfo.Column("latitude", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("longitude", TableInfo.Column("longitude", "REAL", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("geohash", TableInfo.Column("geohash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("bearing1", TableInfo.Column("bearing1", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsHmp.put("bearing2", TableInfo.Column("bearing2", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysHmp: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesHmp: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoHmp: TableInfo = TableInfo("hmp", _columnsHmp, _foreignKeysHmp, _indicesHmp)
        val _existingHmp: TableInfo = read(connection, "hmp")
        // Any difference, including an extra or missing column, returns a failure whose message
        // holds both the expected and the found table description.
        if (!_infoHmp.equals(_existingHmp)) {
            return RoomOpenDelegate.ValidationResult(false, "hmp(nl.talririx.fmcore.hmp.HMP).\n" +
                    " Expected:\n" + _infoHmp + "\n" +
                    " Found:\n" + _existingHmp)
        }
        return RoomOpenDelegate.ValidationResult(true, null)
    }

    public override fun onCreate(connection: SQLiteConnection) {
    }

    public override fun onOpen(connection: SQLiteConnection) {
        // Attaches invalidation tracking for the owning database to this connection.
        database.initInvalidationTracker(connection)
    }

    public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS leaves an existing table as it is; the column list must agree with the map
        // in onValidateSchema.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `hmp` (`hmp` REAL NOT NULL, `weg` TEXT NOT NULL, `baan` TEXT NOT NULL, `letter` TEXT NOT NULL, `baan_letter` TEXT, `maxsnelheid_overdag` INTEGER, `maxsnelheid_snachts` INTEGER, `maxsnelheid_variabel` INTEGER, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `geohash` TEXT NOT NULL, `bearing1` INTEGER, `bearing2` INTEGER, PRIMARY KEY(`latitude`, `longitude`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Stores the same identity hash that was given to the constructor in row 42, replacing any
        // earlier row with that id.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4d4ac2d7d52e601966a579f4d5705c12')")
    }

    public override fun dropAllTables(connection: SQLiteConnection) {
        // Drops only the hmp table and leaves room_master_table in place.
        connection.execSQL("DROP TABLE IF EXISTS `hmp`")
    }
}
