/*
 * Shows a modal bottom sheet that walks a BLE device through a settings or firmware update, driven
 * by the `uiState` and `progressState` flows of `DeviceSettingsUpdateViewModel`. The outer
 * composable collects both flows and builds a sheet state that starts hidden and never
 * half-expands. On each recomposition it picks a remembered effect object depending on whether the
 * view state is `Show` or `Hidden`, and launches it. Sheet content comes from
 * `ComposableSlotLambda`, which is given the view model and the collected progress state. The
 * content composable reads `uiState` again and draws only for `Show`, where the current
 * `UpdateBottomSheetStep` decides which blocks appear: indicator, success row, failure row, action
 * button, and close button or spacer.
 */
package bledevices.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.compose3.ThemeUtils
import app.ui.dimens.DimenResources
import theme3.BodyTextMetrics
import app.ui.composables.FilledButtonText
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonColors2
import content.presentation.readThemeValue
import language.stringResourceLocale
import theme3.FMXTheme
import dot.belowdot.DotUpdatingIndicator
import nl.talririx.features.bledevices.models.data.BleDeviceInformation
import nl.talririx.features.bledevices.models.enums.UpdateBottomSheetStep
import rge.tech.usuarios.R

/**
 * Wraps the caller's `content` in a `ModalBottomSheetLayout` and moves the sheet according to the
 * view model's view state. `confirmValueChange` returns the Boolean produced by
 * `HudElbeNiaActionLambda`; in Compose Material a `false` result vetoes the requested sheet value
 * change.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DeviceSettingsUpdateBottomSheet(
    modifier: Modifier,
    deviceSettingsUpdateBottomSheetViewModel: DeviceSettingsUpdateViewModel,
    content: @Composable (() -> Unit),
) {
    // Remembered so the same scope survives recomposition and stays a stable key for the
    // remembered effect objects below.
    val scope = rememberCoroutineScope()
    // Each emission of either flow recomposes this function, so the `when` below is re-evaluated
    // on every view-state change.
    val state = deviceSettingsUpdateBottomSheetViewModel.uiState.collectAsState()
    val progressState = deviceSettingsUpdateBottomSheetViewModel.progressState.collectAsState()
    // With `skipHalfExpanded = true` the sheet only moves between `Hidden` and `Expanded`. The
    // confirm lambda is remembered per view model, so the sheet state does not see a new lambda on
    // each recomposition.
    val modalBottomSheetState =
        rememberModalBottomSheetState(
            initialValue = ModalBottomSheetValue.Hidden,
            confirmValueChange = remember(deviceSettingsUpdateBottomSheetViewModel) {
                { value: ModalBottomSheetValue -> HudElbeNiaActionLambda(deviceSettingsUpdateBottomSheetViewModel, 0)(value) as Boolean }
            },
            skipHalfExpanded = true
        )
    // Read once, so the `when` and its branches all work from the same snapshot.
    val stateValue = state.value

    // Only `Show` and `Hidden` launch anything; any other view state leaves the sheet where it is.
    when (stateValue.state) {
        is DeviceSettingsUpdateViewModel.ViewState.Show -> {
            // Keyed on scope and sheet state, so repeated `Show` emissions reuse one object rather
            // than building a new effect each time.
            val updateBottomSheetEffect = remember(scope, modalBottomSheetState) {
                UpdateBottomSheetEffect(scope, modalBottomSheetState, null)
            }
            // The constant key `true` starts the effect when this branch enters composition and
            // cancels it when the state leaves `Show`. A later `Show` emission, even with a
            // different device, does not restart it while the branch stays active.
            LaunchedEffect(true, updateBottomSheetEffect)
        }

        is DeviceSettingsUpdateViewModel.ViewState.Hidden -> {
            // Unlike the `Show` branch, this effect also receives the view model, so it is keyed
            // on the view model as well.
            val updateBottomSheetEffect2 =
                remember(scope, deviceSettingsUpdateBottomSheetViewModel, modalBottomSheetState) {
                    UpdateBottomSheetEffect2(scope, deviceSettingsUpdateBottomSheetViewModel, modalBottomSheetState, null)
                }
            // Same keying as the `Show` branch: it starts once on entering `Hidden` and is
            // cancelled when that branch leaves composition.
            LaunchedEffect(true, updateBottomSheetEffect2)
        }

        else -> {}
    }


    // The sheet itself is transparent with zero elevation, so the rounded, colored `Column` drawn
    // by the content supplies the visible surface. The scrim is `fmx_black` at 60% alpha.
    ModalBottomSheetLayout(
        sheetContent = { ComposableSlotLambda(
            0, deviceSettingsUpdateBottomSheetViewModel, progressState
        )(this) },
        modifier = modifier,
        sheetState = modalBottomSheetState,
        sheetElevation = 0.dp,
        sheetBackgroundColor = Color.Transparent,
        sheetContentColor = Color.Transparent,
        scrimColor = colorResource(R.color.fmx_black).copy(
            alpha = 0.6f
        ),
        content = content,
    )
}

/**
 * Reads `uiState` on its own rather than taking a state argument, while progress arrives as a
 * plain Float. `onClose` is only used by the close button.
 */
