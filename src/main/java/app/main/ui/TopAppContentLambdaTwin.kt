package app.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

/**
 * TopAppContentLambda (TopAppContentLambda.kt holds it, left out: its content is not in the tree)
 * with that body written as the Compose code it stands for: slides the top content in from the top
 * and out again depending on visibility and the current sheet event (MainActivity.setupTopAppContent). Its
 * content, AnimatedTopContentLambda in the first commit, is the composable AnimatedTopContent.
 */
class TopAppContentLambda(
    val visibleState: State<Boolean>,
    val sheetState: State<MainViewModel.Event>,
    val activity: MainActivity,
    val contentState: State<MainViewModel.MainScreenParams>
) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        // Visible only when visibleState is true and the sheet event is not None, Route or Details.
        val isVisible = visibleState.value && sheetState.value != MainViewModel.Event.None &&
                sheetState.value !is MainViewModel.Event.Route &&
                sheetState.value !is MainViewModel.Event.Details

        // Switching isVisible to false plays the exit slide before the content leaves composition.
        AnimatedVisibility(
            isVisible,
            Modifier.fillMaxWidth(),
            slideInVertically(initialOffsetY = { -it }),
            slideOutVertically(targetOffsetY = { -it }),
        ) {
            AnimatedTopContent(activity, contentState)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(subCompose: Composer, subComposeValue: Int) {
        (body as (Composer, Int) -> Unit)(subCompose, subComposeValue)
    }
}
