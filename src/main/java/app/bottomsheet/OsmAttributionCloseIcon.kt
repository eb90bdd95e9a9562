/*
 * Draws the rounded close icon over all of its parent's bounds, tinted with the theme's base
 * foreground color. Its content description is "close", the text accessibility services read.
 */
package app.bottomsheet

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxSize
import theme2.LocalFmxColors

@Composable
fun OsmAttributionCloseIcon() {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "close",
        modifier = Modifier.fillMaxSize(),
        tint = LocalFmxColors.current.main.foreground.base
    )
}
