package app.about

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.r3_2
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.m0_2
import androidx.compose.material3.p0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.work.impl.utils.l_2
import androidx.work.impl.utils.m
import app.car.parking.AppFlags
import app.parking.ui.ActionRouter
import app.parking.ui.SideEffectAction
import app.startup.AppStartupFunction
import app.ui.composables3.styledTextItem
import autostart.MultiPurposeStateSetter
import autostart.StateUpdater
import modifiers.SectionModifiers
import nl.talririx.parking.domain.bus.BusAction
import onboarding.ToggleStateAction
import settings.ElbeNiaCallback
import theme3.AppTheme
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import theme3.FMXTheme
import androidx.compose.foundation.layout.padding
import app.ui.compose3.roundedClip

class AboutAndroidAutoScreenContent(
    val context: Context
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {

        // The Box fills the whole screen and paints the surface colour, so the area below a short
        // list gets the same background as the list.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface().background()),
            contentAlignment = Alignment.TopStart
        ) {
            // The scroll state is remembered, so the scroll position survives recomposition. The
            // background is applied again here so the scrolled content carries its own surface
            // colour.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(FMXTheme.dimensions.spacing.medium).background(AppTheme.colors.surface().background()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The escapes are UTF-16 surrogate pairs joined by a zero-width joiner. Each pair
                // must stay whole, or the text renders as broken characters.
                Text(
                    text = "For developers only \uD83D\uDC68\u200D\uD83D\uDCBB \uD83E\uDD84 \uD83D\uDE99 \uD83D\uDCA8",
                    color = FMXTheme.colors.textSecondary,
                )

                // -- Map
                // ------------------
                headerItem(Modifier, text = "Map")

                // The modifier from SectionModifiers.roundedClip comes before background, so the
                // background is drawn inside whatever shape that modifier sets. Swapping the order
                // would paint the background outside that shape.
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The flag is read only once, when this item first enters composition. A
                    // change to AppFlags made elsewhere while the screen is shown is not picked up
                    // until the screen is composed anew. The switch shows the state's value, and
                    // the callback gets the same state object, so both refer to one value.
                    val enableMapZoomButtonsState =
                        remember { mutableStateOf(AppFlags.enableMapZoomButtons) }

                    // The label is the flag's exact property name. Keep the two in step if the
                    // flag is renamed.
                    switchItemWithColors(
                        mainLabelText = "enableMapZoomButtons",
                        switchState = enableMapZoomButtonsState.value,
                        onSwitchCheckedChange = MultiPurposeStateSetter(
                            state = enableMapZoomButtonsState,
                            1
                        )
                    )

                    val enableDebugMapTextState = remember {
                        mutableStateOf(AppFlags.enableMapDebugText)
                    }

                    switchItemWithColors(
                        mainLabelText = "enableMapDebugText",
                        switchState = enableDebugMapTextState.value,
                        onSwitchCheckedChange = m(enableDebugMapTextState, 1)
                    )

                    val enableMapWithContentTemplatesState = remember {
                        mutableStateOf(AppFlags.enableMapWithContentTemplates)
                    }

                    switchItemWithColors(
                        mainLabelText = "enableMapWithContentTemplates",
                        switchState = enableMapWithContentTemplatesState.value,
                        onSwitchCheckedChange = ElbeNiaCallback(
                            state = enableMapWithContentTemplatesState,
                            1
                        )
                    )
                }

                // Section spacing goes between groups, while items inside a group use the list
                // item spacing instead.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Nav trip info
                // ------------------
                headerItem(Modifier, text = "Nav trip info")

                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    val enableLaneGuidanceState =
                        remember { mutableStateOf(AppFlags.enableLaneGuidanceJunctionImage) }

                    switchItemWithColors(
                        mainLabelText = "enableLaneGuidanceJunctionImage",
                        switchState = enableLaneGuidanceState.value,
                        onSwitchCheckedChange = m0_2(enableLaneGuidanceState, 1)
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Alert settings
                // ------------------
                headerItem(Modifier, text = "Alert settings")

                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Unlike most switches here, this callback and the next one are built from the
                    // state alone, with no integer argument.
                    val enableRating1State =
                        remember { mutableStateOf(AppFlags.enableRatings) }

                    switchItemWithColors(
                        mainLabelText = "enableRatings 1 (Beoordelen)",
                        switchState = enableRating1State.value,
                        onSwitchCheckedChange = GetIncidentsByIdsBody(
                            state = enableRating1State
                        )
                    )
                    val enableAlerts1State =
                        remember { mutableStateOf(AppFlags.enableAlerts) }

                    switchItemWithColors(
                        mainLabelText = "enableAlerts 1 (Meldingen)",
                        switchState = enableAlerts1State.value,
                        onSwitchCheckedChange = ActivateDeviceDirections(
                            state = enableAlerts1State
                        )
                    )
                    val enableAlert2State =
                        remember { mutableStateOf(AppFlags.enableAlertsForRating) }

                    switchItemWithColors(
                        mainLabelText = "enableAlertsForRating (Beoordelen)",
                        switchState = enableAlert2State.value,
                        onSwitchCheckedChange = p0_2(enableAlert2State, 1)
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Alerts Testing
                // ------------------
                headerItem(Modifier, text = "Alerts Testing")
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Keyed on context, so the action is rebuilt if a different Context is passed
                    // in. Without the key it would keep the first Context it was given.
                    val showAlert01Action = remember(context) {
                        AppStartupFunction(context, 4)
                    }

                    styledTextItem(
                        textLabelText = "Test Alert 1 (MapScreen only)",
                        leadingContent = AppTopCard.testAlert1Content,
                        onClick = showAlert01Action
                    )
                    // No key is needed because nothing from the screen goes into this action. It
                    // is created once and reused on every recomposition.
                    val showAlert02Action = remember {
                        BusAction(1)
                    }

                    styledTextItem(
                        textLabelText = "Test Alert 2 (MapScreen only)",
                        leadingContent = AppTopCard.testAlert2Content,
                        onClick = showAlert02Action
                    )
                    // Remembered so the click handler keeps the same identity across
                    // recompositions instead of being rebuilt on each one.
                    val showDataWarningAction = remember { ShowDataWarningAlert() }

                    styledTextItem(
                        textLabelText = "Test Alert 3 - Data warning (MapScreen only)",
                        leadingContent = AppTopCard.dataWarningContent,
                        onClick = showDataWarningAction
                    )

                    // Remembered with no key, so the same instance serves every click while the
                    // screen stays composed.
                    val carToastAction = remember {
                        BottomShadowUpdateScope()
                    }

                    styledTextItem(
                        textLabelText = "Test Car Toast",
                        leadingContent = AppTopCard.carToastContent,
                        onClick = carToastAction
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Notification testing
                // ------------------
                headerItem(Modifier, text = "Notification testing")
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Keyed on context for the same reason as the alert action above.
                    val showNotification01Action = remember(context) {
                        ActionRouter(context, 4)
                    }

                    styledTextItem(
                        textLabelText = "Test Navigation Notification",
                        leadingContent = AppTopCard.navigationNotificationContent,
                        onClick = showNotification01Action
                    )
                    // The integer passed here differs from the one passed to the previous action.
                    // Each call site keeps its own value.
                    val showNotification02Action = remember(context) {
                        SideEffectAction(context, 3)
                    }

                    styledTextItem(
                        textLabelText = "Test Signal Notification",
                        leadingContent = AppTopCard.signalNotificationContent,
                        onClick = showNotification02Action
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Matrix signs
                // ------------------
                headerItem(Modifier, text = "Matrixborden")
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each matrix-sign flag gets its own remembered state, so toggling one switch
                    // recomposes with its own value only.
                    val enableMatrixSignsState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsInMap) }

                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsInMap",
                        switchState = enableMatrixSignsState.value,
                        onSwitchCheckedChange = StateUpdater(
                            state = enableMatrixSignsState,
                            1
                        )
                    )
                    val enableMatrixSignsFakesState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsFakes) }

                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsFakes",
                        switchState = enableMatrixSignsFakesState.value,
                        onSwitchCheckedChange = r3_2(
                            state = enableMatrixSignsFakesState,
                            3
                        )
                    )
                    val enableMatrixSignsHideAllGreenState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsHideAllGreen) }

                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsHideAllGreen",
                        switchState = enableMatrixSignsHideAllGreenState.value,
                        onSwitchCheckedChange = l_2(enableMatrixSignsHideAllGreenState, 2)
                    )
                    val enableMatrixSignsLargeState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsLarge) }

                    // The "1.25 x size" in the label is display text only. The switch itself holds
                    // just a boolean.
                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsLarge (1.25 x size)",
                        switchState = enableMatrixSignsLargeState.value,
                        onSwitchCheckedChange = ToggleStateAction(
                            state = enableMatrixSignsLargeState,
                            1
                        )
                    )
                }

                // Bottom spacing rather than section spacing, so the last group is not flush with
                // the end of the scrollable area.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().bottom()))
            }
        }
    }
}
