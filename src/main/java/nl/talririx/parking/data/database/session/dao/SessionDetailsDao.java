/*
 * Inserts session details one at a time or in bulk, replacing rows whose key already exists
 * (strategy 1), and deletes every row at once; all calls run synchronously.
 */
package nl.talririx.parking.data.database.session.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import nl.talririx.parking.domain.model.Parking4411SessionDetails;

@Dao
public interface SessionDetailsDao {
	@Insert(onConflict = 1)
	void insert(Parking4411SessionDetails sessionDetails);

	@Insert(onConflict = 1)
	void insert(List<Parking4411SessionDetails> sessionDetails);

	@Query("DELETE FROM Parking4411SessionDetails")
	void deleteAll();
}
