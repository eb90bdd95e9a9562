/*
 * Builds the animal warning settings screen from a scroll state, the context and a shared IntSize
 * state, then shows AnimalDorneDorContent inside SettingsDorneDor, which gets the pro flag as
 * hidden. The same rowWidth state goes both to the DispatchLambda passed as onPositioned and to
 * the content, which sizes its bottom spacer from its height.
 */
package app.incident.screens

import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import tripdetail.DispatchLambda
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.models.enums.SignalScreens
import app.ui.prostatus.rememberIsPro as rememberIsProUser
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState

@Composable
fun SettingsWarningsAnimal(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onTogglePin: (SignalScreens, UserPin) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onPlayTestSound: (SignalScreens) -> Unit,
    onDorneDorClicked: () -> Unit,
    navigate: (Boolean) -> Unit,
    warningState: BasicWarningUIState,
    isProUser: Boolean = rememberIsProUser().value,
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Starts at 0 by 0, so the content's bottom spacer uses its minimum until a size is stored.
    val rowWidth: MutableState<IntSize> = remember { mutableStateOf(IntSize(0, 0)) }
    // Runs during composition on every recomposition. Reading scrollState.value here makes the
    // screen recompose as it scrolls, and the flag is true whenever the content is away from the
    // top.
    navigate(scrollState.value > 0)

    val dorneDorState = rememberSettingsDorneDorState().value
    // Remembered without keys, so one instance bound to this rowWidth lasts as long as the screen
    // stays composed.
    val removeMap = remember { DispatchLambda(rowWidth, 1) }
    SettingsDorneDor(
        config = dorneDorState,
        onDorneDorClicked = onDorneDorClicked,
        onPositioned = removeMap,
        hidden = isProUser,
        scrollState = scrollState,
    ) {
        AnimalDorneDorContent(
            modifier,
            scrollState,
            warningState,
            onToggleWarning,
            onPlayTestSound,
            onDorneDorClicked,
            isProUser,
            onToggleSound,
            context,
            rowWidth,
        ).invoke(this)
    }
}
