package app.overlay2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.maplibre.android.style.sources.GeoJsonSource

class MatrixSignsRefreshCoroutine(private val overlay: MatrixSignsOverlay) {

    suspend fun refresh() {
            // Runs the source update on the main thread, whatever dispatcher the caller uses.
            withContext(Dispatchers.Main) {
                // Without a loaded style or its source nothing is updated; otherwise the whole
                // source is replaced by the current collection.
                overlay.getLoadedStyle()?.getSourceAs<GeoJsonSource>(overlay.sourceId)
                    ?.setGeoJson(overlay.pinFeatureCollection)
            }
    }
}
