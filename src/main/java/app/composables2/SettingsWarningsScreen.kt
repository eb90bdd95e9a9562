/*
 * Builds the warnings settings screen by wrapping the warning content in a SettingsDorneDor
 * container that is hidden when the user is premium. One scroll state is created here and given to
 * both the container and the inner content, so they share a single scroll position. Each
 * composition reports whether that position is past the top. The size the container sends through
 * onPositioned is stored in offsetState.
 */
package app.composables2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.IntSize
import app.ui.prostatus.rememberIsPro
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens
import dorneDor.SettingsDorneDor
import dorneDor.rememberSettingsDorneDorState
import settings.warnings.WarningsSettingsViewModel.BasicWarningUIState

@Composable
fun SettingsWarningsContent(
    modifier: Modifier = Modifier,
    onToggleWarning: (SignalScreens, Boolean) -> Unit,
    onToggleSound: (SignalScreens, Boolean, AlertSignalTypes) -> Unit,
    onDorneDorClicked: () -> Unit,
    onUserIsScrolling: (Boolean) -> Unit,
    warningState: BasicWarningUIState,
    isPremium: Boolean = rememberIsPro().value
) {
  val scrollState: ScrollState = rememberScrollState(initial = 0)
  // Remembered so that the size written by onPositioned lasts across recompositions; it reads 0 by
  // 0 until the first callback.
  val offsetState = remember {
      // Two zero coordinates packed into one long
      val zero = 0L
      mutableStateOf(IntSize(zero.toInt(), zero.toInt()))
  }
  // This runs on every recomposition, so the caller gets true at any positive offset and false at
  // the top, and may get the same value many times.
  onUserIsScrolling(scrollState.value > 0)
  val settingsWarningState = rememberSettingsDorneDorState().value
  SettingsDorneDor(
    config = settingsWarningState,
    onDorneDorClicked = onDorneDorClicked,
    onPositioned = { offsetState.value = it },
    hidden = isPremium,
    scrollState = scrollState,
    content = { DorneDorContent(modifier, scrollState, warningState, onToggleWarning, onDorneDorClicked, isPremium, onToggleSound) },
  )
}
