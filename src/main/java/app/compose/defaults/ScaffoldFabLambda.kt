package app.compose.defaults

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import theme3.FMXTheme

internal class ScaffoldFabLambda(val scrollState: ScrollState) {

    @Composable
    operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        // Keyed on scope and scrollState, so the same handler is reused across recompositions and
        // rebuilt only when either changes.
        val onClick = remember(scope, scrollState) {
            DefaultFMXScaffoldFabOnClickLambda(0, scope, scrollState)
        }
        // The corner radius comes from the theme's medium corner radius, so it follows theme
        // dimensions.
        val shape = RoundedCornerShape(
            FMXTheme.dimensions
                .cornerRadius
                .medium
        )
        FloatingActionButton(
            onClick = onClick,
            shape = shape,
            backgroundColor = androidx.media3.extractor.mp3.b.a(),
            contentColor = FMXTheme.colors.textPrimary,
            content = ComposableSingletons.snackbarHostContent as @Composable () -> Unit
        )
    }
}
