/*
 * Stores and reads zone geohash rows through Room suspending calls: the trailing Continuation
 * makes each method suspend, and the Object result carries either the value or a suspension
 * marker. Clearing works one country at a time, so a country's rows can be dropped and inserted
 * again while other countries keep theirs.
 */
package nl.talririx.parking.data.database.location.geohash;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

import nl.talririx.parking.domain.model.Parking4411ZoneGeoHash;

@Dao
public interface ZoneGeoHashDao {
	@Query("SELECT * FROM Parking4411ZoneGeoHash")
	Object getAll(Continuation<? super List<Parking4411ZoneGeoHash>> continuation);

	/**
	 * Strategy 1 is Room's REPLACE, so a row whose key already exists is deleted and written
	 * again.
	 */
	@Insert(onConflict = 1)
	Object insertZoneGeoHashes(List<Parking4411ZoneGeoHash> zoneGeoHashes, Continuation<? super Unit> continuation);

	@Query("DELETE from Parking4411ZoneGeoHash WHERE countryId == :country")
	Object clearParkingResponseZoneGeoHashesByCountry(int country, Continuation<? super Unit> continuation);

	/**
	 * This is an exact match on the whole geohash, not a prefix match.
	 */
	@Query("SELECT * FROM Parking4411ZoneGeoHash WHERE zoneGeoHash IN (:geoHashes)")
	Object getZonesByGeoHashes(List<String> geoHashes, Continuation<? super List<Parking4411ZoneGeoHash>> continuation);

	@Query("SELECT COUNT(*) FROM Parking4411ZoneGeoHash")
	Object getGeoHashCount(Continuation<? super Long> continuation);
}
