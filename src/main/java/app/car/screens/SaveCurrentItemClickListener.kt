package app.car.screens

import androidx.car.app.model.OnClickListener
import app.core.coroutines.launchInScope
import app.database2.FindDestinationByIdAction
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.databases.DestinationRepository

/**
 * Click listener that looks up the destination of the current route by its id.
 */
class SaveCurrentItemClickListener(
    private val screen: CarMapScreen,
) : OnClickListener {

    override fun onClick() {
        val route = screen.currentRoute()
        // Without a current route the click does nothing.
        if (route != null) {
            val repository = DestinationRepository(screen.carContext)
            // The lookup runs on IO, and DestinationSaveCallback receives the result together with
            // the route.
            launchInScope(Dispatchers.IO, FindDestinationByIdAction(DestinationSaveCallback(screen, route), repository, route.id))
        }
    }
}