@Composable
fun DeviceSettingsUpdateBottomSheetContent(
    modifier: Modifier,
    onClose: () -> Unit,
    deviceSettingsUpdateBottomSheetViewModel: DeviceSettingsUpdateViewModel,
    progress: Float
) {
    // Needed by `getPlaceholderText`, which takes a `Context`.
    val context = LocalContext.current
    val state = deviceSettingsUpdateBottomSheetViewModel.uiState.collectAsState()
    val stateValue = state.value
    val device = if (stateValue.state is DeviceSettingsUpdateViewModel.ViewState.Show) {
        stateValue.state.device
    } else {
        BleDeviceInformation("")
    }
    // Outside `Show` this composable emits nothing, so the fallback `device` above is never drawn.
    if (stateValue.state is DeviceSettingsUpdateViewModel.ViewState.Show) {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = FMXTheme.dimensions.sizes().cornerRadius(),
                        topEnd = FMXTheme.dimensions.sizes().cornerRadius()
                    )
                )
                .background(sheetBackgroundColor()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // `FillHeight` at a fixed 120.dp height scales the device icon to that height while
            // keeping its aspect ratio.
            Image(
                painter = painterResource(device.icon),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = FMXTheme.dimensions.spacing().imageTop())
                    .height(120.dp), contentScale = ContentScale.FillHeight
            )
            Text(
                text = device.getPlaceholderText(context),
                modifier = Modifier.padding(top = ThemeUtils.getSpacing()),
                style = FMXTheme.typography.titleLarge.copy(
                    color = deviceNameColor(),
                )
            )
            // The firmware revision is shown as-is after a literal "V: " prefix.
            Text(
                text = "V: ${device.firmwareRevision}",
                style = FMXTheme.typography.bodySmall.copy(
                    color = FMXTheme.colors.text().secondary().regular(),
                )
            )

            // The indicator and status text appear only while searching or updating.
            if (stateValue.state.progressState == UpdateBottomSheetStep.SEARCHING || stateValue.state.progressState == UpdateBottomSheetStep.UPDATING) {
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top,
                    modifier = Modifier
                        .width(262.dp)
                        .padding(top = ThemeUtils.getSpacing())
                ) {
                    // Receives the same Float that selects the status text below, so the drawn
                    // indicator and the message stay in step.
                    DotUpdatingIndicator(
                        modifier = Modifier
                            .padding(top = 7.dp, bottom = DimenResources.padding()),
                        color = readThemeValue(),
                        progress = progress
                    )

                    // Branches are checked top-down and the first match wins. For example, 1.0
                    // gives "done", 0.8 "halfway", 0.5 "installing", 0.1 "downloading", and 0 or
                    // any negative value "searching". Exactly 0.75 falls to "installing" and
                    // exactly 0.3 to "downloading", because those comparisons are strict.
                    val progressId = when {
                        progress >= 1f -> R.string.dot_onboarding_tip_connect_dot_update_done
                        progress > 0.75f -> R.string.dot_onboarding_tip_connect_dot_update_halfway
                        progress > 0.3f -> R.string.dot_onboarding_tip_connect_dot_update_installing
                        progress > 0f -> R.string.dot_onboarding_tip_connect_dot_update_downloading
                        else -> R.string.dot_onboarding_tip_connect_dot_update_searching
                    }
                    Text(
                        text = stringResource(progressId),
                        Modifier
                            .padding(bottom = DimenResources.padding())
                            .fillMaxWidth(),
                        style = FMXTheme.typography.bodySmall.copy(
                            color = FMXTheme.colors.textPrimary,
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            }

            // The `DONE` step shows a success icon and a fixed completion message.
            if (stateValue.state.progressState == UpdateBottomSheetStep.DONE) {
                Row(
                    modifier = Modifier.padding(top = BodyTextMetrics.bodyLineHeight()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_device_update_success),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                top = BodyTextMetrics.bodyFontSize(),
                                end = DimenResources.padding(),
                                bottom = BodyTextMetrics.bodyFontSize()
                            )
                            .size(FMXTheme.dimensions.sizes().iconSize())
                    )
                    Text(
                        text = stringResourceLocale(R.string.dot_settings_updates_complete),
                        style = FMXTheme.typography.bodySmall.copy(
                            color = FMXTheme.colors.textPrimary,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            // The `FAILED` step shows a failure icon and a reason-specific message.
            if (stateValue.state.progressState == UpdateBottomSheetStep.FAILED) {
                Row(
                    modifier = Modifier.padding(top = BodyTextMetrics.bodyLineHeight()),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_device_update_failure),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(
                                top = BodyTextMetrics.bodyFontSize(),
                                end = DimenResources.padding(),
                                bottom = BodyTextMetrics.bodyFontSize()
                            )
                            .size(FMXTheme.dimensions.sizes().iconSize())
                    )
                    // If no `failureReason` is set, the generic unknown-error string is used.
                    val message =
                        stateValue.state.failureReason?.errorMessageResource ?: R.string.dot_settings_updates_error_unknown
                    Text(
                        text = stringResourceLocale(message),
                        style = FMXTheme.typography.bodySmall.copy(
                            color = FMXTheme.colors.textPrimary,
                            fontWeight = FontWeight.Bold
                        )
                    )
                }
            }

            // Update action button
            if (stateValue.state.progressState == UpdateBottomSheetStep.UPDATE_AVAILABLE
                || stateValue.state.progressState == UpdateBottomSheetStep.SEARCH_FOR_UPDATES
                || stateValue.state.progressState == UpdateBottomSheetStep.FAILED
            ) {
                // Only these three steps reach this point, so the `else` branch covers `FAILED`
                // alone.
                val updateButtonMessage =
                    when (stateValue.state.progressState) {
                        UpdateBottomSheetStep.UPDATE_AVAILABLE -> stringResource(R.string.dot_settings_updates_update_now)
                        UpdateBottomSheetStep.SEARCH_FOR_UPDATES -> stringResource(R.string.dot_settings_updates_search)
                        else ->
                            if (stateValue.state.failureCount < 2)
                                // A `failureCount` of 0 or 1 offers a retry; 2 or more switches
                                // the label to troubleshooting.
                                stringResource(R.string.dot_settings_updates_retry)
                            else
                                stringResource(R.string.dot_settings_updates_troubleshooting)
                    }
                // The click handler is remembered per state object, so it is rebuilt whenever the
                // view state changes and always sees the step the label was computed from.
                FilledButtonText(
                    modifier = Modifier.padding(top = BodyTextMetrics.bodyLineHeight()),
                    text = updateButtonMessage,
                    role = ButtonRole.ActionButtonColors,
                    elevation = ButtonColors2.Action,
                    onClick = remember(stateValue.state, deviceSettingsUpdateBottomSheetViewModel) {
                        UpdateStepClickHandler(stateValue.state, deviceSettingsUpdateBottomSheetViewModel)
                    }
                )
            }

            // The secondary button is hidden only while updating. Its place is then held by a
            // spacer of the same top padding and height, so the sheet does not change size.
            if (stateValue.state.progressState != UpdateBottomSheetStep.UPDATING) {
                Box(
                    modifier = Modifier
                        .padding(top = BodyTextMetrics.bodyLineHeight())
                        .size(width = 240.dp, height = FMXTheme.dimensions.sizes().buttonHeight())
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .clickable(onClick = remember(deviceSettingsUpdateBottomSheetViewModel, onClose) {
                            // Remembered on both the view model and `onClose`, so a new `onClose`
                            // from the caller replaces the handler.
                            CloseThenInvokeAction(deviceSettingsUpdateBottomSheetViewModel, onClose)
                        }),
                    contentAlignment = Alignment.Center
                ) {
                    // When an update is available the button offers "update later"; every other
                    // step shows a plain close label.
                    val label =
                        if (stateValue.state.progressState == UpdateBottomSheetStep.UPDATE_AVAILABLE) {
                            stringResource(R.string.dot_settings_updates_update_later)
                        } else {
                            stringResource(R.string.close)
                        }

                    Text(
                        text = label,
                        style = FMXTheme.typography.labelMedium.copy(
                            color = FMXTheme.colors.textPrimary,
                            fontWeight = FontWeight.Bold
                        ),
                        textAlign = TextAlign.Center
                    )
                }
            } else {
                Spacer(
                    modifier = Modifier
                        .padding(top = BodyTextMetrics.bodyLineHeight())
                        .height(FMXTheme.dimensions.sizes().buttonHeight())
                )
            }

            // Bottom spacing is added in every step, after either the button or its placeholder.
            Spacer(modifier = Modifier.height(FMXTheme.dimensions.sizes().bottomSpacing()))
        }
    }
}
