/*
 * Maps the Parking4411Location table to and from Kotlin objects and carries out the LocationDao
 * reads, writes and deletes against a Room-managed SQLite database. Writes go through one INSERT
 * OR REPLACE adapter whose bind step fills 18 parameters in column order. Reads prepare a SELECT,
 * bind arguments left to right from index 1, look up column indices by name once, and then turn
 * each stepped row into a Parking4411Location using the same null checks and type conversions. The
 * database handle and the insert adapter are the only state shared between calls; each call
 * borrows a connection and closes its statement before it returns. Flow methods re-run their query
 * whenever Room records a change to Parking4411Location, so inserts and deletes made here push
 * fresh lists to their collectors.
 */
package nl.talririx.parking.data.database.location.location

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import nl.talririx.parking.data.database.converters.ParkingLocationTypeConverters
import nl.talririx.parking.domain.model.Parking4411Location

/**
 * Holds the RoomDatabase that supplies every connection, and no method keeps a connection or
 * statement after it returns. Read methods ask for a read-only connection without a transaction.
 * The insert and delete methods ask for a writable connection inside a transaction, so a failure
 * part way through rolls back everything that call wrote.
 */
class LocationDao_Impl(
    private val __db: RoomDatabase,
) : LocationDao {
    /**
     * Created once per DAO and reused by both insert methods. Its SQL names 18 columns and 18
     * placeholders, and the bind override below must fill them in exactly that order. Adding or
     * moving a column on the entity means updating the column list, the placeholder count and
     * every bind index together; otherwise values land in the wrong column or a placeholder stays
     * unbound.
     */
    private val __insertAdapterOfParking4411Location = object : EntityInsertAdapter<Parking4411Location>() {
        // With OR REPLACE, SQLite deletes an existing row that clashes with the new one on a
        // primary key or unique constraint and then writes the new row, instead of failing.
        // Re-inserting a location with the same key therefore overwrites it. Without REPLACE, a
        // repeated key would raise a constraint error, and in insertZoneless that error would roll
        // back the whole batch.
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Parking4411Location` (`databaseId`,`type`,`id`,`countryId`,`code`,`b2c_code`,`partner_code`,`partner_id`,`partner_name`,`street_name`,`description`,`lat`,`lng`,`geoHash`,`rate_info`,`distance`,`zone_code`,`dayticket_only`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

        // The adapter calls this once per entity before stepping the statement. Parameter indices
        // are 1-based and follow the column list in createQuery: 1 is databaseId, 2 is type, and
        // so on up to 18 for dayticket_only. Non-null properties are bound directly. Nullable ones
        // are checked first and bound as SQL NULL when absent, because bindText only accepts a
        // non-null String.
        protected override fun bind(statement: SQLiteStatement, entity: Parking4411Location) {
            statement.bindText(1, entity.databaseId)
            // The property is copied into a local so Kotlin can smart-cast it to String after the
            // null check. Every nullable column below follows the same copy, check and bind
            // pattern.
            val _tmpType: String? = entity.type
            if (_tmpType == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpType)
            }
            statement.bindText(3, entity.id)
            // countryId is an Int widened to Long for SQLite's integer binding. Every Int fits, so
            // 31 is stored as 31, and the readers narrow it back with toInt.
            statement.bindLong(4, entity.countryId.toLong())
            statement.bindText(5, entity.code)
            statement.bindText(6, entity.b2c_code)
            val _tmpPartner_code: String? = entity.partner_code
            if (_tmpPartner_code == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpPartner_code)
            }
            val _tmpPartner_id: String? = entity.partner_id
            if (_tmpPartner_id == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpPartner_id)
            }
            val _tmpPartner_name: String? = entity.partner_name
            if (_tmpPartner_name == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpPartner_name)
            }
            val _tmpStreet_name: String? = entity.street_name
            if (_tmpStreet_name == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpStreet_name)
            }
            val _tmpDescription: String? = entity.description
            if (_tmpDescription == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpDescription)
            }
            // Latitude and longitude are non-null Doubles and are stored as SQLite REAL values
            // without conversion, so they read back bit for bit.
            statement.bindDouble(12, entity.lat)
            statement.bindDouble(13, entity.lng)
            // geoHash is non-null and is stored as text. The prefix and IN queries below compare
            // against this exact string, so its characters decide which geohash searches find the
            // row.
            statement.bindText(14, entity.geoHash)
            val _tmpRate_info: String? = entity.rate_info
            if (_tmpRate_info == null) {
                statement.bindNull(15)
            } else {
                statement.bindText(15, _tmpRate_info)
            }
            val _tmpDistance: Float? = entity.distance
            if (_tmpDistance == null) {
                statement.bindNull(16)
            } else {
                statement.bindDouble(16, _tmpDistance.toDouble())
            }
            val _tmpZone_code: String? = entity.zone_code
            if (_tmpZone_code == null) {
                statement.bindNull(17)
            } else {
                statement.bindText(17, _tmpZone_code)
            }
            // The flag is stored as the integer 1 for true and 0 for false. The readers map any
            // non-zero value back to true, so these two sides must agree if the encoding changes.
            val _tmp: Int = if (entity.dayticket_only) 1 else 0
            statement.bindLong(18, _tmp.toLong())
        }
    }

    /**
     * Runs on a writable connection inside a transaction, so either every row of the country is
     * deleted or none is. A country with no rows deletes nothing and raises no error. The delete
     * changes Parking4411Location, so Room re-runs every open Flow query in this class, and
     * collectors receive lists without the removed rows.
     */
    public override suspend fun clearParkingResponseLocationsByCountry(countryId: Int): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        val _sql: String = "DELETE from Parking4411Location WHERE countryId == ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // Index 1 is the only placeholder. The Int is widened to Long, matching how the insert
            // adapter stored countryId, so equal numbers compare equal.
            _stmt.bindLong(_argIndex, countryId.toLong())
            // A DELETE yields no result rows, so a single step runs it to completion. The Boolean
            // that step returns carries no information here and is ignored.
            _stmt.step()
        }
    }

    /**
     * Returns a cold Flow: nothing runs until it is collected. On collection the whole table is
     * read and emitted as a list, and the read repeats after every change Room records for
     * Parking4411Location. There is no WHERE and no ORDER BY, so each list holds every row in
     * whatever order SQLite returns them, and an empty table emits an empty list.
     */
    public override fun getAll(): Flow<List<Parking4411Location>> {
        val _sql: String = "SELECT * FROM Parking4411Location"
        // false means no transaction is opened around each read. The array names the only table
        // whose changes trigger a re-query. A query that read another table would need that table
        // listed here as well, or changes to it would not refresh the Flow.
        return createFlow(__db, false, arrayOf("Parking4411Location")) { _connection: SQLiteConnection ->
            _connection.prepare(_sql).use { _stmt ->
                val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
                // Column positions are looked up by name once per execution, before the row loop,
                // so the loop reads by index. SELECT * follows the table's column order, which is
                // why the positions are not hard-coded. getColumnIndexOrThrow fails the whole
                // query if a name is missing, for instance after a column is renamed.
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
                val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
                val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
                val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
                val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
                val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
                val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
                val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
                val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
                // A new list is built on each execution, so every emission of the Flow is a
                // separate list object.
                val _result: MutableList<Parking4411Location> = mutableListOf()
                // step moves to the next row and returns false after the last one. An empty result
                // therefore skips the loop, and the empty list is emitted.
                while (_stmt.step()) {
                    val _item: Parking4411Location
                    val _tmpDatabaseId: String
                    // Columns that map to non-null properties are read without an isNull check.
                    // Only nullable properties get the isNull branch seen for type below.
                    _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCountryId: Int
                    // SQLite integers come back as Long and are narrowed with toInt, which keeps
                    // the low 32 bits. Any value written through the insert adapter started as an
                    // Int, so it reads back unchanged.
                    _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpB2c_code: String
                    _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                    val _tmpPartner_code: String?
                    if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                        _tmpPartner_code = null
                    } else {
                        _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                    }
                    val _tmpPartner_id: String?
                    if (_stmt.isNull(_columnIndexOfPartnerId)) {
                        _tmpPartner_id = null
                    } else {
                        _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                    }
                    val _tmpPartner_name: String?
                    if (_stmt.isNull(_columnIndexOfPartnerName)) {
                        _tmpPartner_name = null
                    } else {
                        _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                    }
                    val _tmpStreet_name: String?
                    if (_stmt.isNull(_columnIndexOfStreetName)) {
                        _tmpStreet_name = null
                    } else {
                        _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpLat: Double
                    _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    val _tmpLng: Double
                    _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                    val _tmpGeoHash: String
                    _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                    val _tmpRate_info: String?
                    if (_stmt.isNull(_columnIndexOfRateInfo)) {
                        _tmpRate_info = null
                    } else {
                        _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                    }
                    val _tmpDistance: Float?
                    if (_stmt.isNull(_columnIndexOfDistance)) {
                        _tmpDistance = null
                    } else {
                        _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                    }
                    val _tmpZone_code: String?
                    if (_stmt.isNull(_columnIndexOfZoneCode)) {
                        _tmpZone_code = null
                    } else {
                        _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                    }
                    val _tmpDayticket_only: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                    // Any non-zero integer counts as true. 1 gives true and 0 gives false, and a 2
                    // written by other SQL would also give true.
                    _tmpDayticket_only = _tmp != 0
                    // The arguments are positional and must follow the constructor's parameter
                    // order. The same 18 values appear in the same order in every reader in this
                    // class, so a change to the entity means updating each of these calls.
                    _item = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                    _result.add(_item)
                }
                // The last expression of the use block becomes the emitted value. use closes the
                // statement afterwards, even if a read above throws.
                _result
            }
        }
    }

    /**
     * performBlocking runs the query on the calling thread and blocks it until the list is ready,
     * unlike the suspending readers. In the SQL, || binds tighter than LIKE, so the pattern is the
     * argument followed by %, which makes this a prefix match. With "u17", rows whose geoHash is
     * "u17" or "u17xy" match, but "u1" does not. SQLite's LIKE ignores ASCII letter case by
     * default.
     */
    public override fun getLocationByGeoHash(geoHash: String): List<Parking4411Location> = performBlocking(__db, true, false) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM Parking4411Location WHERE geoHash LIKE ? || '%'"
        // The labelled return hands the built list out of the connection lambda as the result of
        // performBlocking.
        return@performBlocking _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // The single placeholder sits inside the LIKE pattern expression. The bound text is
            // concatenated with % by SQLite, not in Kotlin.
            _stmt.bindText(_argIndex, geoHash)
            val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
            val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
            val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
            val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
            val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
            val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
            val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
            val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
            val _result: MutableList<Parking4411Location> = mutableListOf()
            // The loop reads the same 18 columns with the same null handling as getAll. Every row
            // that matches the prefix becomes one element, in SQLite's order.
            while (_stmt.step()) {
                val _item: Parking4411Location
                val _tmpDatabaseId: String
                _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpB2c_code: String
                _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                val _tmpPartner_code: String?
                if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                    _tmpPartner_code = null
                } else {
                    _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                }
                val _tmpPartner_id: String?
                if (_stmt.isNull(_columnIndexOfPartnerId)) {
                    _tmpPartner_id = null
                } else {
                    _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                }
                val _tmpPartner_name: String?
                if (_stmt.isNull(_columnIndexOfPartnerName)) {
                    _tmpPartner_name = null
                } else {
                    _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                }
                val _tmpStreet_name: String?
                if (_stmt.isNull(_columnIndexOfStreetName)) {
                    _tmpStreet_name = null
                } else {
                    _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpRate_info: String?
                if (_stmt.isNull(_columnIndexOfRateInfo)) {
                    _tmpRate_info = null
                } else {
                    _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                }
                val _tmpDistance: Float?
                if (_stmt.isNull(_columnIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                }
                val _tmpZone_code: String?
                if (_stmt.isNull(_columnIndexOfZoneCode)) {
                    _tmpZone_code = null
                } else {
                    _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                }
                val _tmpDayticket_only: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                _tmpDayticket_only = _tmp != 0
                _item = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                _result.add(_item)
            }
            // The list is complete before use closes the statement, so the caller receives plain
            // data with no link to the connection.
            _result
        }
    }

    /**
     * COUNT(*) always yields exactly one row, holding 0 for an empty table, so step returns true
     * and column 0 holds the count; with three rows it returns 3. The 0 in the else branch gives
     * the expression an Int value on the path where no row comes back.
     */
    public override suspend fun getLocationCount(): Int = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT COUNT(*) FROM Parking4411Location"
        return@performSuspending _connection.prepare(_sql).use { _stmt ->
            if (_stmt.step()) {
                val _result: Int
                // Column 0 is the only selected column. COUNT returns a 64-bit integer, and toInt
                // keeps its low 32 bits, which equals the count while the table holds fewer than
                // 2,147,483,648 rows.
                _result = _stmt.getLong(0).toInt()
                _result
            } else  {
                0
            }
        }
    }

    /**
     * The SQL is built on every call because the number of placeholders equals the list size:
     * three ids give "IN (?,?,?)". Row order follows SQLite, not the list. An id listed twice
     * still returns its row once, and ids without a row are simply absent. An empty list gives "IN
     * ()", which SQLite treats as matching no row, so the result is empty.
     */
    public override suspend fun getLocationsByDatabaseIds(databaseIds: List<String>): List<Parking4411Location> = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM Parking4411Location WHERE databaseId IN (")
        val _inputSize: Int = databaseIds.size
        // Appends the given number of question marks separated by commas, and nothing when the
        // count is 0.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // The finished SQL is prepared only after all placeholders are written, because the
        // statement's parameter count is fixed at prepare time.
        val _sql: String = _stringBuilder.toString()
        return@performSuspending _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // Binding in list order from index 1 pairs the i-th id with the i-th placeholder. The
            // loop binds exactly as many values as appendPlaceholders wrote, because both use the
            // same list.
            for (_item: String in databaseIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
            val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
            val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
            val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
            val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
            val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
            val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
            val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
            val _result: MutableList<Parking4411Location> = mutableListOf()
            // Rows are mapped exactly as in getAll. Only rows whose databaseId appears in the
            // bound list reach this loop.
            while (_stmt.step()) {
                val _item_1: Parking4411Location
                val _tmpDatabaseId: String
                _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpB2c_code: String
                _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                val _tmpPartner_code: String?
                if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                    _tmpPartner_code = null
                } else {
                    _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                }
                val _tmpPartner_id: String?
                if (_stmt.isNull(_columnIndexOfPartnerId)) {
                    _tmpPartner_id = null
                } else {
                    _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                }
                val _tmpPartner_name: String?
                if (_stmt.isNull(_columnIndexOfPartnerName)) {
                    _tmpPartner_name = null
                } else {
                    _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                }
                val _tmpStreet_name: String?
                if (_stmt.isNull(_columnIndexOfStreetName)) {
                    _tmpStreet_name = null
                } else {
                    _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpRate_info: String?
                if (_stmt.isNull(_columnIndexOfRateInfo)) {
                    _tmpRate_info = null
                } else {
                    _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                }
                val _tmpDistance: Float?
                if (_stmt.isNull(_columnIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                }
                val _tmpZone_code: String?
                if (_stmt.isNull(_columnIndexOfZoneCode)) {
                    _tmpZone_code = null
                } else {
                    _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                }
                val _tmpDayticket_only: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                _tmpDayticket_only = _tmp != 0
                _item_1 = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                _result.add(_item_1)
            }
            // The result can be shorter than the input list: it holds one entry per matching row,
            // not one per id.
            _result
        }
    }

    /**
     * The SQL is built once, at call time and outside the Flow, so the placeholder count is fixed
     * by the list's size when the method is called. Each re-run after a table change binds the
     * same captured list again. Any write to Parking4411Location triggers a re-run and a new
     * emission, including writes to rows that are not in the list.
     */
    public override fun getLocationsByDatabaseIdsAsFlow(databaseIds: List<String>): Flow<List<Parking4411Location>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM Parking4411Location WHERE databaseId IN (")
        val _inputSize: Int = databaseIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        // The table name ties this Flow to Room's change tracking. The block below runs once when
        // collection starts and again after each change.
        return createFlow(__db, false, arrayOf("Parking4411Location")) { _connection: SQLiteConnection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // The ids are bound afresh on every re-run, because each execution prepares a new
                // statement from the same SQL.
                for (_item: String in databaseIds) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
                val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
                val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
                val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
                val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
                val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
                val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
                val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
                val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
                val _result: MutableList<Parking4411Location> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: Parking4411Location
                    val _tmpDatabaseId: String
                    _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCountryId: Int
                    _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpB2c_code: String
                    _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                    val _tmpPartner_code: String?
                    if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                        _tmpPartner_code = null
                    } else {
                        _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                    }
                    val _tmpPartner_id: String?
                    if (_stmt.isNull(_columnIndexOfPartnerId)) {
                        _tmpPartner_id = null
                    } else {
                        _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                    }
                    val _tmpPartner_name: String?
                    if (_stmt.isNull(_columnIndexOfPartnerName)) {
                        _tmpPartner_name = null
                    } else {
                        _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                    }
                    val _tmpStreet_name: String?
                    if (_stmt.isNull(_columnIndexOfStreetName)) {
                        _tmpStreet_name = null
                    } else {
                        _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpLat: Double
                    _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    val _tmpLng: Double
                    _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                    val _tmpGeoHash: String
                    _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                    val _tmpRate_info: String?
                    if (_stmt.isNull(_columnIndexOfRateInfo)) {
                        _tmpRate_info = null
                    } else {
                        _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                    }
                    val _tmpDistance: Float?
                    if (_stmt.isNull(_columnIndexOfDistance)) {
                        _tmpDistance = null
                    } else {
                        _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                    }
                    val _tmpZone_code: String?
                    if (_stmt.isNull(_columnIndexOfZoneCode)) {
                        _tmpZone_code = null
                    } else {
                        _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                    }
                    val _tmpDayticket_only: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                    _tmpDayticket_only = _tmp != 0
                    _item_1 = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                    _result.add(_item_1)
                }
                // Each emission reflects the table at the moment of that re-run, so a deleted id
                // simply drops out of the next list.
                _result
            }
        }
    }

    /**
     * IN compares whole strings, so "u17" matches only a geoHash equal to "u17", not "u17xy"; the
     * geoHash readers built on LIKE do prefix matching instead. Empty input, duplicate entries and
     * row order behave as in getLocationsByDatabaseIds.
     */
    public override suspend fun getLocationsByGeoHashes(geoHashes: List<String>): List<Parking4411Location> = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM Parking4411Location WHERE geoHash IN (")
        // The size is taken before the SQL is built, and the same list is bound below, so the
        // placeholder count and the bound count stay equal.
        val _inputSize: Int = geoHashes.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return@performSuspending _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // The hashes are bound at indices 1 through n in list order.
            for (_item: String in geoHashes) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
            val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
            val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
            val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
            val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
            val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
            val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
            val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
            val _result: MutableList<Parking4411Location> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: Parking4411Location
                val _tmpDatabaseId: String
                _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpB2c_code: String
                _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                val _tmpPartner_code: String?
                if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                    _tmpPartner_code = null
                } else {
                    _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                }
                val _tmpPartner_id: String?
                if (_stmt.isNull(_columnIndexOfPartnerId)) {
                    _tmpPartner_id = null
                } else {
                    _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                }
                val _tmpPartner_name: String?
                if (_stmt.isNull(_columnIndexOfPartnerName)) {
                    _tmpPartner_name = null
                } else {
                    _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                }
                val _tmpStreet_name: String?
                if (_stmt.isNull(_columnIndexOfStreetName)) {
                    _tmpStreet_name = null
                } else {
                    _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpRate_info: String?
                if (_stmt.isNull(_columnIndexOfRateInfo)) {
                    _tmpRate_info = null
                } else {
                    _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                }
                val _tmpDistance: Float?
                if (_stmt.isNull(_columnIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                }
                val _tmpZone_code: String?
                if (_stmt.isNull(_columnIndexOfZoneCode)) {
                    _tmpZone_code = null
                } else {
                    _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                }
                val _tmpDayticket_only: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                _tmpDayticket_only = _tmp != 0
                _item_1 = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                _result.add(_item_1)
            }
            // Returns every row whose stored hash equals one of the inputs, each at most once.
            _result
        }
    }

    /**
     * Observes Parking4411Location and re-queries on every change. The SQL has one placeholder
     * per hash, and rows match when their geoHash starts with any of them. An empty list matches
     * nothing.
     */
    public override fun getLocationsByGeoHashesAsFlow(geoHashes: List<String>): Flow<List<Parking4411Location>> {
        // Starting the WHERE with the constant false lets every hash append the same " OR ..."
        // clause, with no special case for the first one. For ["u17", "u18"] the text becomes
        // "WHERE 0 OR geoHash LIKE (? || '%') OR geoHash LIKE (? || '%')".
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM Parking4411Location WHERE 0")
        // One prefix clause is added per hash, and the loop inside the Flow binds the placeholders
        // in the same order.
        for (_i: Int in 0 until geoHashes.size) {
            _stringBuilder.append(" OR geoHash LIKE (? || '%')")
        }
        val _sql: String = _stringBuilder.toString()
        // The SQL string is fixed here. The captured list is bound again each time Room re-runs
        // the query after a change to Parking4411Location.
        return createFlow(__db, false, arrayOf("Parking4411Location")) { _connection: SQLiteConnection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // The i-th hash fills the i-th LIKE clause. A row that matches several hashes,
                // such as "u17xy" for both "u1" and "u17", is returned once, because the WHERE is
                // tested once per row.
                for (_item: String in geoHashes) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
                val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
                val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
                val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
                val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
                val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
                val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
                val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
                val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
                val _result: MutableList<Parking4411Location> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Parking4411Location
                    val _tmpDatabaseId: String
                    _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCountryId: Int
                    _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpB2c_code: String
                    _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                    val _tmpPartner_code: String?
                    if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                        _tmpPartner_code = null
                    } else {
                        _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                    }
                    val _tmpPartner_id: String?
                    if (_stmt.isNull(_columnIndexOfPartnerId)) {
                        _tmpPartner_id = null
                    } else {
                        _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                    }
                    val _tmpPartner_name: String?
                    if (_stmt.isNull(_columnIndexOfPartnerName)) {
                        _tmpPartner_name = null
                    } else {
                        _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                    }
                    val _tmpStreet_name: String?
                    if (_stmt.isNull(_columnIndexOfStreetName)) {
                        _tmpStreet_name = null
                    } else {
                        _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpLat: Double
                    _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    val _tmpLng: Double
                    _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                    val _tmpGeoHash: String
                    _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                    val _tmpRate_info: String?
                    if (_stmt.isNull(_columnIndexOfRateInfo)) {
                        _tmpRate_info = null
                    } else {
                        _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                    }
                    val _tmpDistance: Float?
                    if (_stmt.isNull(_columnIndexOfDistance)) {
                        _tmpDistance = null
                    } else {
                        _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                    }
                    val _tmpZone_code: String?
                    if (_stmt.isNull(_columnIndexOfZoneCode)) {
                        _tmpZone_code = null
                    } else {
                        _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                    }
                    val _tmpDayticket_only: Boolean
                    // Named _tmp_1 to follow the naming of the generated code.
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                    _tmpDayticket_only = _tmp_1 != 0
                    _item = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                    _result.add(_item)
                }
                // The list holds the union of all prefix matches, in SQLite's order, with no row
                // repeated.
                _result
            }
        }
    }

    /**
     * Reads the Parking4411Zone table, not Parking4411Location. It returns the stored text of
     * parking4411DatabaseLocationIds, one string per zone row matching both the zone id and the
     * country. The strings are returned as stored, and nothing here splits or parses them. No
     * matching zone gives an empty list.
     */
    public override suspend fun getLocationsByZoneIdAndCountry(zoneId: String, countryId: Int): List<String> = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT parking4411DatabaseLocationIds FROM Parking4411Zone WHERE id == ? AND countryId == ?"
        return@performSuspending _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // Two placeholders are bound by position: zoneId goes to index 1 and countryId to
            // index 2, in the order they appear in the SQL.
            _stmt.bindText(_argIndex, zoneId)
            _argIndex = 2
            _stmt.bindLong(_argIndex, countryId.toLong())
            val _result: MutableList<String> = mutableListOf()
            while (_stmt.step()) {
                val _item: String
                // Only one column is selected, so it is always at index 0 and no lookup by name is
                // needed.
                _item = _stmt.getText(0)
                _result.add(_item)
            }
            _result
        }
    }

    /**
     * At most one row is read, because only the first step is used. If several rows shared a
     * databaseId, only the first one SQLite returns would come back. No match gives null.
     */
    public override suspend fun getParkingLocationByDatabaseId(databaseId: String): Parking4411Location? = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM Parking4411Location WHERE databaseId == ?"
        return@performSuspending _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, databaseId)
            val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
            val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
            val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
            val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
            val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
            val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
            val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
            val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
            // Declared without a value and assigned in exactly one branch, so Kotlin checks that
            // both paths set it before it is returned.
            val _result: Parking4411Location?
            if (_stmt.step()) {
                val _tmpDatabaseId: String
                _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpB2c_code: String
                _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                val _tmpPartner_code: String?
                if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                    _tmpPartner_code = null
                } else {
                    _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                }
                val _tmpPartner_id: String?
                if (_stmt.isNull(_columnIndexOfPartnerId)) {
                    _tmpPartner_id = null
                } else {
                    _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                }
                val _tmpPartner_name: String?
                if (_stmt.isNull(_columnIndexOfPartnerName)) {
                    _tmpPartner_name = null
                } else {
                    _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                }
                val _tmpStreet_name: String?
                if (_stmt.isNull(_columnIndexOfStreetName)) {
                    _tmpStreet_name = null
                } else {
                    _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpRate_info: String?
                if (_stmt.isNull(_columnIndexOfRateInfo)) {
                    _tmpRate_info = null
                } else {
                    _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                }
                val _tmpDistance: Float?
                if (_stmt.isNull(_columnIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                }
                val _tmpZone_code: String?
                if (_stmt.isNull(_columnIndexOfZoneCode)) {
                    _tmpZone_code = null
                } else {
                    _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                }
                val _tmpDayticket_only: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                _tmpDayticket_only = _tmp != 0
                _result = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
            } else  {
                _result = null
            }
            // This is either the single mapped location or null. The statement is closed after it
            // is produced.
            _result
        }
    }

    /**
     * Matches the b2c_code column exactly with ==, binding the argument at index 1, and returns
     * every matching row. A code with no rows gives an empty list.
     */
    public override suspend fun getParkingLocationByLocationCode(locationCode: String): List<Parking4411Location> = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM Parking4411Location WHERE b2c_code == ?"
        return@performSuspending _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindText(_argIndex, locationCode)
            val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
            val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
            val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
            val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
            val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
            val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
            val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
            val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
            val _result: MutableList<Parking4411Location> = mutableListOf()
            while (_stmt.step()) {
                val _item: Parking4411Location
                val _tmpDatabaseId: String
                _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpB2c_code: String
                _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                val _tmpPartner_code: String?
                if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                    _tmpPartner_code = null
                } else {
                    _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                }
                val _tmpPartner_id: String?
                if (_stmt.isNull(_columnIndexOfPartnerId)) {
                    _tmpPartner_id = null
                } else {
                    _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                }
                val _tmpPartner_name: String?
                if (_stmt.isNull(_columnIndexOfPartnerName)) {
                    _tmpPartner_name = null
                } else {
                    _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                }
                val _tmpStreet_name: String?
                if (_stmt.isNull(_columnIndexOfStreetName)) {
                    _tmpStreet_name = null
                } else {
                    _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpRate_info: String?
                if (_stmt.isNull(_columnIndexOfRateInfo)) {
                    _tmpRate_info = null
                } else {
                    _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                }
                val _tmpDistance: Float?
                if (_stmt.isNull(_columnIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                }
                val _tmpZone_code: String?
                if (_stmt.isNull(_columnIndexOfZoneCode)) {
                    _tmpZone_code = null
                } else {
                    _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                }
                val _tmpDayticket_only: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                _tmpDayticket_only = _tmp != 0
                _item = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                _result.add(_item)
            }
            // The list may hold several locations when more than one row shares the same b2c_code.
            _result
        }
    }

    /**
     * Filters on the code column with an exact match. The query re-runs after every change to
     * Parking4411Location and emits the current matching rows each time, or an empty list when
     * none match.
     */
    public override fun getParkingLocationByLocationCodeAsFlow(locationCode: String): Flow<List<Parking4411Location>> {
        val _sql: String = "SELECT * FROM Parking4411Location WHERE code == ?"
        return createFlow(__db, false, arrayOf("Parking4411Location")) { _connection: SQLiteConnection ->
            _connection.prepare(_sql).use { _stmt ->
                var _argIndex: Int = 1
                // The location code is bound once per execution, because each re-run prepares a
                // fresh statement.
                _stmt.bindText(_argIndex, locationCode)
                val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
                val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
                val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
                val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
                val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
                val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
                val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
                val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
                val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
                val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
                val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
                val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
                val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
                val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
                val _result: MutableList<Parking4411Location> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Parking4411Location
                    val _tmpDatabaseId: String
                    _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                    val _tmpType: String?
                    if (_stmt.isNull(_columnIndexOfType)) {
                        _tmpType = null
                    } else {
                        _tmpType = _stmt.getText(_columnIndexOfType)
                    }
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpCountryId: Int
                    _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                    val _tmpCode: String
                    _tmpCode = _stmt.getText(_columnIndexOfCode)
                    val _tmpB2c_code: String
                    _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                    val _tmpPartner_code: String?
                    if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                        _tmpPartner_code = null
                    } else {
                        _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                    }
                    val _tmpPartner_id: String?
                    if (_stmt.isNull(_columnIndexOfPartnerId)) {
                        _tmpPartner_id = null
                    } else {
                        _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                    }
                    val _tmpPartner_name: String?
                    if (_stmt.isNull(_columnIndexOfPartnerName)) {
                        _tmpPartner_name = null
                    } else {
                        _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                    }
                    val _tmpStreet_name: String?
                    if (_stmt.isNull(_columnIndexOfStreetName)) {
                        _tmpStreet_name = null
                    } else {
                        _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                    }
                    val _tmpDescription: String?
                    if (_stmt.isNull(_columnIndexOfDescription)) {
                        _tmpDescription = null
                    } else {
                        _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                    }
                    val _tmpLat: Double
                    _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                    val _tmpLng: Double
                    _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                    val _tmpGeoHash: String
                    _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                    val _tmpRate_info: String?
                    if (_stmt.isNull(_columnIndexOfRateInfo)) {
                        _tmpRate_info = null
                    } else {
                        _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                    }
                    val _tmpDistance: Float?
                    if (_stmt.isNull(_columnIndexOfDistance)) {
                        _tmpDistance = null
                    } else {
                        _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                    }
                    val _tmpZone_code: String?
                    if (_stmt.isNull(_columnIndexOfZoneCode)) {
                        _tmpZone_code = null
                    } else {
                        _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                    }
                    val _tmpDayticket_only: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                    _tmpDayticket_only = _tmp != 0
                    _item = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                    _result.add(_item)
                }
                // Each emission is a new list built from the rows matching at that moment.
                _result
            }
        }
    }

    /**
     * Runs the same SELECT ... IN query as getLocationsByDatabaseIds and maps rows the same way,
     * so both return the same rows for the same ids. Empty input, duplicate ids and row order
     * behave the same.
     */
    public override suspend fun getParkingLocationsByDatabaseIds(databaseIds: List<String>): List<Parking4411Location> = performSuspending(__db, true, false) { _connection: SQLiteConnection ->
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM Parking4411Location WHERE databaseId IN (")
        val _inputSize: Int = databaseIds.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return@performSuspending _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // As in the other IN lookups, each id fills the placeholder at its list position plus
            // one.
            for (_item: String in databaseIds) {
                _stmt.bindText(_argIndex, _item)
                _argIndex++
            }
            val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
            val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
            val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
            val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
            val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
            val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
            val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
            val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
            val _result: MutableList<Parking4411Location> = mutableListOf()
            while (_stmt.step()) {
                val _item_1: Parking4411Location
                val _tmpDatabaseId: String
                _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpB2c_code: String
                _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                val _tmpPartner_code: String?
                if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                    _tmpPartner_code = null
                } else {
                    _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                }
                val _tmpPartner_id: String?
                if (_stmt.isNull(_columnIndexOfPartnerId)) {
                    _tmpPartner_id = null
                } else {
                    _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                }
                val _tmpPartner_name: String?
                if (_stmt.isNull(_columnIndexOfPartnerName)) {
                    _tmpPartner_name = null
                } else {
                    _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                }
                val _tmpStreet_name: String?
                if (_stmt.isNull(_columnIndexOfStreetName)) {
                    _tmpStreet_name = null
                } else {
                    _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpRate_info: String?
                if (_stmt.isNull(_columnIndexOfRateInfo)) {
                    _tmpRate_info = null
                } else {
                    _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                }
                val _tmpDistance: Float?
                if (_stmt.isNull(_columnIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                }
                val _tmpZone_code: String?
                if (_stmt.isNull(_columnIndexOfZoneCode)) {
                    _tmpZone_code = null
                } else {
                    _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                }
                val _tmpDayticket_only: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                _tmpDayticket_only = _tmp != 0
                _item_1 = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                _result.add(_item_1)
            }
            // Ids without a matching row are simply absent from this list.
            _result
        }
    }

    /**
     * Operator precedence makes the WHERE read (geoHash LIKE (? || '%')) AND (zone_code IS NULL),
     * because || binds tighter than LIKE and LIKE binds tighter than AND. With "u17", rows whose
     * geoHash starts with "u17" and whose zone_code is NULL are returned, while a row with
     * zone_code "Z1" is skipped. IS NULL is required here, because a comparison with = NULL is
     * never true in SQL. Like getLocationByGeoHash, this blocks the calling thread.
     */
    public override fun getZonelessLocationByGeoHash(geoHash: String): List<Parking4411Location> = performBlocking(__db, true, false) { _connection: SQLiteConnection ->
        val _sql: String = "SELECT * FROM Parking4411Location WHERE geoHash LIKE ? || '%' AND zone_code IS NULL"
        return@performBlocking _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            // The one placeholder feeds the prefix pattern. The zone_code test has no parameter.
            _stmt.bindText(_argIndex, geoHash)
            val _columnIndexOfDatabaseId: Int = getColumnIndexOrThrow(_stmt, "databaseId")
            val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
            val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
            val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
            val _columnIndexOfB2CCode: Int = getColumnIndexOrThrow(_stmt, "b2c_code")
            val _columnIndexOfPartnerCode: Int = getColumnIndexOrThrow(_stmt, "partner_code")
            val _columnIndexOfPartnerId: Int = getColumnIndexOrThrow(_stmt, "partner_id")
            val _columnIndexOfPartnerName: Int = getColumnIndexOrThrow(_stmt, "partner_name")
            val _columnIndexOfStreetName: Int = getColumnIndexOrThrow(_stmt, "street_name")
            val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
            val _columnIndexOfLat: Int = getColumnIndexOrThrow(_stmt, "lat")
            val _columnIndexOfLng: Int = getColumnIndexOrThrow(_stmt, "lng")
            val _columnIndexOfGeoHash: Int = getColumnIndexOrThrow(_stmt, "geoHash")
            val _columnIndexOfRateInfo: Int = getColumnIndexOrThrow(_stmt, "rate_info")
            val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
            val _columnIndexOfZoneCode: Int = getColumnIndexOrThrow(_stmt, "zone_code")
            val _columnIndexOfDayticketOnly: Int = getColumnIndexOrThrow(_stmt, "dayticket_only")
            val _result: MutableList<Parking4411Location> = mutableListOf()
            while (_stmt.step()) {
                val _item: Parking4411Location
                val _tmpDatabaseId: String
                _tmpDatabaseId = _stmt.getText(_columnIndexOfDatabaseId)
                val _tmpType: String?
                if (_stmt.isNull(_columnIndexOfType)) {
                    _tmpType = null
                } else {
                    _tmpType = _stmt.getText(_columnIndexOfType)
                }
                val _tmpId: String
                _tmpId = _stmt.getText(_columnIndexOfId)
                val _tmpCountryId: Int
                _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                val _tmpCode: String
                _tmpCode = _stmt.getText(_columnIndexOfCode)
                val _tmpB2c_code: String
                _tmpB2c_code = _stmt.getText(_columnIndexOfB2CCode)
                val _tmpPartner_code: String?
                if (_stmt.isNull(_columnIndexOfPartnerCode)) {
                    _tmpPartner_code = null
                } else {
                    _tmpPartner_code = _stmt.getText(_columnIndexOfPartnerCode)
                }
                val _tmpPartner_id: String?
                if (_stmt.isNull(_columnIndexOfPartnerId)) {
                    _tmpPartner_id = null
                } else {
                    _tmpPartner_id = _stmt.getText(_columnIndexOfPartnerId)
                }
                val _tmpPartner_name: String?
                if (_stmt.isNull(_columnIndexOfPartnerName)) {
                    _tmpPartner_name = null
                } else {
                    _tmpPartner_name = _stmt.getText(_columnIndexOfPartnerName)
                }
                val _tmpStreet_name: String?
                if (_stmt.isNull(_columnIndexOfStreetName)) {
                    _tmpStreet_name = null
                } else {
                    _tmpStreet_name = _stmt.getText(_columnIndexOfStreetName)
                }
                val _tmpDescription: String?
                if (_stmt.isNull(_columnIndexOfDescription)) {
                    _tmpDescription = null
                } else {
                    _tmpDescription = _stmt.getText(_columnIndexOfDescription)
                }
                val _tmpLat: Double
                _tmpLat = _stmt.getDouble(_columnIndexOfLat)
                val _tmpLng: Double
                _tmpLng = _stmt.getDouble(_columnIndexOfLng)
                val _tmpGeoHash: String
                _tmpGeoHash = _stmt.getText(_columnIndexOfGeoHash)
                val _tmpRate_info: String?
                if (_stmt.isNull(_columnIndexOfRateInfo)) {
                    _tmpRate_info = null
                } else {
                    _tmpRate_info = _stmt.getText(_columnIndexOfRateInfo)
                }
                val _tmpDistance: Float?
                if (_stmt.isNull(_columnIndexOfDistance)) {
                    _tmpDistance = null
                } else {
                    _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
                }
                // Given the IS NULL filter, every row this query returns reads back with a null
                // zone_code.
                val _tmpZone_code: String?
                if (_stmt.isNull(_columnIndexOfZoneCode)) {
                    _tmpZone_code = null
                } else {
                    _tmpZone_code = _stmt.getText(_columnIndexOfZoneCode)
                }
                val _tmpDayticket_only: Boolean
                val _tmp: Int
                _tmp = _stmt.getLong(_columnIndexOfDayticketOnly).toInt()
                _tmpDayticket_only = _tmp != 0
                _item = Parking4411Location(_tmpDatabaseId,_tmpType,_tmpId,_tmpCountryId,_tmpCode,_tmpB2c_code,_tmpPartner_code,_tmpPartner_id,_tmpPartner_name,_tmpStreet_name,_tmpDescription,_tmpLat,_tmpLng,_tmpGeoHash,_tmpRate_info,_tmpDistance,_tmpZone_code,_tmpDayticket_only)
                _result.add(_item)
            }
            // The result holds only locations in the geohash prefix that have no zone code.
            _result
        }
    }

    /**
     * Runs in a writable transaction and returns the rowid SQLite reports for the written row.
     * Because the SQL uses REPLACE, a clashing row is removed first rather than causing an error.
     * The write changes Parking4411Location, so every open Flow in this class re-runs.
     */
    public override suspend fun insert(location: Parking4411Location): Long = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfParking4411Location.insertAndReturnId(_connection, location)
    }

    /**
     * The adapter binds and steps the shared statement once per element inside one transaction, so
     * either all locations are written or, if any insert throws, none are. Each entity's zone_code
     * is written as it stands, whether null or not. An empty list writes nothing.
     */
    public override suspend fun insertZoneless(locations: List<Parking4411Location>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfParking4411Location.insert(_connection, locations)
    }

    /**
     * Room reads this companion to learn which type converter classes the DAO needs.
     */
    public companion object {
        /**
         * Returns an empty list because no mapping in this class calls a converter class. The
         * Boolean to 0/1 and Float to double conversions are done inline in bind and in the
         * readers.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
