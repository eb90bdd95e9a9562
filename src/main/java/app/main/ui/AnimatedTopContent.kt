package app.main.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import app.topcontent.AppTopSignalContent

@Composable
fun AnimatedVisibilityScope.AnimatedTopContent(
    activity: MainActivity, uiState: State<MainViewModel.MainScreenParams>
) {
    // Reading uiState.value during composition makes this recompose when the screen params change.
    val signalViewModel = activity.signalViewModel
    val mainScreenParams = uiState.value
    val homeLocationState = activity.activityEvents
    // Arguments are positional, so the lambdas must stay in the order of AppTopSignalContent's
    // parameters. Nothing on the main screen answers a long press on the instruction or reads
    // the positions of the lanes piece and of the instruction.
    AppTopSignalContent(
        Modifier,
        { index -> activity.onTopContentStateChanged(index) },
        { },
        { id -> activity.onTopContentSizeChanged(id) },
        { },
        { },
        signalViewModel,
        homeLocationState,
        mainScreenParams
    )
}
