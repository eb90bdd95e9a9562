/*
 * Wraps screen content in a modal bottom sheet whose visibility follows the view model's UI state,
 * and fills that sheet with a speed picker labelled 0 to 50. SpeedPickerBottomSheet collects
 * uiStateFlow: state Three opens the sheet, state One closes it, and any other state leaves it as
 * it is. SpeedPickerBottomSheetContent builds the labels and makes one picker state. It hands that
 * state and the view model to both the header row and the picker body.
 */
@file:JvmName("SpeedPickerBottomSheetKt")

package app.bottomsheet

import androidx.compose.material.ModalBottomSheetDefaults
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ui2.rememberPickerState
import kotlinx.coroutines.launch
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import app.bottomsheet.SpeedPickerBottomSheetViewModel.CustomRouteBottomSheetState

@Composable
fun SpeedPickerBottomSheet(
    modifier: Modifier = Modifier,
    speedPickerBottomSheetViewModel: SpeedPickerBottomSheetViewModel,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val uiState by speedPickerBottomSheetViewModel.uiStateFlow.collectAsState()
    // The sheet starts hidden, and because confirmValueChange always returns true, every requested
    // change of the sheet's value is accepted.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { true }
    )
    // show or hide the bottom sheet for the current state
    when (uiState.state) {
        is CustomRouteBottomSheetState.CustomRouteSheetStateThree -> {
            // The key true never changes, so the effect runs once each time this branch enters
            // composition, not on every recomposition.
            LaunchedEffect(true) {
                scope.launch {
                    sheetState.show()
                }
            }
        }

        is CustomRouteBottomSheetState.CustomRouteSheetStateOne -> {
            LaunchedEffect(true) {
                scope.launch {
                    sheetState.hide()
                }
            }
        }

        else -> {}
    }

    ModalBottomSheetLayout(
        sheetContent = {
            app.bottomsheet.SpeedPickerBottomSheetContent(
                modifier = Modifier,
                speedPickerBottomSheetViewModel = speedPickerBottomSheetViewModel
            )
        },
        modifier = Modifier,
        sheetState = sheetState,
        sheetElevation = ModalBottomSheetDefaults.Elevation,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = LocalFmxColors.current.overlay().base().copy(alpha = 0.6f),
        content = content
    )
}

@Composable
fun SpeedPickerBottomSheetContent(
    modifier: Modifier,
    speedPickerBottomSheetViewModel: SpeedPickerBottomSheetViewModel,
) {
    val uiState by speedPickerBottomSheetViewModel.uiStateFlow.collectAsState()
    // The leading space keeps number and unit apart, so speed 12 becomes "12" followed by a space
    // and the localized metric string.
    val speedMetricText = " " + stringResourceLocale(R.string.view_statistics_speed_metric)
    val items = mutableListOf<String>()
    // The inclusive range gives 51 labels, so each label's index equals its speed.
    for (speedForText in 0..50) {
        items.add("$speedForText$speedMetricText")
    }
    // The done row and the picker text both receive this one picker state.
    val pickerState = rememberPickerState()


    NonSwipeableBottomSheet(
        header = {
            app.bottomsheet.SpeedPickerDoneRow(
                modifier = modifier,
                stateHolder = speedPickerBottomSheetViewModel,
                state = pickerState,
                speedKey = speedMetricText
            )()
        },
        content = {
            SpeedPickerSheetText(speedPickerBottomSheetViewModel, modifier, ArrayList(items), pickerState)()
        },
    )
}
