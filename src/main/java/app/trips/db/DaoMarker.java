/*
 * An empty interface marked as a Room DAO that declares no queries.
 */
package app.trips.db;

import androidx.room.Dao;

@Dao
public interface DaoMarker {
}
