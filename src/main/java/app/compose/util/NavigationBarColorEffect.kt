/*
 * Sets the hosting activity's navigation bar color when run as a DisposableEffect body, and
 * returns a NavigationBarColorReset built from the same activity as the dispose result.
 */
package app.compose.util

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.ui.compose.findActivity

internal class NavigationBarColorEffect(
    val context: Context,
    val color: Color
) : (DisposableEffectScope) -> DisposableEffectResult {
    override operator fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val activity = context.findActivity()

        // If the context resolves to no activity, no color is set, but a reset result is still
        // returned holding a null activity.
        if (activity != null) {
            activity.window.navigationBarColor = color.toArgb()
        }

        return NavigationBarColorReset(activity = activity)
    }
}
