/*
 * Puts MapOverlay into the compose overlay when show is true, otherwise does nothing.
 */
package map

import databinding.MapFragmentBinding

private suspend fun ContentToggleHandler(binding: MapFragmentBinding, show: Boolean) {
    if (show) {
        binding.composeOverlay.setContent {
            MapOverlay()
        }
    }
}
