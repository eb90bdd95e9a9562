/*
 * Implements the traffic jam DAO on Room. Each method runs one statement object, the insert
 * adapter or the interface default through the database, with the two flags marking a read (true,
 * false) or a write (false, true). Lookups by geohash match a jam's own geoHash prefix or its
 * stored geoHashes text, or go through the reportGeoHash table. insertAllGeoHashes runs the
 * interface's default body inside one transaction.
 */
package app.db.trafficjam

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection

/**
 * Room implementation of [TrafficJamDao] over the reports database, built from the statement
 * functions of this package.
 */
class TrafficJamDao_Impl(
    private val __db: RoomDatabase,
) : TrafficJamDao {
    private val __insertAdapterOfTrafficJamDto: EntityInsertAdapter<TrafficJamDto> = TrafficJamInsertAdapter()

    /**
     * The first argument matches jams whose geoHash starts with it. Because geoHashes is stored as
     * a JSON array string, the second LIKE is a substring test on that text.
     */
    override suspend fun getByGeoHash(geoHash: String, geoHashAtLevelFive: String): List<TrafficJamDto> =
        performSuspending(__db, true, false, QueryTrafficJams(
            "SELECT * FROM trafficJams WHERE geoHash LIKE ? || '%' OR geoHashes LIKE '%'|| ? || '%'",
            listOf(geoHash, geoHashAtLevelFive),
        ))

    override suspend fun getByIds(ids: List<String>): List<TrafficJamDto> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM trafficJams WHERE id IN (")
        // Adds one placeholder per id; for three ids the SQL ends in "id IN (?,?,?)", and the list
        // supplies the values in order.
        appendPlaceholders(_stringBuilder, ids.size)
        _stringBuilder.append(")")
        return performSuspending(__db, true, false, QueryTrafficJams(_stringBuilder.toString(), ids))
    }

    override suspend fun getReportIds(geoHashes: List<String>): List<String> {
        val _stringBuilder = StringBuilder()
        _stringBuilder.append("SELECT DISTINCT reportId FROM reportGeoHash WHERE geoHash IN (")
        appendPlaceholders(_stringBuilder, geoHashes.size)
        // Only rows with reportType 3 are returned, and DISTINCT drops a report id that is listed
        // under several of the given cells.
        _stringBuilder.append(") AND reportType = 3")
        return performSuspending(__db, true, false, QueryStringList(_stringBuilder.toString(), geoHashes))
    }

    /**
     * The adapter's INSERT OR REPLACE overwrites any row with the same id and country.
     */
    override suspend fun insert(list: List<TrafficJamDto>): Unit = performSuspending(__db, false, true) { _connection: SQLiteConnection ->
        __insertAdapterOfTrafficJamDto.insert(_connection, list)
    }

    override suspend fun getById(id: String): TrafficJamDto? =
        performSuspending(__db, true, false, QueryTrafficJams("SELECT * FROM trafficJams WHERE id = ?", listOf(id))).firstOrNull()

    override suspend fun getByCountry(country: Int): List<TrafficJamDto> =
        performSuspending(__db, true, false, SelectTrafficJamsByCountry(country))

    override suspend fun deleteAll(): Unit = performSuspending(__db, false, true, DeleteAllTrafficJams())

    override suspend fun deleteByCountry(country: Int): Unit =
        performSuspending(__db, false, true, DeleteTrafficJamsByCountry(country))

    override suspend fun deleteReportGeoHashesByCountry(country: Int): Unit =
        performSuspending(__db, false, true, DeleteReportGeoHashByCountry(country))

    override suspend fun insertGeoHash(trafficJamId: String, geoHash: String, country: Int): Unit =
        performSuspending(__db, false, true, InsertReportGeoHash(trafficJamId, geoHash, country))

    override suspend fun insertAllGeoHashes(trafficJams: List<TrafficJamDto>, country: Int): Unit =
        performInTransactionSuspending(__db) {
            // super runs the interface's default body, and the transaction makes whatever it
            // writes commit or roll back together.
            super@TrafficJamDao_Impl.insertAllGeoHashes(trafficJams, country)
        }

    override suspend fun countByCountry(country: Int): Int =
        performSuspending(__db, true, false, CountTrafficJamsByCountry(country))

    override suspend fun sumLengthInMeters(country: Int): Float =
        performSuspending(__db, true, false, SumLengthByCountry(country))
}
