/*
 * Builds a developer Compose screen of flag switches and test buttons for the car app side.
 * AboutAndroidAutoScreenContent is itself a composable function value: calling it lays out a
 * full-size Box that holds one scrollable Column, split into headed groups with section spacers
 * between them. Each switch mirrors one AppFlags property in a remembered MutableState that is
 * read from the flag only when the switch first enters composition. Most switch callbacks then
 * write both the state and the flag. Test buttons run remembered action objects, or the two
 * private helpers at the end, which post sample notifications only while a car app session is
 * live.
 */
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
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.car.parking.AppFlags
import nl.talririx.services.car.BaseCarAppService
import nl.talririx.services.car.util.CarTripInfoUtil
import app.notification4.AppNotificationService
import app.settings5.createSpeedTrapBuilder
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import app.startup.AppStartupFunction
import app.ui.composables3.styledTextItem
import autostart.MultiPurposeStateSetter
import autostart.StateUpdater
import nl.talririx.parking.domain.bus.BusAction
import onboarding.ToggleStateAction
import settings.ElbeNiaCallback
import theme3.AppTheme
import ui.listitem.headerItem
import ui.listitem.switchItemWithColors
import theme3.FMXTheme
import androidx.compose.foundation.layout.padding
import app.ui.compose3.roundedClip
import app.settings.navigation.asContent

