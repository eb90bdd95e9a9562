/*
 * Renders the toast's AnimatedVisibility slot by casting the raw Function3 arguments to the scope
 * and Composer. It then converts the composable lambda with asContent into a plain function and
 * runs it.
 */
package app.solvotix.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.launcher.factory.ToastManager
import nl.talririx.controllers.activities.solvotix.SolvotixActivity
import app.settings.navigation.asContent

/**
 * Content of the toast's AnimatedVisibility slot: shows the current alert, if any.
 */
internal class ToastVisibilityLambda(private val toastState: State<ToastManager.AlertState?>) :
    Function3<Any?, Any?, Int, Unit> {
    override fun invoke(
        p1: Any?,
        p2: Any?,
        changed: Int,
    ) {
        // Touches SolvotixActivity so that its class is initialized
        SolvotixActivity.DEFAULT_INDEX
        val animatedVisibilityScope = p1 as AnimatedVisibilityScope
        @Suppress("UNCHECKED_CAST")
        val body = content.asContent<(AnimatedVisibilityScope, Composer, Int) -> Unit>()
        // The changed flags are passed through as received.
        body(animatedVisibilityScope, p2 as Composer, changed)
    }

    /**
     * Reading toastState.value during composition makes the slot recompose when the alert changes;
     * a null alert draws nothing.
     */
    private val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        toastState.value?.Content(null)
    }
}
