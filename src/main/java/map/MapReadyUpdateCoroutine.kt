package map

import nl.talririx.fmx.activities.main.MainViewModel

internal class MapReadyUpdateCoroutine(
    private val fragment: MapFragment
) {
    operator fun invoke(event: MainViewModel.Event){
        // Nothing happens while the matrix signs overlay is null.
        fragment.matrixSignsOverlay?.apply {
            when (event) {
                // Reset empties the overlay's portals, which clears the signs and the portal
                // source and restarts the refresh.
                MainViewModel.Event.Reset -> onMatrixSignsInAreaChanged(emptyList())
                else -> onMatrixSignsInAreaChanged(portals)
            }
        }
    }
}
