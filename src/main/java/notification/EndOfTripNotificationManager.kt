package notification

import android.content.Context
import nl.talririx.triphistory.domain.model.FMTrip

/**
 * Posts the notification that asks the driver to classify a trip that has just been generated.
 */
interface EndOfTripNotificationManager {
    fun showEndOfTripNotification(context: Context, trip: FMTrip?)
}
