/*
 * Draws the Scaffold body inside the padding the Scaffold supplies, then fades an overlay in or
 * out above it as visible changes.
 */
package app.compose.defaults

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class ScaffoldContent(
    private val content: @Composable () -> Unit,
    private val visible: Boolean,
) {

    @Composable
    operator fun invoke(padding: PaddingValues) {
        Box(modifier = Modifier.padding(padding), contentAlignment = Alignment.TopStart) {
            // Drawn before AnimatedVisibility so that, inside the Box, the overlay sits on top of
            // the content rather than under it.
            content()
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(),
                exit = fadeOut(),
                content = shadow,
            )
        }
    }
}
