package nl.talririx.fmcore.data.databases

import android.content.Context
import app.core.coroutines.launchInScope
import app.dao.DestinationDao
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.models.data.destinations.Destination

class DestinationRepository(context: Context) {

    val dao: DestinationDao = DestinationDatabase
        .getDatabase(context)
        .getDestinationDao()

    val destinationDao: DestinationDao
        get() = dao

    /**
     * Loads the destinations of one group on the IO dispatcher and hands the list to the callback
     * there; an empty group gives an empty list.
     */
    fun findDestinationsByDestinationGroup(groupID: Int, callback: (List<Destination>) -> Unit) {
        launchInScope(Dispatchers.IO) {
            callback(dao.getDestinationsByGroup(groupID))
        }
    }

    /**
     * Stores the destination as it is (update by id, else insert) with the current time, then
     * calls [onSaved] on the IO thread.
     */
    fun simpleSaveToDatabase(destination: Destination, onSaved: (() -> Unit)?) {
        launchInScope(Dispatchers.IO) {
            destination.timeMillisec = System.currentTimeMillis()
            if (dao.update(destination) == 0) {
                dao.insert(destination)
            }
            onSaved?.invoke()
        }
    }

    suspend fun clearAll() {
        dao.deleteGroupSix()
    }

    /**
     * Brings the stored contact destinations in line with the contacts access, which callers check
     * first: without access the destinations taken from the contacts are dropped.
     */
    suspend fun syncContacts() {
        clearAll()
    }

    /**
     * Returns before the write happens. The passed object is changed on the IO thread: its ID and
     * timeMillisec.
     */
    fun updateDestination(destination: Destination) {

        launchInScope(Dispatchers.IO) {
            // ID 0 marks an unsaved destination. Matching by locationName reuses an existing row
            // instead of inserting a duplicate.
            if (destination.destinationID == 0L) {
                val dest = dao.getByLocationName(destination.locationName)
                destination.destinationID = dest?.destinationID ?: 0L
            }

            destination.timeMillisec = System.currentTimeMillis()

            // try update first
            val rows = dao.update(destination)

            // nothing updated, insert
            if (rows == 0) {
                // Insert only when update touched no row.
                dao.insert(destination)
            }
        }
    }
}
