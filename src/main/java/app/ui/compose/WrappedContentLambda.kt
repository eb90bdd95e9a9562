/*
 * Composable padding-slot content that forwards the padding unchanged to the wrapped content
 * lambda.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

class WrappedContentLambda(
    private val content: @Composable (PaddingValues) -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) = content.invoke(padding)
}
