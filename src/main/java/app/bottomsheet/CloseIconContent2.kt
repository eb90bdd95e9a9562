/*
 * Draws a rounded close icon that fills whatever size its parent allows, tinted with the primary
 * icon color of the current theme colors.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.LocalFmxColors

@Composable
fun CloseIconContent2() {
    Icon(
        contentDescription = "close",
        modifier = Modifier.fillMaxSize(),
        imageVector = Icons.Rounded.Close,
        tint = LocalFmxColors.current.content().icon().primary()
    )
}
