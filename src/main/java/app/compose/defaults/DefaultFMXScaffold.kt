/*
 * Wraps a Material Scaffold with app defaults: the top bar passes straight through, defaultContent
 * fills the snackbar host slot, and the background comes from the current FmxColors primary
 * background. The visible flag feeds both the floating action button lambda and ScaffoldContent,
 * so one boolean drives the button and the body overlay together.
 */
package app.compose.defaults

import androidx.compose.foundation.background
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import animation.conditional
import theme2.LocalFmxColors
import kotlinx.coroutines.CoroutineScope

@Composable
fun DefaultFMXScaffold(
    modifier: Modifier = Modifier,
    visible: Boolean = false,
    showDefault: Boolean = true,
    enabled: Boolean = true,
    defaultContent: @Composable () -> Unit = {},
    topBar: @Composable () -> Unit,
    floatingActionButton: (@Composable CoroutineScope.() -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    // Remembered once per composition, so the floating action button lambda gets the same scope
    // across recompositions.
    val scope: CoroutineScope = rememberCoroutineScope()
    val modifierChain: Modifier = modifier
        .background(color = Color.Transparent)
        .conditional(enabled) { this }
    Scaffold(
        modifier = modifierChain,
        topBar = topBar,
        snackbarHost = { defaultContent() },
        floatingActionButton = { AnimatedContentLambda(floatingActionButton, visible, scope)() },
        backgroundColor = (LocalFmxColors.current.background.primary.color),
        content = { padding ->
            ScaffoldContent(
                content = content,
                visible = visible,
            )(padding)
        }
    )
}
