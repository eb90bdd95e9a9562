/*
 * Keeps the reports database in step with the tables the app expects. Room calls createAllTables
 * when the file is first made, dropAllTables when it discards the schema, onPreMigrate before and
 * onValidateSchema after a migration, and onOpen on every open. The DDL in createAllTables, the
 * identity row and the expected TableInfo built in onValidateSchema all describe the same seven
 * tables and two indices. A column changed in only one of these places makes validation return a
 * failed result that names the table.
 */
package app.startup

import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.data.databases.reports.DbReportsDatabase_Impl

/**
 * Creates, drops and validates the seven tables of the reports database (DbReportsDatabase,
 * version 22). The identity hash written into room_master_table must equal the first hash.
 */
class ReportsOpenDelegate(
    private val database: DbReportsDatabase_Impl
) : RoomOpenDelegate(22, "8d0edce9375993722c864604af5f72be", "21f9c82fba2907d87d396b60c4aa3c8f") {
    /**
     * Runs for a brand-new database file. Every statement uses IF NOT EXISTS, so running it over
     * tables that already exist leaves them and their rows untouched. The column order, types and
     * nullability written here are what onValidateSchema later reads back and compares.
     */
    override fun createAllTables(connection: SQLiteConnection) {
        // The key is the pair (id, country), so the same id may appear once for each country
        // value. The NOT NULL columns here are the ones flagged true in this table's validation
        // map.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `midaLix` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing1` REAL, `bearing2` REAL, `city` TEXT, `directionText` TEXT, `road` TEXT, `country` INTEGER NOT NULL, `geoHash` TEXT NOT NULL, `hectometer` REAL, `firstSpottedTime` TEXT, `lastUpdateTime` TEXT, `userCount` INTEGER NOT NULL, `freeJson` TEXT, `deepGeoHash` TEXT NOT NULL, PRIMARY KEY(`id`, `country`))")
        // Every column belongs to the four-column key, so only the whole tuple must be unique; one
        // reportId can appear under many geoHash or reportType values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reportGeoHash` (`reportId` TEXT NOT NULL, `reportType` INTEGER NOT NULL, `geoHash` TEXT NOT NULL, `country` INTEGER NOT NULL, PRIMARY KEY(`reportId`, `reportType`, `geoHash`, `country`))")
        // The key order is id, type, country, which differs from the order the columns are
        // declared in. Validation records this as key position 2 for type and 3 for country.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `incidents` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing1` REAL, `bearing2` REAL, `city` TEXT, `road` TEXT, `directionText` TEXT, `polylineJson` TEXT NOT NULL, `country` INTEGER NOT NULL, `geoHash` TEXT NOT NULL, `type` INTEGER NOT NULL, `alertCodes` TEXT NOT NULL, `freeText` TEXT, `updateCount` INTEGER NOT NULL, `isRateAble` INTEGER NOT NULL, `shouldSignal` INTEGER NOT NULL, `extraJson` TEXT, `maxSpeed` INTEGER, `voiceOnlyText` TEXT, `apiSource` INTEGER NOT NULL, `deepGeoHash` TEXT NOT NULL, `geoHashes` TEXT NOT NULL, PRIMARY KEY(`id`, `type`, `country`))")
        // A non-unique index with no stated order, so SQLite sorts it ascending. Validation
        // expects exactly this name, column and order.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_incidents_geoHash` ON `incidents` (`geoHash`)")
        // The key is (id, country), and no index is created, so validation expects an empty index
        // set for this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `trafficJams` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing1` REAL, `bearing2` REAL, `city` TEXT, `road` TEXT, `directionText` TEXT, `polylineJson` TEXT NOT NULL, `country` INTEGER NOT NULL, `minutesDelay` INTEGER NOT NULL, `optimalTime` INTEGER, `actualTime` INTEGER, `lengthInMeters` REAL, `alertCodes` TEXT NOT NULL, `shouldSignal` INTEGER NOT NULL, `freeText` TEXT, `additionalJson` TEXT, `geoHash` TEXT NOT NULL, `geoHashes` TEXT NOT NULL, PRIMARY KEY(`id`, `country`))")
        // polylineJson and segmentsJson are NOT NULL, while both speed columns may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `avgSpeedChecks` (`id` TEXT NOT NULL, `polylineJson` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing1` REAL, `bearing2` REAL, `city` TEXT, `directionText` TEXT, `road` TEXT, `country` INTEGER NOT NULL, `roadType` TEXT, `lengthInMeters` REAL, `maxSpeedDay` INTEGER, `maxSpeedNight` INTEGER, `avgSpeedIsRelevant` INTEGER NOT NULL, `segmentsJson` TEXT NOT NULL, `geoHash` TEXT NOT NULL, `geoHashes` TEXT NOT NULL, PRIMARY KEY(`id`, `country`))")
        // The key is (reportType, country), so each pair holds one version row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reportVersion` (`reportType` INTEGER NOT NULL, `country` INTEGER NOT NULL, `version` INTEGER NOT NULL, PRIMARY KEY(`reportType`, `country`))")
        // Two columns, deepGeoHash and count, are NOT NULL alongside the key, while hmp may be
        // null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `calviNo` (`id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `bearing1` REAL, `bearing2` REAL, `city` TEXT, `directionText` TEXT, `road` TEXT, `country` INTEGER NOT NULL, `geoHash` TEXT NOT NULL, `deepGeoHash` TEXT NOT NULL, `hmp` REAL, `count` INTEGER NOT NULL, PRIMARY KEY(`id`, `country`))")
        // This is the second of the two indices, and it has the same shape as the one on
        // incidents.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_calviNo_geoHash` ON `calviNo` (`geoHash`)")
        // Room's bookkeeping table. It is created next to the app tables but is not among the
        // tables dropAllTables removes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Id 42 is the fixed row key. INSERT OR REPLACE overwrites that one row, so repeated
        // creation leaves a single identity row rather than a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8d0edce9375993722c864604af5f72be')")
    }

    /**
     * Removes the seven app tables when Room discards the schema instead of migrating it. Dropping
     * a table in SQLite also drops its indices, so the two geoHash indices need no statements of
     * their own. room_master_table is left in place.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `midaLix`")
        connection.execSQL("DROP TABLE IF EXISTS `reportGeoHash`")
        connection.execSQL("DROP TABLE IF EXISTS `incidents`")
        connection.execSQL("DROP TABLE IF EXISTS `trafficJams`")
        connection.execSQL("DROP TABLE IF EXISTS `avgSpeedChecks`")
        connection.execSQL("DROP TABLE IF EXISTS `reportVersion`")
        connection.execSQL("DROP TABLE IF EXISTS `calviNo`")
    }

    /**
     * No extra work runs after the tables are first created.
     */
    override fun onCreate(connection: SQLiteConnection) {
    }

    /**
     * Called each time the database is opened.
     */
    override fun onOpen(connection: SQLiteConnection) {
        // Sets up the invalidation tracker on this connection, so that observed queries learn when
        // these tables change.
        database.initInvalidationTracker(connection)
    }

    /**
     * Runs before any migration step touches the tables.
     */
    override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes any triggers Room keeps for syncing full-text-search tables before the migration
        // alters tables.
        dropFtsSyncTriggers(connection)
    }

    /**
     * Nothing runs after a migration.
     */
    override fun onPostMigrate(connection: SQLiteConnection) {
    }

    /**
     * Checks the seven tables one after another against the schema the app expects. It returns at
     * the first mismatch, so only that table appears in the message and the later tables go
     * unchecked. A table passes only if its columns, foreign keys and indices equal what
     * TableInfo.read finds on the connection.
     */
    override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column gives the name, the SQL type, a not-null flag, the 1-based position in the
        // primary key (0 when the column is outside the key), the default value and the origin of
        // the entry. For this table, id is 1 and country is 2, matching PRIMARY KEY(id, country).
        val _columnsMidaLix: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMidaLix.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("bearing1", TableInfo.Column("bearing1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("bearing2", TableInfo.Column("bearing2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("directionText", TableInfo.Column("directionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("country", TableInfo.Column("country", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("hectometer", TableInfo.Column("hectometer", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("firstSpottedTime", TableInfo.Column("firstSpottedTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("lastUpdateTime", TableInfo.Column("lastUpdateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("userCount", TableInfo.Column("userCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("freeJson", TableInfo.Column("freeJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMidaLix.put("deepGeoHash", TableInfo.Column("deepGeoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty set means the expected table has no index.
        val _indicesMidaLix: MutableSet<TableInfo.Index> = mutableSetOf()
        // The third argument is the set of expected foreign keys, and it is empty for every table
        // here.
        val _infoMidaLix = TableInfo("midaLix", _columnsMidaLix, mutableSetOf(), _indicesMidaLix)
        // Reads the live table's columns, foreign keys and indices from the database on this
        // connection.
        val _existingMidaLix = TableInfo.read(connection, "midaLix")
        // Any difference in a single column, key position or index makes the two infos unequal.
        if (_infoMidaLix != _existingMidaLix) {
            // The message gives the table, the entity class in parentheses, and then the expected
            // and found descriptions, each on its own line.
            return RoomOpenDelegate.ValidationResult(false, "midaLix(app.midalix.SpeedTrapDto).\n Expected:\n" + _infoMidaLix + "\n Found:\n" + _existingMidaLix)
        }
        // All four columns carry key positions 1 to 4, in the order of PRIMARY KEY(reportId,
        // reportType, geoHash, country).
        val _columnsReportGeoHash: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReportGeoHash.put("reportId", TableInfo.Column("reportId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportGeoHash.put("reportType", TableInfo.Column("reportType", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportGeoHash.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportGeoHash.put("country", TableInfo.Column("country", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY))
        val _indicesReportGeoHash: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReportGeoHash = TableInfo("reportGeoHash", _columnsReportGeoHash, mutableSetOf(), _indicesReportGeoHash)
        val _existingReportGeoHash = TableInfo.read(connection, "reportGeoHash")
        if (_infoReportGeoHash != _existingReportGeoHash) {
            return RoomOpenDelegate.ValidationResult(false, "reportGeoHash(app.room.report.ReportGeoHashEntity).\n Expected:\n" + _infoReportGeoHash + "\n Found:\n" + _existingReportGeoHash)
        }
        // Key positions follow the PRIMARY KEY clause, not the declaration order: id is 1, type is
        // 2 and country is 3, even though country is declared before type. Swapping those two
        // numbers would make the expected table differ from the one found.
        val _columnsIncidents: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsIncidents.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("bearing1", TableInfo.Column("bearing1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("bearing2", TableInfo.Column("bearing2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("directionText", TableInfo.Column("directionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("polylineJson", TableInfo.Column("polylineJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("country", TableInfo.Column("country", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("type", TableInfo.Column("type", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("alertCodes", TableInfo.Column("alertCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("freeText", TableInfo.Column("freeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("updateCount", TableInfo.Column("updateCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("isRateAble", TableInfo.Column("isRateAble", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("shouldSignal", TableInfo.Column("shouldSignal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("extraJson", TableInfo.Column("extraJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("maxSpeed", TableInfo.Column("maxSpeed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("voiceOnlyText", TableInfo.Column("voiceOnlyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("apiSource", TableInfo.Column("apiSource", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("deepGeoHash", TableInfo.Column("deepGeoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsIncidents.put("geoHashes", TableInfo.Column("geoHashes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Only this table and calviNo expect an index.
        val _indicesIncidents: MutableSet<TableInfo.Index> = mutableSetOf()
        // The false marks the index as non-unique. The column list and the ASC order must match
        // the CREATE INDEX statement, which names no order and so is read back as ascending.
        _indicesIncidents.add(TableInfo.Index("index_incidents_geoHash", false, listOf("geoHash"), listOf("ASC")))
        val _infoIncidents = TableInfo("incidents", _columnsIncidents, mutableSetOf(), _indicesIncidents)
        val _existingIncidents = TableInfo.read(connection, "incidents")
        if (_infoIncidents != _existingIncidents) {
            return RoomOpenDelegate.ValidationResult(false, "incidents(incidents.IncidentDto).\n Expected:\n" + _infoIncidents + "\n Found:\n" + _existingIncidents)
        }
        // Nullable columns such as optimalTime, actualTime and lengthInMeters are flagged false,
        // matching their lack of NOT NULL in createAllTables.
        val _columnsTrafficJams: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTrafficJams.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("bearing1", TableInfo.Column("bearing1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("bearing2", TableInfo.Column("bearing2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("directionText", TableInfo.Column("directionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("polylineJson", TableInfo.Column("polylineJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("country", TableInfo.Column("country", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("minutesDelay", TableInfo.Column("minutesDelay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("optimalTime", TableInfo.Column("optimalTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("actualTime", TableInfo.Column("actualTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("lengthInMeters", TableInfo.Column("lengthInMeters", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("alertCodes", TableInfo.Column("alertCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("shouldSignal", TableInfo.Column("shouldSignal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("freeText", TableInfo.Column("freeText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("additionalJson", TableInfo.Column("additionalJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTrafficJams.put("geoHashes", TableInfo.Column("geoHashes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // There is no index here, matching the plain CREATE TABLE for trafficJams.
        val _indicesTrafficJams: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTrafficJams = TableInfo("trafficJams", _columnsTrafficJams, mutableSetOf(), _indicesTrafficJams)
        val _existingTrafficJams = TableInfo.read(connection, "trafficJams")
        if (_infoTrafficJams != _existingTrafficJams) {
            return RoomOpenDelegate.ValidationResult(false, "trafficJams(app.db.trafficjam.TrafficJamDto).\n Expected:\n" + _infoTrafficJams + "\n Found:\n" + _existingTrafficJams)
        }
        // Like trafficJams, this table is keyed on (id, country) with positions 1 and 2, and no
        // index is expected.
        val _columnsAvgSpeedChecks: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAvgSpeedChecks.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("polylineJson", TableInfo.Column("polylineJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("bearing1", TableInfo.Column("bearing1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("bearing2", TableInfo.Column("bearing2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("directionText", TableInfo.Column("directionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("country", TableInfo.Column("country", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("roadType", TableInfo.Column("roadType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("lengthInMeters", TableInfo.Column("lengthInMeters", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("maxSpeedDay", TableInfo.Column("maxSpeedDay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("maxSpeedNight", TableInfo.Column("maxSpeedNight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("avgSpeedIsRelevant", TableInfo.Column("avgSpeedIsRelevant", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("segmentsJson", TableInfo.Column("segmentsJson", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAvgSpeedChecks.put("geoHashes", TableInfo.Column("geoHashes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _indicesAvgSpeedChecks: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAvgSpeedChecks = TableInfo("avgSpeedChecks", _columnsAvgSpeedChecks, mutableSetOf(), _indicesAvgSpeedChecks)
        // As with every table, the live structure is read fresh from the connection before the
        // comparison.
        val _existingAvgSpeedChecks = TableInfo.read(connection, "avgSpeedChecks")
        if (_infoAvgSpeedChecks != _existingAvgSpeedChecks) {
            return RoomOpenDelegate.ValidationResult(false, "avgSpeedChecks(app.data.avgspeed.AvgSpeedCheckDto).\n Expected:\n" + _infoAvgSpeedChecks + "\n Found:\n" + _existingAvgSpeedChecks)
        }
        // Both key columns are integers, and version is the only column outside the key, at
        // position 0.
        val _columnsReportVersion: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsReportVersion.put("reportType", TableInfo.Column("reportType", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportVersion.put("country", TableInfo.Column("country", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReportVersion.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _indicesReportVersion: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoReportVersion = TableInfo("reportVersion", _columnsReportVersion, mutableSetOf(), _indicesReportVersion)
        val _existingReportVersion = TableInfo.read(connection, "reportVersion")
        if (_infoReportVersion != _existingReportVersion) {
            return RoomOpenDelegate.ValidationResult(false, "reportVersion(app.reportversion.ReportVersionEntity).\n Expected:\n" + _infoReportVersion + "\n Found:\n" + _existingReportVersion)
        }
        // Its columns mirror createAllTables, with id and country as the key at positions 1 and 2.
        val _columnsCalviNo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCalviNo.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("latitude", TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("longitude", TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("bearing1", TableInfo.Column("bearing1", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("bearing2", TableInfo.Column("bearing2", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("city", TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("directionText", TableInfo.Column("directionText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("road", TableInfo.Column("road", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("country", TableInfo.Column("country", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("geoHash", TableInfo.Column("geoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("deepGeoHash", TableInfo.Column("deepGeoHash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("hmp", TableInfo.Column("hmp", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCalviNo.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _indicesCalviNo: MutableSet<TableInfo.Index> = mutableSetOf()
        // This is a non-unique ascending index on geoHash, matching index_calviNo_geoHash in
        // createAllTables.
        _indicesCalviNo.add(TableInfo.Index("index_calviNo_geoHash", false, listOf("geoHash"), listOf("ASC")))
        val _infoCalviNo = TableInfo("calviNo", _columnsCalviNo, mutableSetOf(), _indicesCalviNo)
        // calviNo is the last table checked, so a mismatch here is reported only when all six
        // earlier tables matched.
        val _existingCalviNo = TableInfo.read(connection, "calviNo")
        if (_infoCalviNo != _existingCalviNo) {
            return RoomOpenDelegate.ValidationResult(false, "calviNo(app.police.hotspots.PoliceHotspotDto).\n Expected:\n" + _infoCalviNo + "\n Found:\n" + _existingCalviNo)
        }
        // Reached only when all seven tables matched, and the passing result carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
    }
}
