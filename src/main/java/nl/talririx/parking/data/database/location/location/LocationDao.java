/*
 * Queries parking locations by geohash, country, location code and database id, as suspending
 * calls, synchronous lists or Room Flows that emit again when the table changes. Geohash lookups
 * run in two directions: a prefix finds every longer hash under it, while a list of hashes finds
 * the locations whose own hash starts with one of them.
 */
package nl.talririx.parking.data.database.location.location;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

import nl.talririx.parking.domain.model.Parking4411Location;

@Dao
public interface LocationDao {
	@Query("SELECT * FROM Parking4411Location")
	Flow<List<Parking4411Location>> getAll();

	@Insert(onConflict = 1)
	Object insertZoneless(List<Parking4411Location> locations, Continuation<? super Unit> continuation);

	@Query("DELETE from Parking4411Location WHERE countryId == :country")
	Object clearParkingResponseLocationsByCountry(int country, Continuation<? super Unit> continuation);

	/**
	 * Appending % makes LIKE a prefix match, so 'u17' returns rows with 'u17', 'u17x', 'u17xq' and
	 * so on. This variant keeps only rows with no zone code, and its List result is read
	 * synchronously on the caller's thread.
	 */
	@Query("SELECT * FROM Parking4411Location WHERE geoHash LIKE :geoHash || '%' AND zone_code IS NULL")
	List<Parking4411Location> getZonelessLocationByGeoHash(String geoHash);

	@Query("SELECT * FROM Parking4411Location WHERE geoHash LIKE :geoHash || '%'")
	List<Parking4411Location> getLocationByGeoHash(String geoHash);

	/**
	 * The recursive CTE yields n = 1 up to the length of the longest stored geohash, and a row
	 * matches if any of its first-n-character prefixes is in the list. With the list ['u17'], a
	 * row with geoHash 'u17xq' matches at n = 3. Because substr past the end returns the whole
	 * string, an exact match also counts.
	 */
	@Query("WITH RECURSIVE prefixLength(n) AS (SELECT 1 UNION ALL SELECT n + 1 FROM prefixLength"
			+ " WHERE n < (SELECT MAX(LENGTH(geoHash)) FROM Parking4411Location))"
			+ " SELECT * FROM Parking4411Location WHERE EXISTS"
			+ " (SELECT 1 FROM prefixLength WHERE substr(geoHash, 1, n) IN (:geoHashes))")
	Flow<List<Parking4411Location>> getLocationsByGeoHashesAsFlow(List<String> geoHashes);

	@Query("SELECT * FROM Parking4411Location WHERE geoHash IN (:geoHashes)")
	Object getLocationsByGeoHashes(List<String> geoHashes, Continuation<? super List<Parking4411Location>> continuation);

	/**
	 * Matches on the b2c_code column, while the Flow variant below matches on code.
	 */
	@Query("SELECT * FROM Parking4411Location WHERE b2c_code == :locationCode")
	Object getParkingLocationByLocationCode(String locationCode, Continuation<? super List<Parking4411Location>> continuation);

	@Query("SELECT * FROM Parking4411Location WHERE code == :locationCode")
	Flow<List<Parking4411Location>> getParkingLocationByLocationCodeAsFlow(String locationCode);

	@Query("SELECT * FROM Parking4411Location WHERE databaseId IN (:databaseIds)")
	Object getLocationsByDatabaseIds(List<String> databaseIds, Continuation<? super List<Parking4411Location>> continuation);

	@Query("SELECT * FROM Parking4411Location WHERE databaseId IN (:databaseIds)")
	Flow<List<Parking4411Location>> getLocationsByDatabaseIdsAsFlow(List<String> databaseIds);

	@Query("SELECT * FROM Parking4411Location WHERE databaseId IN (:databaseIds)")
	Object getParkingLocationsByDatabaseIds(List<String> databaseIds, Continuation<? super List<Parking4411Location>> continuation);

	@Query("SELECT parking4411DatabaseLocationIds FROM Parking4411Zone WHERE id == :zoneId AND countryId == :countryId")
	Object getLocationsByZoneIdAndCountry(String zoneId, int countryId, Continuation<? super List<String>> continuation);

	@Query("SELECT COUNT(*) FROM Parking4411Location")
	Object getLocationCount(Continuation<? super Integer> continuation);

	@Insert(onConflict = 1)
	Object insert(Parking4411Location location, Continuation<? super Long> continuation);

	@Query("SELECT * FROM Parking4411Location WHERE databaseId == :databaseId")
	Object getParkingLocationByDatabaseId(String databaseId, Continuation<? super Parking4411Location> continuation);
}
