package app.compose.defaults

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * A 4 dp BottomShadow, for AnimatedVisibility content.
 */
val shadow: @Composable AnimatedVisibilityScope.() -> Unit = {
    BottomShadow(height = 4.dp)
}

/** The singletons' lambda of [shadow]. */
internal fun AnimatedVisibilityLambda(): Any = shadow
