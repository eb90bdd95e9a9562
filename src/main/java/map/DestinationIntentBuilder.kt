/*
 * Adds a destination for a location to the given intent under the "mDestination" extra. The
 * destination stored at the location's exact coordinates is reused. If none is stored, a new
 * OTHER-group destination is built from the location and the parking's name.
 */
package map

import android.content.Context
import android.content.Intent
import android.location.Location
import nl.talririx.fmcore.data.databases.DestinationDatabase
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.data.cits.QualaLin
import nl.talririx.fmcore.models.data.destinations.Destination

internal class DestinationIntentBuilder(
    private val intent: Intent,
    private val parking: QualaLin
) : (Context, Location) -> Intent {
    override fun invoke(context: Context, location: Location): Intent {
        val title = parking.name
        val destination = DestinationDatabase
            .getDatabase(context)
            .getDestinationDao()
            .getByCoordinates(location.latitude, location.longitude)
            ?: Destination().apply {
                setLocation(location)
                // A null parking name becomes an empty location name.
                locationName = title ?: ""
                destinationGroupEnum = DestinationGroup.OTHER.databaseEnum
            }

        return intent.putExtra("mDestination", destination)
    }
}
