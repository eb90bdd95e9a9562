/*
 * Adapts plain box content to the (BoxScope, Duration) content shape by drawing it in the given
 * scope and ignoring the Duration.
 */
package app.ui.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import kotlin.time.Duration

internal class FilledButtonContent(
    private val content : @Composable BoxScope.() -> Unit,
) : @Composable (BoxScope, Duration) -> Unit {
    @Composable
    override operator fun invoke(
        scope : BoxScope,
        state : Duration,
    ) {
        content(scope)
    }
}
