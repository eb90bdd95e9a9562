/*
 * Shows composable content only in a given screen orientation, read from LocalConfiguration;
 * Portrait and Landscape call their content only when the matching check holds, so other
 * orientation values show neither.
 */
package app.compose.defaults

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration

@Composable
fun Portrait(content: @Composable () -> Unit) {
    if (isPortrait()) {
        content()
    }
}

@Composable
fun Landscape(content: @Composable () -> Unit) {
    if (isLandscape()) {
        content()
    }
}

@Composable
fun isPortrait(): Boolean {
    return LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
}

@Composable
fun isLandscape(): Boolean {
    return LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
}
