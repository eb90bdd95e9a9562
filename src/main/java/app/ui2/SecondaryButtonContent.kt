/*
 * Holds a composable lambda and emits it unchanged, with no extra layout.
 */
package app.ui2

import androidx.compose.runtime.Composable

class SecondaryButtonContent(val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke( ) {
        content()
    }
}
