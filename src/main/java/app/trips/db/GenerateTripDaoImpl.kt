/*
 * Implements GenerateTripDao through Room's performSuspending. The read runs on a read-only
 * connection without a transaction, and each write runs on a writable connection inside a
 * transaction, using one of three entity adapters.
 */
package app.trips.db

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import app.parking.ui.TripDataLoader
import nl.talririx.triphistory.domain.model.GenerateTripData

class GenerateTripDaoImpl(private val __db: RoomDatabase) : GenerateTripDao {
    /**
     * The adapters are created once per DAO and reused by every call.
     */
    val insertAdapter = GenerateTripDataInsertAdapter()
    val deleteAdapter = TripDataDeleteAdapter()
    val updateAdapter = GenerateTripDataUpdateAdapter()

    /**
     * The flags are isReadOnly = true and inTransaction = false; TripDataLoader does the row
     * reading.
     */
    override suspend fun getAllTripData(): List<GenerateTripData> =
        performSuspending(__db, true, false, TripDataLoader())

    /**
     * Delete and update both hand one entity to an adapter whose handle call matches the row by
     * primary key.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun deleteTripData(generateTripData: GenerateTripData) {
        performSuspending(__db, false, true) { connection ->
            (deleteAdapter as EntityDeleteOrUpdateAdapter<GenerateTripData>).handle(connection, generateTripData)
        }
    }

    override suspend fun insertTripData(vararg tripData: GenerateTripData) {
        // The vararg arrives as an array. All rows are written in one transaction, so a failure
        // partway rolls back the rows already inserted.
        performSuspending(__db, false, true) { connection ->
            insertAdapter.insert(connection, tripData)
        }
    }

    override suspend fun updateTripData(generateTripData: GenerateTripData) {
        performSuspending(__db, false, true) { connection ->
            updateAdapter.handle(connection, generateTripData)
        }
    }
}
