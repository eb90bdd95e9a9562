/*
 * Declares suspending lookups of parking locations, zones and tariffs by code, database id, zone
 * or geohash cells. It also declares calls that take a data source, file path or byte stream and
 * return only Result<Unit>, so success or failure is all they report.
 */
package nl.talririx.parking.domain.repository.location

import kotlinx.coroutines.flow.Flow
import java.io.InputStream
import nl.talririx.fmcore.data.model.geohash.GeoHash
import nl.talririx.parking.domain.model.Parking4411Location
import nl.talririx.parking.domain.model.Parking4411Zone
import nl.talririx.parking.domain.model.tariffs.Parking4411TariffLocation

interface LocationRepository {

    suspend fun locationByCode(zoneCode: String): List<Parking4411Location>

    /**
     * Returns a single nullable location, while locationByCode returns a list that may hold
     * several.
     */
    suspend fun locationByDatabaseId(databaseId: String): Parking4411Location?

    suspend fun locationsByZone(parkingZone: Parking4411Zone): List<Parking4411Location>

    suspend fun zonelessLocationsByGeoHash(geoHashes: List<GeoHash>): List<Parking4411Location>

    suspend fun locationsByGeoHash(geoHashes: List<GeoHash>): List<Parking4411Location>

    suspend fun zonesByGeoHashes(geoHashes: List<GeoHash>): List<Parking4411Zone>

    suspend fun insertByteStream(stream: InputStream, bulkInsertSize: Int): Result<Unit>

    suspend fun fetchParkingData(dataSource: String, filePath: String? = null): Result<Unit>

    suspend fun fetchParkingLocationByCode(dataSource: String, zoneCode: String): Result<Unit>

    /**
     * The caller suspends to get the Flow, then collects it to receive lists of locations.
     */
    suspend fun getAllParkingLocations(): Flow<List<Parking4411Location>>

    suspend fun tariffsByCode(dataSource: String, zoneCode: String): Parking4411TariffLocation?

}
