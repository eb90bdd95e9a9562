/*
 * Takes each map the flow emits. For a non-null map, it gives that map and the fragment's map
 * controller to the reports overlay. Null emissions are skipped.
 */
package map

import kotlinx.coroutines.flow.FlowCollector
import org.maplibre.android.maps.MapLibreMap

internal class MapReadyCollector(
    private val fragment: MapFragment
) : FlowCollector<MapLibreMap?> {
    override suspend fun emit(value: MapLibreMap?) {
        value?.let { map ->
            val overlay = fragment.reportsController.value
            val mapController = fragment.mapController
            overlay.map = map
            overlay.mapController = mapController
        }
    }
}
