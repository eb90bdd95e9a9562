/*
 * Room access to the hmp table, either by matching a list of geohash strings with IN or by running
 * a caller-built raw SQL query. Both run as suspend calls resumed through the given continuation.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.ArrayList;

import hmp.HmpsByGeoHashContinuation;
import hmp.HmpsInRangeContinuation;

@Dao
public interface GeoHashDao {
   @Query("SELECT * FROM hmp WHERE geohash IN (:geoHashes)")
   Object getByGeoHashes(ArrayList<String> geoHashes, HmpsByGeoHashContinuation continuation);
   @RawQuery
   Object rawQuery(SimpleSQLiteQuery query, HmpsInRangeContinuation continuation);
}
