/*
 * Shows the hint text, fades it in to 0.9 alpha, waits three seconds, then fades it out and sets
 * it GONE in the fade's completion callback.
 */
package map

import android.view.View
import app.databinding.MapOverlayBinding
import app.ui.animation.animateAlpha
import kotlinx.coroutines.delay

internal suspend fun MapOverlayBinding.showRouteOverviewHint() {
    includedLayout.textView.visibility = View.VISIBLE

    includedLayout.textView.animateAlpha(alpha = 0.9.toFloat())

    delay(3000)

    includedLayout.textView.animateAlpha(alpha = 0.0.toFloat()) {
        includedLayout.textView.visibility = View.GONE
    }
}
