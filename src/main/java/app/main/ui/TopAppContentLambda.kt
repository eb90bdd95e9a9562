/*
 * Composes the top app content slot. It shows the alert content with a vertical slide only while
 * the visible flag is true and the sheet event is something other than None, Route or Details. The
 * enter and exit offset lambdas are stored in the composer's remembered slots so they are created
 * once. The content itself comes from the activity and the alert state.
 */
package app.main.ui

import app.launcher.factory.ToastManager
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.menu.compose.SwitchLambda
import navigation.NavTransitionLambda
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

class TopAppContentLambda(
    val visibleState: State<Boolean>,
    val sheetState: State<MainViewModel.Event>,
    val activity: MainActivity,
    val contentState: State<ToastManager.AlertState?>
) : (Composer, Int) -> Unit {
    override fun invoke(subCompose: Composer, subComposeValue: Int) {
        // When the change flags say the inputs are unchanged and skipping is allowed, the whole
        // body is skipped and the previous output kept.
        if (subCompose.shouldExecute((subComposeValue and 3) != 2, subComposeValue and 1)) {
            if (isTraceInProgress()) {
                traceEventStart(993270472, subComposeValue, -1, "nl.talririx.fmx.activities.main.MainActivity.setupTopAppContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (MainActivity.kt:877)")
            }
            val contentModifier = Modifier.fillMaxWidth()
            // Reading both State values here makes this body recompose when either changes; for
            // example, visible true with a SheetCollapsed event shows the content, while a Route
            // event hides it.
            val isVisible = visibleState.value && sheetState.value != MainViewModel.Event.None &&
                    sheetState.value !is MainViewModel.Event.Route &&
                    sheetState.value !is MainViewModel.Event.Details

            // Remembered slots are read in call order, so the enter lambda must be read before the
            // exit lambda; swapping these blocks would swap the stored objects between them.
            var enterTransitionLambda = subCompose.rememberedValue()
            // Composer.Empty marks a slot that has not been filled yet, so the lambda is created
            // only on first composition.
            if (enterTransitionLambda == Composer.Empty) {
                enterTransitionLambda = SwitchLambda(2)
                subCompose.updateRememberedValue(enterTransitionLambda)
            }
            val enterTransition = slideInVertically(initialOffsetY = enterTransitionLambda as (Int) -> Int)

            var exitTransitionLambda = subCompose.rememberedValue()
            if (exitTransitionLambda == Composer.Empty) {
                exitTransitionLambda = NavTransitionLambda(1)
                subCompose.updateRememberedValue(exitTransitionLambda)
            }

            // The null argument is the label, and the content is remembered under a fixed key so
            // it is not recreated on each recomposition.
            AnimatedVisibility(
                isVisible,
                contentModifier,
                enterTransition,
                slideOutVertically(targetOffsetY = exitTransitionLambda as (Int) -> Int),
                null,
                rememberComposableLambda(
                    1507657120,
                    true,
                    AnimatedTopContentLambda(activity, contentState),
                    subCompose,
                    54
                ),
                subCompose,
                200112,
                16
            )
            // Closes the trace section opened above, and only when tracing is active.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            subCompose.skipToGroupEnd()
        }
    }
}
