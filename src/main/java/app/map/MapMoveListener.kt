/*
 * On every move event of the MapLibre map, saves the camera's zoom and tilt to preferences. This
 * happens only when isPrivacyEnabled() is true and the automaticZoomMap preference is false. The
 * start and end of a move do nothing.
 */
package app.map

import app.analytics.isPrivacyEnabled
import app.progress.PrefKeys
import org.maplibre.android.gestures.MoveGestureDetector
import org.maplibre.android.maps.MapLibreMap

class MapMoveListener(private val mapState: MapLibreMapController) : MapLibreMap.OnMoveListener {
  override fun onMoveBegin(p0: MoveGestureDetector) {
    // Do nothing
  }

  override fun onMove(p0: MoveGestureDetector) {
    val context = mapState.context

    if (isPrivacyEnabled()) {
      val isStaticMode = PrefKeys.automaticZoomMap.getBoolean(context)

      // When automaticZoomMap is set, nothing is written, so the stored zoomLevel and mapTilt keep
      // their earlier values.
      if (!isStaticMode) {
        PrefKeys.zoomLevel.putFloat(context, (mapState.mapLibreMap).cameraPosition.zoom.toFloat())
        PrefKeys.mapTilt.putFloat(context, (mapState.mapLibreMap).cameraPosition.tilt.toFloat())
      }
    }
  }

  override fun onMoveEnd(p0: MoveGestureDetector) {
    // Do nothing
  }
}