class AboutAndroidAutoScreenContent(
    val context: Context
) : @Composable () -> Unit {

    /**
     * All state lives in remember slots of this call, so if the screen leaves composition and
     * comes back, every switch reads its flag from AppFlags again. A flag changed elsewhere while
     * the screen stays composed is not shown until then.
     */
    @Composable
    override fun invoke() {

        // The Box fills the space it is given and paints the surface colour, so the background
        // still covers the whole area when the list is shorter than the screen.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(AppTheme.colors.surface().background().regular()),
            contentAlignment = Alignment.TopStart
        ) {
            // The modifier order matters: verticalScroll comes before padding, so the padding sits
            // inside the scrolled content and scrolls with it. The background comes last and fills
            // only the padded inner area.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()).padding(FMXTheme.dimensions.spacing.medium).background(AppTheme.colors.surface().background().regular()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Caption above the first group, drawn in the secondary text colour.
                Text(
                    text = "For developers only \uD83D\uDC68\u200D\uD83D\uDCBB \uD83E\uDD84 \uD83D\uDE99 \uD83D\uDCA8",
                    color = FMXTheme.colors.textSecondary,
                )

                // -- Map
                // ------------------
                headerItem(Modifier, text = "Map")

                // Every group uses this same column pattern. roundedClip comes before background,
                // so the background corners follow the clip, and items are spaced by the list item
                // spacing.
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background().regular()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // With no key, remember reads AppFlags only on first composition. Later
                    // recompositions keep whatever value the switch last set.
                    val enableMapZoomButtonsState =
                        remember { mutableStateOf(AppFlags.enableMapZoomButtons) }

                    // Unlike the lambda switches, this callback is a MultiPurposeStateSetter
                    // object built from the state and the argument 1. The cast to
                    // MutableState<Any?> is unchecked and compiles because generic types are
                    // erased at runtime.
                    switchItemWithColors(
                        mainLabelText = "enableMapZoomButtons",
                        switchState = enableMapZoomButtonsState.value,
                        onSwitchCheckedChange = MultiPurposeStateSetter(
                            state = enableMapZoomButtonsState as MutableState<Any?>,
                            1
                        )
                    )

                    val enableDebugMapTextState = remember {
                        mutableStateOf(AppFlags.enableMapDebugText)
                    }

                    // Writing the state recomposes this switch. Writing AppFlags is what carries
                    // the choice beyond this screen. Switches that drop either write would either
                    // not redraw or not take effect.
                    switchItemWithColors(
                        mainLabelText = "enableMapDebugText",
                        switchState = enableDebugMapTextState.value,
                        onSwitchCheckedChange = { enableDebugMapTextState.value = it; AppFlags.enableMapDebugText = it }
                    )

                    val enableMapWithContentTemplatesState = remember {
                        mutableStateOf(AppFlags.enableMapWithContentTemplates)
                    }

                    // The callback is an ElbeNiaCallback built from the state and 1. No AppFlags
                    // write appears at this call site.
                    switchItemWithColors(
                        mainLabelText = "enableMapWithContentTemplates",
                        switchState = enableMapWithContentTemplatesState.value,
                        onSwitchCheckedChange = ElbeNiaCallback(
                            enableMapWithContentTemplatesState,
                            1
                        )
                    )
                }

                // Section spacing separates groups. The last spacer in the column uses the bottom
                // spacing instead.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Nav trip info
                // ------------------
                headerItem(Modifier, text = "Nav trip info")

                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background().regular()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Same state-plus-flag pattern, for the single switch in this group.
                    val enableLaneGuidanceState =
                        remember { mutableStateOf(AppFlags.enableLaneGuidanceJunctionImage) }

                    switchItemWithColors(
                        mainLabelText = "enableLaneGuidanceJunctionImage",
                        switchState = enableLaneGuidanceState.value,
                        onSwitchCheckedChange = { enableLaneGuidanceState.value = it; AppFlags.enableLaneGuidanceJunctionImage = it }
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Alert settings
                // ------------------
                headerItem(Modifier, text = "Alert settings")

                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background().regular()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // These are three separate flags with separate states. Toggling one switch
                    // here never changes the other two.
                    val enableRating1State =
                        remember { mutableStateOf(AppFlags.enableRatings) }

                    switchItemWithColors(
                        mainLabelText = "enableRatings 1 (Beoordelen)",
                        switchState = enableRating1State.value,
                        onSwitchCheckedChange = { checked: Boolean ->
                            enableRating1State.value = checked; AppFlags.enableRatings = checked
                        }
                    )
                    val enableAlerts1State =
                        remember { mutableStateOf(AppFlags.enableAlerts) }

                    switchItemWithColors(
                        mainLabelText = "enableAlerts 1 (Meldingen)",
                        switchState = enableAlerts1State.value,
                        onSwitchCheckedChange = { checked: Boolean ->
                            enableAlerts1State.value = checked; AppFlags.enableAlerts = checked
                        }
                    )
                    val enableAlert2State =
                        remember { mutableStateOf(AppFlags.enableAlertsForRating) }

                    switchItemWithColors(
                        mainLabelText = "enableAlertsForRating (Beoordelen)",
                        switchState = enableAlert2State.value,
                        onSwitchCheckedChange = { enableAlert2State.value = it; AppFlags.enableAlertsForRating = it }
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Alerts Testing
                // ------------------
                headerItem(Modifier, text = "Alerts Testing")
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background().regular()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Keyed on context, so the AppStartupFunction is built once per context rather
                    // than on every recomposition. The click only invokes the stored object.
                    val showAlert01Action = remember(context) {
                        AppStartupFunction(context, 4)
                    }

                    styledTextItem(
                        text = "Test Alert 1 (MapScreen only)",
                        leading = AndroidAutoLambdas.headerLambda.asContent<@Composable RowScope.() -> Unit>(),
                        onClick = { showAlert01Action.invoke() }
                    )
                    // remember without a key keeps this one BusAction across recompositions. Every
                    // tap invokes the same instance.
                    val showAlert02Action = remember {
                        BusAction(1)
                    }

                    styledTextItem(
                        text = "Test Alert 2 (MapScreen only)",
                        leading = AndroidAutoLambdas.footerLambda.asContent<@Composable RowScope.() -> Unit>(),
                        onClick = { showAlert02Action.invoke() }
                    )
                    // The instance itself is passed as onClick below, so its type must fit the
                    // click callback directly, with no wrapping lambda.
                    val showDataWarningAction = remember { ShowDataWarningAlert() }

                    styledTextItem(
                        text = "Test Alert 3 - Data warning (MapScreen only)",
                        leading = AndroidAutoLambdas.dividerLambda.asContent<@Composable RowScope.() -> Unit>(),
                        onClick = showDataWarningAction
                    )

                    // Kept across recompositions like the other actions. The click lambda calls
                    // its invoke.
                    val carToastAction = remember {
                        CarToastAction()
                    }

                    styledTextItem(
                        text = "Test Car Toast",
                        leading = AndroidAutoLambdas.rowLambda.asContent<@Composable RowScope.() -> Unit>(),
                        onClick = { carToastAction.invoke() }
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Notification testing
                // ------------------
                headerItem(Modifier, text = "Notification testing")
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background().regular()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    // The outer braces are remember's calculation, and the inner braces are the
                    // stored value: a lambda that captures context. It is rebuilt only if a
                    // different context is passed.
                    val showNotification01Action = remember(context) {
                        { showDestinationReachedTestNotification(context) }
                    }

                    styledTextItem(
                        text = "Test Navigation Notification",
                        leading = AndroidAutoLambdas.toggleLambda.asContent<@Composable RowScope.() -> Unit>(),
                        onClick = { showNotification01Action.invoke() }
                    )
                    // Posts a sample speed-trap notification while a car session is live.
                    val showNotification02Action = remember(context) {
                        { showSpeedTrapTestNotification(context) }
                    }

                    // The label names a signal notification, but the stored lambda runs the
                    // speed-trap helper below.
                    styledTextItem(
                        text = "Test Signal Notification",
                        leading = AndroidAutoLambdas.buttonLambda.asContent<@Composable RowScope.() -> Unit>(),
                        onClick = { showNotification02Action.invoke() }
                    )
                }

                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().section()))

                // -- Matrix signs
                // ------------------
                headerItem(Modifier, text = "Matrixborden")
                // Four independent map-display flags. Each switch writes only its own state and
                // its own AppFlags property.
                Column(
                    modifier = Modifier.roundedClip()
                        .background(AppTheme.colors.surface().background().regular()),
                    verticalArrangement = Arrangement.spacedBy(AppTheme.dimensions.list().itemSpacing()),
                    horizontalAlignment = Alignment.Start
                ) {
                    val enableMatrixSignsState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsInMap) }

                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsInMap",
                        switchState = enableMatrixSignsState.value,
                        onSwitchCheckedChange = { checked: Boolean ->
                            enableMatrixSignsState.value = checked
                            AppFlags.enableMatrixSignsInMap = checked
                        }
                    )
                    val enableMatrixSignsFakesState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsFakes) }

                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsFakes",
                        switchState = enableMatrixSignsFakesState.value,
                        onSwitchCheckedChange = { checked: Boolean ->
                            enableMatrixSignsFakesState.value = checked
                            AppFlags.enableMatrixSignsFakes = checked
                        }
                    )
                    val enableMatrixSignsHideAllGreenState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsHideAllGreen) }

                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsHideAllGreen",
                        switchState = enableMatrixSignsHideAllGreenState.value,
                        onSwitchCheckedChange = { enableMatrixSignsHideAllGreenState.value = it; AppFlags.enableMatrixSignsHideAllGreen = it }
                    )
                    val enableMatrixSignsLargeState =
                        remember { mutableStateOf(AppFlags.enableMatrixSignsLarge) }

                    // The size factor appears only in the label text. This screen does nothing
                    // with it beyond toggling the flag.
                    switchItemWithColors(
                        mainLabelText = "enableMatrixSignsLarge (1.25 x size)",
                        switchState = enableMatrixSignsLargeState.value,
                        onSwitchCheckedChange = { checked: Boolean ->
                            enableMatrixSignsLargeState.value = checked
                            AppFlags.enableMatrixSignsLarge = checked
                        }
                    )
                }

                // Bottom spacing at the end of the column, so the last group does not sit flush
                // against the edge when scrolled to the end.
                Spacer(modifier = Modifier.height(AppTheme.dimensions.spacing().bottom()))
            }
        }
    }
}

