/*
 * Wraps MapLibre style changes so that a failure is logged instead of thrown. Each add first
 * checks whether the style already lists the same layer or source, and logs instead of adding it
 * twice. Removals are attempted directly. Every exception is caught as Throwable, so callers get
 * no sign of failure beyond the log. The plain top-level functions take the style as an argument
 * and forward to these extensions.
 */
package app.core.coroutines

import app.log2.AppLog
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.Layer
import org.maplibre.android.style.sources.GeoJsonSource

fun Style.addLayerSafely(layer: Layer) {
    try {
        // The check runs against the style's current layer list on every call, so a repeated call
        // costs only an error log.
        if (!layers.contains(layer)) {
            addLayer(layer)
        } else {
            AppLog.logError("[MapLibreMapController] Layer already added: ${layer.id}")
        }
    } catch (e: Throwable) {
        AppLog.logError("[MapLibreMapController] Exception adding layer: $e")
    }
}

fun Style.addLayerAboveSafely(layer: Layer, above: String) {
    try {
        if (!layers.contains(layer)) {
            // Placement depends on an existing layer id; whatever this call throws is only logged.
            addLayerAbove(layer, above)
        } else {
            AppLog.logError("[MapLibreMapController] Layer already added: ${layer.id}")
        }
    } catch (e: Throwable) {
        AppLog.logError("[MapLibreMapController] Exception adding layer: $e")
    }
}

fun Style.addLayerBelowSafely(layer: Layer, below: String) {
    try {
        if (!layers.contains(layer)) {
            addLayerBelow(layer, below)
        } else {
            AppLog.logError("[MapLibreMapController] Layer already added: ${layer.id}")
        }
    } catch (e: Throwable) {
        AppLog.logError("[MapLibreMapController] Exception adding layer: $e")
    }
}

fun Style.addSourceSafely(source: GeoJsonSource) {
    try {
        if (!sources.contains(source)) {
            addSource(source)
        } else {
            AppLog.logError("[MapLibreMapController] Source already added: ${source.id}")
        }
    } catch (e: Throwable) {
        AppLog.logError("[MapLibreMapController] Exception adding source: $e")
    }
}

fun Style.removeLayerSafely(layer: Layer) {
    try {
        // Removal is attempted without checking presence; any exception is logged and swallowed.
        removeLayer(layer)
    } catch (e: Throwable) {
        AppLog.logError("[MapLibreMapController] Exception removing layer: $e")
    }
}

fun Style.removeSourceSafely(source: GeoJsonSource) {
    try {
        removeSource(source)
    } catch (e: Throwable) {
        AppLog.logError("[MapLibreMapController] Exception removing source: $e")
    }
}

/**
 * These wrappers share names with Style's own methods but go through the guarded versions.
 */
fun addLayer(style: Style, layer: Layer) = style.addLayerSafely(layer)

fun addLayerAbove(style: Style, layer: Layer, above: String) = style.addLayerAboveSafely(layer, above)

fun addLayerBelow(style: Style, layer: Layer, below: String) = style.addLayerBelowSafely(layer, below)

fun addSource(style: Style, source: GeoJsonSource) = style.addSourceSafely(source)

fun removeLayer(style: Style, layer: Layer) = style.removeLayerSafely(layer)

fun removeSource(style: Style, source: GeoJsonSource) = style.removeSourceSafely(source)
