/*
 * Composable content for a padding slot that ignores the padding and draws nothing.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class EmptyPaddingLambda : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) = Unit
}
