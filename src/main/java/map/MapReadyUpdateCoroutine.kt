package map

import app.overlay2.MatrixSignsRefreshCoroutine
import kotlinx.coroutines.launch
import nl.talririx.fmx.activities.main.MainViewModel
import org.maplibre.geojson.FeatureCollection
import galsafen.cancelChildren

internal class MapReadyUpdateCoroutine(
    private val fragment: MapFragment
) {
    operator fun invoke(event: MainViewModel.Event){
        // Nothing happens while routeOverviewController is null.
        fragment.routeOverviewController?.apply {
            when (event) {
                MainViewModel.Event.Reset -> {
                    // Reset clears both signs and portals with empty collections.
                    val emptyCollection = FeatureCollection.fromFeatures(emptyList())
                    setSignFeatures(emptyCollection)
                    val emptyPortalCollection = FeatureCollection.fromFeatures(emptyList())
                    setPortalFeatures(emptyPortalCollection)
                    // Earlier children of the scope are cancelled before a fresh sign refresh is
                    // launched, so only the new refresh keeps running.
                    coroutineScope.coroutineContext.cancelChildren()
                    coroutineScope.launch {
                        MatrixSignsRefreshCoroutine(controller = this@apply).invoke()
                    }
                }
                else -> refreshSigns(portals)
            }
        }
    }
}
