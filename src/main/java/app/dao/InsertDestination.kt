/*
 * Inserts one destination on the given connection by passing it to the insert adapter held by
 * DestinationDaoImpl.
 */
package app.dao

import androidx.sqlite.SQLiteConnection
import nl.talririx.fmcore.models.data.destinations.Destination

internal class InsertDestination(
    private val dao: DestinationDaoImpl,
    private val destination: Destination,
) : (SQLiteConnection) -> Unit {

    override fun invoke(connection: SQLiteConnection) {
        dao.__insertAdapterOfDestination.insert(connection, destination)
    }

}
