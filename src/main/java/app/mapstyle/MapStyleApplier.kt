package app.mapstyle

import app.camera.CameraUtils
import app.config2.ReportCache
import app.map.MapLibreMapController
import app.map.MapThemeChangedCoroutine

/** Loads the light or dark map style, following the app's dark mode. */
object MapStyleApplier {

    @JvmStatic
    fun applyStyle(controller: MapLibreMapController) {
        val mode = if (ReportCache.isReported) CameraUtils.MapStyleMode.FM_DARK else CameraUtils.MapStyleMode.FM_LIGHT
        // The theme job is queued only on a real change, which avoids a redundant restyle.
        if (controller.styleMode != mode) {
            controller.styleMode = mode
            controller.coroutineHelper.enqueue(MapThemeChangedCoroutine(controller, mode))
        }
    }
}
