package app.melsavik

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The job PointOfInterestHandler launches for a found point of interest: it looks up the home and
 * work destinations and hands them to the labelling callback.
 */
class HomeWorkDestinationsJob(
    private val manager: MelsaVikRouteManager,
    private val callback: LabelDestinationsLambda,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manager.getHomeAndWorkDestinations(callback)
    }
}