/**
 * The destination-reached notification of the Android Auto test list. Only shown while a car app
 * session is live (its car context is set); otherwise this does nothing.
 */
private fun showDestinationReachedTestNotification(context: Context) {
    if (BaseCarAppService.activeCarContext != null) {
        // Runs on the click, so on the main thread. It passes a fixed location label and true, and
        // returns nothing to the screen.
        CarTripInfoUtil.showDestinationReachedNotification(context, "Test location", true)
    }
}

/**
 * A sample speed-trap notification for the Android Auto test list, posted only while a car app
 * session is live. The values and the rating source id are fixed samples.
 */
private fun showSpeedTrapTestNotification(context: Context) {
    if (BaseCarAppService.activeCarContext != null) {
        val speedTrap =
            SpeedTrap().apply {
                road = "A12"
                city = "Veenendaal"
                hectometer = 420.0f
            }
        // The builder receives the context, the sample and two fixed arguments. Its result is
        // posted straight away, with no check on what was built.
        val speedTrapNotification = createSpeedTrapBuilder(context, speedTrap, 42069, true)
        // The service is fetched through getInstance(context) on each call rather than held by
        // this screen. notifyWithNextRequestCode is the only posting call made here.
        AppNotificationService.getInstance(context).notifyWithNextRequestCode(speedTrapNotification)
    }
}
