/*
 * Implements the DAO by handing each call to Room's suspending runners, while the statement and
 * query function objects in this package do the SQL work. Writes run on a writable connection
 * inside a transaction; the two lookups run read-only without one.
 */
package app.police.hotspots

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending

public class PoliceHotspotDao_Impl(
    __db: RoomDatabase,
) : PoliceHotspotDao {
    private val __db: RoomDatabase

    private val __insertAdapterOfPoliceHotspotDto: EntityInsertAdapter<PoliceHotspotDto>

    init {
        this.__db = __db
        this.__insertAdapterOfPoliceHotspotDto = HotspotInsertAdapter()
    }

    public override suspend fun insertHotspots(hotspots: List<PoliceHotspotDto>): Unit = performSuspending(__db,false,true) { _connection ->
        __insertAdapterOfPoliceHotspotDto.insert(_connection, hotspots)
    }

    public override suspend fun deleteAllHotspots(): Unit = performSuspending(__db,false,true, DeleteAllStatement())

    /**
     * The super call runs the interface's default body inside the transaction opened here. Its
     * deleteAllHotspots and insertHotspots calls dispatch back to this class's overrides.
     */
    public override suspend fun updateCalviNo(hotspots: List<PoliceHotspotDto>): Unit = performInTransactionSuspending(__db) {
        super@PoliceHotspotDao_Impl.updateCalviNo(hotspots)
    }

    public override suspend fun getHotspotsByGeoHashes(geoHashes: List<String>): List<PoliceHotspotDto> {
        val _stringBuilder: StringBuilder = StringBuilder()
        // The IN list is built at call time because its length depends on the input: three
        // geoHashes produce IN (?,?,?).
        _stringBuilder.append("SELECT * FROM calviNo WHERE geoHash IN (")
        val _inputSize: Int = geoHashes.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        return performSuspending(__db,true,false, GeoHashQueryFunction(_sql,geoHashes,))
    }

    public override suspend fun getHotspotsByDeepGeoHash(geoHashesWithNeighbors: String): List<PoliceHotspotDto> = performSuspending(__db,true,false, DeepGeoHashQueryFunction(geoHashesWithNeighbors))
}
