package map

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.listeners.FeatureFlags
import databinding.MapFragmentBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import nl.talririx.content.presentation.top_content.signal.SignalViewModel
import nl.talririx.fmx.activities.main.MainViewModel
import org.maplibre.android.camera.CameraPosition
import org.maplibre.android.camera.CameraUpdateFactory
import org.maplibre.android.maps.MapLibreMap
import org.maplibre.android.maps.MapView

/**
 * The live map page of the main screen: a MapLibre map under the compose overlay. The map becomes
 * available through mapLibreMapFlow once MapLibre has created it.
 */
class MapFragment : HiltBindingFragment<MapFragmentBinding>() {

    @Inject
    lateinit var featureProvider: FeatureFlags

    val activityViewModel: MainViewModel by activityViewModels()
    val signalViewModel: SignalViewModel by activityViewModels()
    val mapViewModel: MapViewModel by viewModels()

    var mapView: MapView? = null

    private val mutableMapLibreMap = MutableStateFlow<MapLibreMap?>(null)
    val mapLibreMapFlow: StateFlow<MapLibreMap?> = mutableMapLibreMap

    /** The zoom level the camera was last moved to. */
    var currentZoomLevel = DEFAULT_ZOOM

    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): MapFragmentBinding =
        MapFragmentBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val container = binding?.mapContainer ?: return
        val map = MapView(requireContext())
        container.addView(map, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        mapView = map
        map.onCreate(savedInstanceState)
        map.getMapAsync { mapLibreMap ->
            mutableMapLibreMap.value = mapLibreMap
            updateMapPadding()
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        mutableMapLibreMap.value = null
        super.onDestroyView()
    }

    /** Moves the camera at once; nothing happens before the map exists. */
    fun moveCamera(position: CameraPosition) {
        val map = mapLibreMapFlow.value ?: return
        currentZoomLevel = position.zoom
        map.moveCamera(CameraUpdateFactory.newCameraPosition(position))
    }

    /** Keeps the map's centre clear of the main sheet's collapsed height. */
    fun updateMapPadding() {
        val map = mapLibreMapFlow.value ?: return
        map.setPadding(0, 0, 0, activityViewModel.sheetPeek.value)
    }

    companion object {
        const val DEFAULT_ZOOM = 15.0
    }
}
