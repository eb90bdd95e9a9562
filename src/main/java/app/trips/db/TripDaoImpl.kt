package app.trips.db

import androidx.lifecycle.LiveData
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import nl.talririx.triphistory.domain.model.FMTrip

/**
 * Each DAO call wraps its work in a block that performSuspending runs against the database.
 */
class TripDaoImpl(private val __db: RoomDatabase) : TripDao {
    val insertAdapter = TripInsertAdapter()

    /**
     * The LiveData re-runs the query whenever FMTrip is invalidated, outside a transaction.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getAllTrips(): LiveData<List<FMTrip>> =
        __db.invalidationTracker.createLiveData(arrayOf("FMTrip"), false) { connection ->
            TripQueryFunction(0).invoke(connection) as List<FMTrip>
        }

    @Suppress("UNCHECKED_CAST")
    override suspend fun getLatestTrip(): FMTrip? =
        performSuspending(__db, true, false) { connection ->
            (TripQueryFunction(0).invoke(connection) as List<FMTrip>).maxByOrNull { it.created }
        }

    /**
     * A writable connection inside a transaction, so a batch commits all of its rows or none.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun insertTrips(trips: Array<FMTrip>) {
        performSuspending(__db, false, true) { connection ->
            (insertAdapter as androidx.room.EntityInsertAdapter<FMTrip>).insert(connection, trips)
        }
    }

    override suspend fun deleteAllTrips() {
        performSuspending(__db, false, true) { connection ->
            connection.prepare("DELETE FROM FMTrip").use { it.step() }
        }
    }
}
