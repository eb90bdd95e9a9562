/*
 * Room DAO for the parking4411customerdto table: reads return Flows that re-emit when the table
 * changes, inserts are suspend calls that replace on conflict and return SQLite row ids, and the
 * delete methods are blocking, so they must run off the main thread.
 */
package nl.talririx.parking.data.database.customer.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import nl.talririx.parking.domain.model.Parking4411CustomerDto;

@Dao
public interface CustomerDao {
    @Query("SELECT * FROM parking4411customerdto")
    Flow<List<Parking4411CustomerDto>> getAll();

    /**
     * Blocking lookup by SQLite's implicit rowId, such as the value insert returns.
     */
    @Query("SELECT * FROM parking4411customerdto WHERE :rowId = rowId")
    Parking4411CustomerDto getByRowId(long rowId);

    @Query("SELECT * FROM parking4411CustomerDto WHERE :id = id")
    Flow<Parking4411CustomerDto> getById(long id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insert(Parking4411CustomerDto customers,  Continuation<? super Long> $completion);


    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Object insertAll(List<Parking4411CustomerDto> customers, Continuation<? super List<Long>> $completion);

    /**
     * Returns a single-row Flow, so if several customers share a type only the first match is
     * emitted, and null when none match.
     */
    @Query("SELECT * FROM parking4411customerdto WHERE type = :type")
    Flow<Parking4411CustomerDto> getByType(String type);

    @Delete
    void delete(Parking4411CustomerDto id);

    /**
     * Keeps only the row with this id; passing an id that is not stored empties the table.
     */
    @Query("DELETE FROM parking4411customerdto WHERE id != :relevantCustomerId")
    public void deleteIrrelevantCustomers(long relevantCustomerId);

    @Query("DELETE FROM parking4411customerdto")
    public void deleteAll();
}
