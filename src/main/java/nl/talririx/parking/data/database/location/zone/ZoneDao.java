/*
 * Writes, clears and reads parking zones, mostly through Room suspending calls, plus one Flow that
 * emits again when the zone table changes. Clearing works per country, so one country's zones can
 * be replaced without touching the others.
 */
package nl.talririx.parking.data.database.location.zone;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

import nl.talririx.parking.domain.model.Parking4411Zone;

@Dao
public interface ZoneDao {
	/**
	 * Strategy 1 is REPLACE: a zone whose key already exists overwrites the stored row.
	 */
	@Insert(onConflict = 1)
	Object insertZones(List<Parking4411Zone> zones, Continuation<? super Unit> continuation);

	@Query("DELETE from Parking4411Zone WHERE countryId == :country")
	Object clearParkingResponseZonesByCountry(int country, Continuation<? super Unit> continuation);

	@Query("SELECT * FROM Parking4411Zone WHERE databaseId IN (:databaseIds)")
	Object getZonesByDatabaseIds(List<String> databaseIds, Continuation<? super List<Parking4411Zone>> continuation);

	/**
	 * Runs the same query as the suspending method above but keeps emitting as the table changes.
	 */
	@Query("SELECT * FROM Parking4411Zone WHERE databaseId IN (:databaseIds)")
	Flow<List<Parking4411Zone>> getZonesByDatabaseIdsAsFlow(List<String> databaseIds);

	@Query("SELECT COUNT(*) FROM Parking4411Zone")
	Object getZoneCount(Continuation<? super Integer> continuation);

	@Query("SELECT * FROM Parking4411Zone")
	Object getAll(Continuation<? super List<Parking4411Zone>> continuation);
}
