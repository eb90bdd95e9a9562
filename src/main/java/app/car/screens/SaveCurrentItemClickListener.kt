package app.car.screens

import androidx.car.app.model.OnClickListener
import app.core.coroutines.launchInScope
import app.database2.FindDestinationByIdAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.databases.DestinationRepository

/**
 * Click listener that looks up the destination of the current route by its id and previews the
 * routes to it.
 */
class SaveCurrentItemClickListener(
    private val screen: CarMapScreen,
) : OnClickListener {

    override fun onClick() {
        val route = screen.currentRoute()
        // Without a current route the click does nothing.
        if (route != null) {
            val repository = DestinationRepository(screen.carContext)
            // The lookup runs on IO; a found destination opens its route preview (with the
            // alternative routes) on the main thread.
            launchInScope(Dispatchers.IO, FindDestinationByIdAction({ destination ->
                destination?.let {
                    launchInScope(Dispatchers.Main) {
                        screen.screenManager.push(RoutePreviewScreen(screen.carContext, it, screen.mapRenderer))
                    }
                }
            }, repository, route.destinationId.toLong(), null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
