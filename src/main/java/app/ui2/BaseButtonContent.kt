/*
 * Lays out the supplied button content in a single row, centered on both axes, with the caller's
 * modifier applied to the row; invoke must run inside composition.
 */
package app.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class BaseButtonContent(val modifier: Modifier, val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke( ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            content()
        }
    }
}
