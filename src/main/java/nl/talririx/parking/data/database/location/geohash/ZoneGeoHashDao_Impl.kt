/*
 * Stores and reads Parking4411ZoneGeoHash rows in a SQLite table through Room, implementing
 * ZoneGeoHashDao. Every method runs its SQL inside performSuspending on the RoomDatabase; reads
 * pass read-only and no transaction, while writes pass not read-only and inside a transaction.
 * Each statement is prepared on the supplied connection and closed in a finally block, so it is
 * released even when binding or stepping throws. The queries map the three columns zoneDatabaseId,
 * countryId and zoneGeoHash back into the entity in that same order.
 */
package nl.talririx.parking.data.database.location.geohash

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash

class ZoneGeoHashDao_Impl(
    private val __db: RoomDatabase
) : ZoneGeoHashDao {
    /**
     * Shared insert adapter; with INSERT OR REPLACE, a row that clashes with an existing one on a
     * unique or primary key replaces it instead of failing.
     */
    private val __insertAdapterOfParking4411ZoneGeoHash: EntityInsertAdapter<Parking4411ZoneGeoHash> = object : EntityInsertAdapter<Parking4411ZoneGeoHash>() {
        protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Parking4411ZoneGeoHash` (`zoneDatabaseId`,`countryId`,`zoneGeoHash`) VALUES (?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: Parking4411ZoneGeoHash) {
            // Bind positions are 1-based and follow the column order in the INSERT text.
            statement.bindText(1, entity.zoneDatabaseId)
            // SQLite binds integers as 64-bit values, so the Int countryId is widened to Long here
            // and narrowed back with toInt when read.
            statement.bindLong(2, entity.countryId.toLong())
            statement.bindText(3, entity.zoneGeoHash)
        }
    }

    /**
     * The whole list is written inside one transaction, so a failure partway through rolls back
     * the rows already inserted in this call.
     */
    override suspend fun insertZoneGeoHashes(geohashes: List<Parking4411ZoneGeoHash>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfParking4411ZoneGeoHash.insert(_connection, geohashes)
    }

    override suspend fun getGeoHashCount(): Long {
        val _sql: String = "SELECT COUNT(*) FROM Parking4411ZoneGeoHash"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // COUNT(*) always yields exactly one row, so the 0L branch is only a fallback.
                if (_stmt.step()) {
                    _stmt.getLong(0)
                } else  {
                    0L
                }
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Selects every row whose zoneGeoHash is in the given list, building one placeholder per
     * element.
     */
    override suspend fun getZonesByGeoHashes(geoHashes: List<String>): List<Parking4411ZoneGeoHash> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM Parking4411ZoneGeoHash WHERE zoneGeoHash IN (")
        val _inputSize: Int = geoHashes.size
        // For three geohashes the SQL ends up as "... IN (?,?,?)", one slot for each element bound
        // in the loop below.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Arguments are bound in list order starting at 1, matching the placeholder order.
                var _argIndex: Int = 1
                for (_item: String in geoHashes) {
                    _stmt.bindText(_argIndex, _item)
                    _argIndex++
                }
                // Column positions are looked up once, before the row loop, and lookup throws if a
                // column is missing from the result.
                val _columnIndexOfZoneDatabaseId: Int = getColumnIndexOrThrow(_stmt, "zoneDatabaseId")
                val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
                val _columnIndexOfZoneGeoHash: Int = getColumnIndexOrThrow(_stmt, "zoneGeoHash")
                val _result: MutableList<Parking4411ZoneGeoHash> = mutableListOf()
                // If the input repeats a geohash, each matching row is still returned only once,
                // because IN tests membership.
                while (_stmt.step()) {
                    val _item_1: Parking4411ZoneGeoHash
                    val _tmpZoneDatabaseId: String
                    _tmpZoneDatabaseId = _stmt.getText(_columnIndexOfZoneDatabaseId)
                    val _tmpCountryId: Int
                    _tmpCountryId = _stmt.getLong(_columnIndexOfCountryId).toInt()
                    val _tmpZoneGeoHash: String
                    _tmpZoneGeoHash = _stmt.getText(_columnIndexOfZoneGeoHash)
                    _item_1 = Parking4411ZoneGeoHash(_tmpZoneDatabaseId,_tmpCountryId,_tmpZoneGeoHash)
                    _result.add(_item_1)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun clearParkingResponseZoneGeoHashesByCountry(countryId: Int): Unit {
        // Removes every geohash row for one country, for example before that country's rows are
        // inserted again.
        val _sql: String = "DELETE from Parking4411ZoneGeoHash WHERE countryId == ?"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, countryId.toLong())
                // A single step runs the DELETE; its return value is not used.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Loads the entire table into memory with the same row mapping as getZonesByGeoHashes.
     */
    override suspend fun getAll(): List<Parking4411ZoneGeoHash> {
        val _sql: String = "SELECT * FROM Parking4411ZoneGeoHash"
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfZoneDatabaseId: Int = getColumnIndexOrThrow(_stmt, "zoneDatabaseId")
                val _columnIndexOfCountryId: Int = getColumnIndexOrThrow(_stmt, "countryId")
                val _columnIndexOfZoneGeoHash: Int = getColumnIndexOrThrow(_stmt, "zoneGeoHash")
                val _result: MutableList<Parking4411ZoneGeoHash> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Parking4411ZoneGeoHash
                    val _tmpZoneDatabaseId: String
                    _tmpZoneDatabaseId = _stmt.getText(_columnIndexOfZoneDatabaseId)
                    val _tmpCountryId: Int
                    _tmpCountryId = (_stmt.getLong(_columnIndexOfCountryId)).toInt()
                    val _tmpZoneGeoHash: String
                    _tmpZoneGeoHash = _stmt.getText(_columnIndexOfZoneGeoHash)
                    _item = Parking4411ZoneGeoHash(zoneDatabaseId = _tmpZoneDatabaseId, countryId = _tmpCountryId, zoneGeoHash = _tmpZoneGeoHash)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        /**
         * The entity's columns are plain text and integers, so no type converters are listed.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
