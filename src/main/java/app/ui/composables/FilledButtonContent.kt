package app.ui.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import xc.a_2

internal class FilledButtonContent(
    private val content : @Composable BoxScope.() -> Unit,
) : @Composable (BoxScope, a_2) -> Unit {
    @Composable
    override operator fun invoke(
        scope : BoxScope,
        state : a_2,
    ) {
        // The a_2 state is ignored; only the BoxScope is passed on.
        content(scope)
    }
}
