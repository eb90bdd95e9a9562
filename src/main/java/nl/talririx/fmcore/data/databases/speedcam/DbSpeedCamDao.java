/*
 * Room DAO for the speedcam and speedcam_revision tables. Each method is a suspend function, seen
 * here with its Continuation parameter. Cams are looked up by geohash or by id, each with an
 * overload that also drops rows whose id is in excludedIds.
 */
package nl.talririx.fmcore.data.databases.speedcam;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

@Dao
public interface DbSpeedCamDao {
    /**
     * REPLACE: a row that conflicts with a stored one replaces it instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertSpeedCam(DbSpeedCam speedCam, Continuation<? super Unit> continuation);

    @Query("SELECT * FROM speedcam WHERE geohash IN (:geoHashes)")
    Object getSpeedCamsByGeoHash(List<String> geoHashes, Continuation<? super List<DbSpeedCam>> continuation);

    @Query("SELECT * FROM speedcam WHERE geohash IN (:geoHashes) AND (id NOT IN (:excludedIds))")
    Object getSpeedCamsByGeoHash(List<String> geoHashes, List<Integer> excludedIds, Continuation<? super List<DbSpeedCam>> continuation);

    @Query("SELECT * FROM speedcam WHERE id IN (:ids)")
    Object getSpeedCamsById(List<Integer> ids, Continuation<? super List<DbSpeedCam>> continuation);

    @Query("SELECT * FROM speedcam WHERE id IN (:ids) AND (id NOT IN (:excludedIds))")
    Object getSpeedCamsById(List<Integer> ids, List<Integer> excludedIds, Continuation<? super List<DbSpeedCam>> continuation);

    @Query("DELETE FROM speedcam WHERE id IN (:ids)")
    Object deleteSpeedCamsById(List<Integer> ids, Continuation<? super Unit> continuation);

    /**
     * max over an empty table is SQL NULL, so the result can be null before any revision is
     * stored.
     */
    @Query("SELECT max(id) FROM speedcam_revision")
    Object getLatestSpeedCamRevision(Continuation<? super Integer> continuation);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertSpeedCamRevision(DbSpeedCamRevision revision, Continuation<? super Unit> continuation);
}
