/*
 * Unregisters the back callback when its DisposableEffect is disposed.
 */
package app.pricing

import androidx.compose.runtime.DisposableEffectResult

class RemoveCallbackHandle(private val callback: BackPressCallback) : DisposableEffectResult {
	override fun dispose() {
		callback.remove()
	}
}
