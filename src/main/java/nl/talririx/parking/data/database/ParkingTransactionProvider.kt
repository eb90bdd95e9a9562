/*
 * Runs a suspend block as one Room transaction on the parking database and returns the block's
 * result.
 */
package nl.talririx.parking.data.database

import androidx.room.withTransaction

class ParkingTransactionProvider(private val db: ParkingDatabase) {

    suspend fun <R> runAsTransaction(block: suspend () -> R): R {
        return db.withTransaction(block)
    }

}
