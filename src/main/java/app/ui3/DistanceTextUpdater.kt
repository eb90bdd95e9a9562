package app.ui3

import android.location.Location
import nl.talririx.views.DistanceTextView

/**
 * A (Location) -> Unit callback bound to a DistanceTextView.
 */
class DistanceTextUpdater(private val receiver:DistanceTextView):(Location) -> Unit {
    // Location updates have no effect on the view.
    override fun invoke(location: Location) {
    }
}
