package app.bottomsheet

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The update MapStyleSheetFirstCoroutine launches in the view model's scope: it saves the map style
 * sheet's first switch (the buildings layer) as the given flag.
 */
class MapStyleFirstUpdateCoroutine(
    private val viewModel: MapStyleViewModel,
    private val visible: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setBuildingsVisible(visible)
    }
}
