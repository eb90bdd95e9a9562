/*
 * A Destination callback that opens the destination edit dialog for the chosen destination, using
 * the activity and its view model.
 */
package app.main.ui

import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity

class DestinationSelectedHandler(private val activity: MainActivity) : Function1<Destination, Unit> {
    override fun invoke(destination: Destination) {
        DestinationEditDialog.showDestinationEditDialog(activity, activity.viewModel, destination)
    }
}
