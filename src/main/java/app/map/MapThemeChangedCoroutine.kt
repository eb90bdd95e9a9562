/*
 * Swaps the map style in reaction to a change of the map style mode. The new mode is stored on the
 * controller first. The job then returns early if the mode is unchanged or the map is not yet
 * initialized. Otherwise it unloads the overlays from the old style, picks a style URL, and
 * suspends until MapLibre reports that the new style has loaded. The controller's style tweaks are
 * applied after that.
 */
package app.map

import app.camera.CameraUtils
import app.preferences.ext.AppPreferences
import app.preferences.ext.dataStore
import nl.talririx.fmcore.data.enums.MapLibreStyle
import org.maplibre.android.maps.Style
import kotlin.coroutines.suspendCoroutine

/**
 * Coroutine that changes the map style in reaction to a theme change
 */
class MapThemeChangedCoroutine(
    private val controller: MapLibreMapController,
    private val newTheme: CameraUtils.MapStyleMode
) : MapJob {
    override suspend fun run() {
        val oldTheme = controller.mapStyle
        // Stored before the checks below, so the controller keeps the new mode even when no style
        // reload happens.
        controller.mapStyle = newTheme

        if (oldTheme == newTheme) {
            return
        }

        // the map may not have been initialized yet
        val map = try {
            controller.mapLibreMap
        } catch (e: UninitializedPropertyAccessException) {
            return
        }
        val prevStyle = map.style
        if (prevStyle != null) {
            controller.overlayManager.onStyleUnloaded(prevStyle)
        }

        val configuration =
            AppPreferences(controller.context.dataStore)

        // The style URL depends only on this preference; newTheme only decides whether a reload
        // happens at all.
        val theme = configuration.overrideMapStyle.get()
        val enumStyle = MapLibreStyle.fromName(theme)

        // Suspends until StyleLoadedListener resumes it with the loaded style.
        val newStyle =
            suspendCoroutine<Style> { continuation ->
                val mapLibreMap = controller.mapLibreMap
                val builder = Style.Builder()
                // the default style falls back to the controller's style url
                val newStyleUri = enumStyle
                    .takeIf { it != MapLibreStyle.DEFAULT }
                    ?.url
                    ?: controller.styleUrl
                mapLibreMap.setStyle(
                    builder.fromUri(newStyleUri),
                    StyleLoadedListener(continuation)
                )
            }

        // Runs only once the new style has finished loading.
        controller.applyStyleTweaks(newStyle)
    }
}
