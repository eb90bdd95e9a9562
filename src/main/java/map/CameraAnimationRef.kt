package map

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import nl.talririx.fmcore.models.data.Target

/**
 * Moves the map's camera to show the targets at the given zoom (see animateCameraToTargets).
 */
class CameraAnimationRef(private val fragment: MapFragment) : (List<Target>, Double) -> Unit {
    override fun invoke(targets: List<Target>, zoom: Double) {
        val context = fragment.requireContext()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.animateCameraToTargets(context, zoom, targets)
        }
    }
}
