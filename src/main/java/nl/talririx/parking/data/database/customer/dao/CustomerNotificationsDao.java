/*
 * Room DAO for customer notifications: reads by customerId come as a Flow, and every write is a
 * suspend call, with both insert overloads replacing rows that clash on a key.
 */
package nl.talririx.parking.data.database.customer.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.parking.domain.model.Parking4411CustomerNotifications;

@Dao
public interface CustomerNotificationsDao {
    /**
     * Re-emits the full list on each table change; an unknown customerId yields an empty list.
     */
    @Query("SELECT * FROM parking4411CustomerNotifications WHERE :customerId = customerId")
    Flow<List<Parking4411CustomerNotifications>> getByCustomerId(long customerId);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Parking4411CustomerNotifications customers, Continuation<? super Unit> $completion);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(List<Parking4411CustomerNotifications> customers, Continuation<? super Unit> $completion);


    @Delete
    Object delete(Parking4411CustomerNotifications id, Continuation<? super Unit> $completion);

    /**
     * SQLite table names ignore case, so this targets the same table as above, removing
     * notifications for all customers.
     */
    @Query("DELETE FROM parking4411customernotifications")
    Object deleteAll(Continuation<? super Unit> $completion);
}
