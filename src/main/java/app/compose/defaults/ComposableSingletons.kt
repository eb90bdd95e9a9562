/*
 * Holds composable lambdas that are built once, when the object is first accessed, and reused on
 * every composition. It also holds a scroll helper for coroutines.
 */
package app.compose.defaults

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Composable lambdas, each created once and cached in a singleton.
 */
object ComposableSingletons {

    /**
     * Each entry pairs an integer group key with a lambda object; false leaves the instance
     * untracked.
     */
    val defaultScaffoldBody = composableLambdaInstance(1730000582, false, ScaffoldEmptyLambda(0))

    val topAppBarTitle = composableLambdaInstance(-1357956153, false, AnimatedVisibilityLambda())

    val norsavexHeaderItem = composableLambdaInstance(382602405, false, ScaffoldTitleLambda(0))

    val snackbarHostContent = composableLambdaInstance(-1859189954, false, ArrowUpIconLambda())

    val scrollableBody = composableLambdaInstance(100013533, false, ScaffoldContentLambda(0))

    /**
     * Scrolls the provided [ScrollState] to position 0.
     */
    suspend fun ScrollToTopEffect(state: ScrollState) {
        // Suspends until the animated scroll ends, so callers must run it inside a coroutine.
        state.animateScrollTo(0)
    }
}
