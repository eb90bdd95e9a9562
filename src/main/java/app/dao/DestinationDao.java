/*
 * Room data-access interface for the destinations table, filtering mostly on the integer
 * destinationGroupEnum column and ordering results newest first by timeMillisec. Room generates
 * the implementation. Methods that take a continuation and return Object run as Kotlin suspend
 * calls.
 */
package app.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import kotlin.coroutines.Continuation;

import nl.talririx.fmcore.models.data.destinations.Destination;

import app.main.ui.RemoveDestinationByIdTask;

@Dao
public interface DestinationDao {
   
   /**
    * REPLACE means inserting a row whose primary key already exists overwrites that row instead of
    * failing.
    */
   @Insert(onConflict = OnConflictStrategy.REPLACE)
   void insert(Destination destination);
   
   /**
    * Returns how many rows Room updated, matched by primary key. The result is 0 when no row has
    * that key.
    */
   @Update
   int update(Destination destination);
   @Query("SELECT * FROM destinations WHERE destinationGroupEnum = :destinationGroup ORDER BY timeMillisec DESC")
   List<Destination> getDestinationsByGroup(int destinationGroup);

   /**
    * LIMIT 1 after the descending sort yields only the newest row of the group, or null when the
    * group is empty.
    */
   @Query("SELECT * FROM destinations WHERE destinationGroupEnum = :destinationGroup ORDER BY timeMillisec DESC LIMIT 1")
   Object getLatestByGroup(int destinationGroup, Continuation<? super Destination> continuation);

   @Query("SELECT * FROM destinations WHERE destinationGroupEnum = 5 ORDER BY timeMillisec DESC")
   Object getGroupFiveDestinations(ec.i_2 continuation);

   /**
    * Keeps every group except 1, 2 and 4, newest first.
    */
   @Query("SELECT * FROM destinations WHERE destinationGroupEnum != 4 AND destinationGroupEnum != 1 AND destinationGroupEnum != 2 ORDER BY timeMillisec DESC")
   List<Destination> getActiveDestinations();

   /**
    * Returns null when no row has that id.
    */
   @Query("SELECT * FROM destinations WHERE destinationID = :destinationID")
   Destination getById(long destinationID);

    @Query("SELECT * FROM destinations WHERE destinationLatitude = :latitude AND estinationLongitude = :longitude")
    Destination getByCoordinates(double latitude, double longitude);

   @Query("SELECT * FROM destinations WHERE locationName = :locationName")
   Destination getByLocationName(String locationName);

   @Query("DELETE FROM destinations WHERE destinationID = :destinationID")
   Object deleteById(long destinationID, RemoveDestinationByIdTask destinationByIdTask);

   @Query("DELETE FROM destinations WHERE destinationGroupEnum = 6")
   Object deleteGroupSix(ec.i_2 continuation);
   /**
    * Removes groups 0, 3 and 6 in one statement and leaves all other groups in place.
    */
   @Query("DELETE FROM destinations WHERE destinationGroupEnum = 0 OR destinationGroupEnum = 3 OR destinationGroupEnum = 6")
   void deleteByGroups();
}
