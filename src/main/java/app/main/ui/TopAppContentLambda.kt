package app.main.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

/**
 * Slides the top content in from the top and out again depending on visibility and the current
 * sheet event (MainActivity.setupTopAppContent).
 */
@Composable
fun TopAppContentLambda(
    visibleState: State<Boolean>,
    sheetState: State<MainViewModel.Event>,
    activity: MainActivity,
    contentState: State<MainViewModel.MainScreenParams>,
) {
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
