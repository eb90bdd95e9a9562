/*
 * Bridges MapLibre's style-loaded callback to a coroutine by resuming the waiting continuation
 * with the loaded style.
 */
package app.map

import org.maplibre.android.maps.Style
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class StyleLoadedListener(private val continuation: Continuation<Style>) :
    Style.OnStyleLoaded {
    override fun onStyleLoaded(style: Style) {
        continuation.resume(style)
    }
}
