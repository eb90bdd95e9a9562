/*
 * Adds animated bottom padding equal to the system navigation bar height minus the keyboard's
 * bottom inset. The result is clamped at zero, so a raised keyboard removes the padding instead of
 * making it negative.
 */
package animation

import android.content.res.Resources
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

class NavigationBarPaddingModifier {
    fun apply(modifier: Modifier): Modifier {
        return modifier.composed {
            val density = LocalDensity.current
            val imeInsets by rememberUpdatedState(WindowInsets.ime)
            // The system Resources give the platform's own navigation_bar_height dimension, not an
            // app resource.
            val resources = Resources.getSystem()
            val padding = with(density) {
                // Example: a 48dp bar with no keyboard gives 48dp, and with a 300dp keyboard it
                // gives -252dp, which the next step turns into 0dp.
                resources.getDimensionPixelSize(resources.getIdentifier("navigation_bar_height", "dimen", "android")).toDp() - imeInsets.getBottom(density).toDp()
            }
            val paddingState = animateDpAsState(if (padding < 0.dp) 0.dp else padding)
            padding(bottom = paddingState.value)
        }
    }
}
