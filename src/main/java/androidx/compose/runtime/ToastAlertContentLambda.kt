package androidx.compose.runtime

import app.launcher.factory.ToastManager.AlertState
import androidx.compose.animation.AnimatedVisibilityScope

class ToastAlertContentLambda(
    private val captured: Any,
    // Selects which of the merged lambda bodies runs.
    private val classId: Int
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        when (classId) {
            0 -> {
                // movableContentOf's body: the three-argument content with the triple's parts.
                val parts = p0 as Triple<*, *, *>
                @Suppress("UNCHECKED_CAST")
                (captured as Function5<Any?, Any?, Any?, Composer, Int, Any?>)
                    .invoke(parts.first, parts.second, parts.third, p1 as Composer, p2 as Int)
                return Unit
            }
            else -> {
                // Reading value during composition makes this body recompose when the alert
                // changes.
                val alertStateToShow = captured as State<AlertState?>
                val content: @Composable AnimatedVisibilityScope.() -> Unit = {
                    alertStateToShow.value?.Content(null)
                }
                // A composable lambda is compiled to a (receiver, Composer, Int) function; run it
                // with the caller's composer.
                @Suppress("UNCHECKED_CAST")
                (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(
                    p0 as AnimatedVisibilityScope,
                    p1 as Composer,
                    p2 as Int
                )
                return Unit
            }
        }

    }
}
