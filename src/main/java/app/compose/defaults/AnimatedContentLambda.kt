/*
 * Wraps an optional composable slot in a fade animation and hands it a coroutine scope fixed at
 * construction. Both the visibility flag and the scope are fixed when the object is built.
 */
package app.compose.defaults

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope

/**
 * Fades [content] in and out according to [visible]; draws nothing when there is no content.
 */
class AnimatedContentLambda(
    private val content: (@Composable (CoroutineScope) -> Unit)?,
    private val visible: Boolean,
    private val scope: CoroutineScope
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Copying the property into a local lets the null check below smart-cast it to a callable
        // value.
        val content = this.content
        if (content != null)
            // AnimatedVisibility keeps the content composed while the fade-out plays after visible
            // becomes false.
            AnimatedVisibility(
                visible = visible,
                enter = fadeIn(),
                exit = fadeOut()
            ) {
                content(scope)
            }
    }
}
