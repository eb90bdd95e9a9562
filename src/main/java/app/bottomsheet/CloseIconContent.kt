/*
 * Holds a composable lambda that draws the rounded close icon filling its parent, tinted with the
 * theme's primary neutral icon colour and labelled "close" for accessibility.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.LocalThemeColors

val CloseIconContent: @Composable () -> Unit = {
    Icon(
        imageVector = Icons.Rounded.Close,
        contentDescription = "close",
        modifier = Modifier.fillMaxSize(),
        tint = LocalThemeColors.current.neutral.icon.primary
    )
}
