/*
 * Room DAO of suspend calls over three tables kept per country: zones, locations and zone
 * geohashes. Inserts replace rows on key conflict, while each clear query drops one table's rows
 * for a countryId, so clearing a country fully takes all three. Lookups go by lists of
 * databaseIds, lists of geohashes or a location code.
 */
package nl.talririx.parking.data.database.location.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import nl.talririx.parking.domain.model.Parking4411Location;
import nl.talririx.parking.domain.model.Parking4411Zone;
import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash;


@Dao
public interface ParkingLocationDao {
    /**
     * Counts every row in the table, across all countries.
     */
    @Query(value = "SELECT COUNT(*) FROM Parking4411Zone")
    Object getZoneCount(Continuation<? super Integer> $completion);

    @Query(value = "SELECT COUNT(*) FROM Parking4411Location")
    Object getLocationCount(Continuation<? super Integer> $completion);

    /**
     * Room binds each list element separately; an empty list returns an empty result and unknown
     * ids are skipped without error.
     */
    @Query(value = "SELECT * FROM Parking4411Location WHERE databaseId IN (:query)")
    Object getLocationsByDatabaseIds(List<Integer> query, Continuation<? super List<Parking4411Location>> $completion);


    @Query(value = "SELECT * FROM Parking4411Zone WHERE databaseId IN (:query)")
    Object getZonesByDatabaseIds(List<Integer> query, Continuation<? super List<Parking4411Zone>> $completion);

    @Query(value = "SELECT * FROM Parking4411Location WHERE geoHash IN (:geoHashes)")
    Object getLocationsByGeoHashes(List<String> geoHashes, Continuation<? super List<Parking4411Location>> $completion);

    /**
     * Returns geohash link rows rather than Parking4411Zone objects.
     */
    @Query(value = "SELECT * FROM Parking4411ZoneGeoHash WHERE zoneGeoHash IN (:geoHashes)")
    Object getZonesByGeoHashes(List<String> geoHashes, Continuation<? super List<Parking4411ZoneGeoHash>> $completion);

    /**
     * A code can match several locations, so the result is a list, empty when none match.
     */
    @Query(value = "SELECT * FROM Parking4411Location WHERE code == :locationCode")
    Object getParkingLocationByLocationCode(String locationCode, Continuation<? super List<Parking4411Location>> $completion);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Object insertZones(List<Parking4411Zone> zones, Continuation<? super Unit> $completion);

    /**
     * Writes Parking4411Location rows into the location table, replacing clashes.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Object insertZoneless(List<Parking4411Location> zones, Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Object insertZoneGeoHashes(List<Parking4411ZoneGeoHash> zoneGeoHash, Continuation<? super Unit> $completion);

    @Query(value = "DELETE from Parking4411Location WHERE countryId == :country")
    Object clearParkingResponseLocationsByCountry(int country, Continuation<? super Unit> $completion);

    @Query(value = "DELETE from Parking4411Zone WHERE countryId == :country")
    Object clearParkingResponseZonesByCountry(int country, Continuation<? super Unit> $completion);

    @Query(value = "DELETE from Parking4411ZoneGeoHash WHERE countryId == :country")
    Object clearParkingResponseZoneGeoHashesByCountry(int country, Continuation<? super Unit> $completion);
}
