package app.compose.defaults

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * BottomShadow with a 4 dp offset and direction 0, for AnimatedVisibility content.
 */
val shadow: @Composable AnimatedVisibilityScope.() -> Unit = {
    BottomShadow(offset = 4.dp, direction = 0f)
}
