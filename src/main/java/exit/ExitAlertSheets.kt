/*
 * Shows a modal bottom sheet that asks the user to confirm leaving, in either a standard or a
 * route-navigation variant. exitBottomSheet reads flows from MainViewModel and runs a visibility
 * effect each time showExitAlert changes. It picks navigation mode when a route is set and passes
 * one action callback down through exitAlertModalBottomSheet to exitBottomSheetContent, which
 * chooses the content. The content composables keep no state of their own. They receive the
 * don't-ask-again value as a parameter and report every user choice as an ExitAction through that
 * single callback.
 */
@file:JvmName("ExitAlertSheets")

package exit

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.window.embedding.p1

import app.checkout.SwipeAndActionLambda
import app.valsaza.ColorValsaZa
import app.valsaza.SpacingValsaZa
import app.valsaza.ThemeLongValsaZa
import app.valsaza.ThemeValsaZa
import app.ui.compose.MiscComposableLambda
import androidx.compose.ui.semantics.contentDescription
import app.ui.composables.FilledButtonText
import app.ui.dimens.LocalDimensions
import app.ui2.FMButtonTransparent
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import composables.texts.ScalingText
import language.stringResourceLocale
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.spacedByTheme

/**
 * Navigation variant: a title plus confirm and cancel buttons, wired straight to the caller's
 * callbacks. The outer column separates the title group from the button group by section spacing,
 * while the buttons sit closer together with item spacing.
 */
@Composable
fun exitAlertNavigationContent(
    modifier: Modifier,
    color: Color,
    onNavStopConfirmed: () -> Unit,
    onNavStopCancelled: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing().sectionSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Column(
            verticalArrangement = SpacingValsaZa.getThemeSpacing(currentComposer, 0, Arrangement),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResourceLocale(R.string.stop_route_question),
                color = color,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 34.sp
            )
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing().itemSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Gives the confirm button an explicit content description for accessibility services,
            // separate from its visible localized label.
            FilledButtonText(
                modifier = Modifier.semantics(properties = { contentDescription = "stop route confirmation" }),
                text = stringResourceLocale(R.string.stop_route_confirmation),
                role = ButtonRole.Primary,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = onNavStopConfirmed
            )
            // The cancel label comes from a shared composable lambda, and the 260.dp minimum width
            // keeps this button at least that wide even when its label is short.
            FMButtonTransparent(
                modifier = Modifier.defaultMinSize(minWidth = 260.dp),
                content = ComposableSingletons.cancelButtonContent as @Composable () -> Unit,
                onClick = onNavStopCancelled
            )
        }
    }
}

/**
 * Standard variant with a don't-ask-again switch. The switch is controlled: it shows the
 * dontAskAgain value it is given and only reports changes through onDontAskAgainChanged, so it
 * moves only after the caller recomposes with a new value.
 */
@Composable
fun exitAlertStandardContent(
    modifier: Modifier,
    color: Color,
    dontAskAgain: Boolean,
    onDontAskAgainChanged: (Boolean) -> Unit,
    onConfirm: () -> Unit,
    onCancel: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing().itemSpacing()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The clickable row further down remembers its ToggleInvoker keyed on both dontAskAgain
        // and the callback. A new handler is therefore built each time the value flips, so the row
        // never holds a handler created with an earlier value.
        Column(
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResourceLocale(R.string.view_alert_exit_title),
                color = color,
                fontSize = 28.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                lineHeight = 34.sp
            )
            // The whole row toggles the switch
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(100))
                    .clickable(onClick = remember(dontAskAgain, onDontAskAgainChanged) { ToggleInvoker(onDontAskAgainChanged, dontAskAgain) }::invoke)
                    .semantics(properties = {}),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The outer row is clipped with RoundedCornerShape(100), which means 100 percent
                // corners, so its click area and ripple are pill-shaped; this inner row supplies
                // the padding inside that pill.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = ThemeValsaZa.getThemeFloat(), vertical = FMXTheme.dimensions.spacing().rowPadding()),
                    horizontalArrangement = spacedByTheme(Arrangement),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Every switch color, including the disabled ones, comes from the theme's
                    // switch palette. The switch and the surrounding row report through the same
                    // onDontAskAgainChanged callback.
                    Switch(
                        checked = dontAskAgain,
                        onCheckedChange = onDontAskAgainChanged,
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = FMXTheme.colors.components().switchColors().checkedThumb.value,
                            checkedTrackColor = FMXTheme.colors.components().switchColors().checkedTrack.value,
                            uncheckedThumbColor = FMXTheme.colors.components().switchColors().uncheckedThumb.value,
                            uncheckedTrackColor = FMXTheme.colors.components().switchColors().uncheckedTrack.value,
                            disabledCheckedThumbColor = FMXTheme.colors.components().switchColors().disabledCheckedThumb.value,
                            disabledCheckedTrackColor = FMXTheme.colors.components().switchColors().disabledCheckedTrack.value,
                            disabledUncheckedThumbColor = FMXTheme.colors.components().switchColors().disabledUncheckedThumb.value,
                            disabledUncheckedTrackColor = FMXTheme.colors.components().switchColors().disabledUncheckedTrack.value
                        )
                    )
                    // The label is limited to one line and given a theme minimum font size
                    // alongside the normal label text size.
                    ScalingText(text = stringResourceLocale(R.string.common_dont_show_popup), fontWeight = FontWeight.Normal, textAlign = TextAlign.Center, lineHeight = 30.sp, minFontSize = ThemeLongValsaZa.getThemeLong(), color = color, fontSize = FMXTheme.dimensions.textSizes().label.value, maxLines = 1)
                }
            }
        }
        Column(
            verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing().itemSpacing()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The exit button is centered explicitly inside its column and simply forwards the tap
            // to onConfirm.
            FilledButtonText(
                modifier = Modifier
                    .semantics(properties = {})
                    .align(Alignment.CenterHorizontally),
                text = stringResourceLocale(R.string.action_exit),
                role = ButtonRole.ActionButtonColors,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = onConfirm
            )
            // The cancel button uses the same pill shape as the toggle row and forwards the tap to
            // onCancel.
            FMButtonTransparent(
                modifier = Modifier
                    .defaultMinSize(minWidth = 260.dp)
                    .semantics(properties = {}),
                shape = RoundedCornerShape(100),
                content = ComposableSingletons.titleContent as @Composable () -> Unit,
                onClick = onCancel
            )
        }
    }
}

/**
 * Wraps the exit content in a ModalBottomSheet styled from the theme: only the top corners are
 * rounded, with the sheet radius, and tonal elevation is zero so the container color is used
 * without tinting.
 */
@Composable
fun exitAlertModalBottomSheet(
    modifier: Modifier,
    sheetState: SheetState,
    mode: ExitMode,
    onAction: (ExitAction) -> Unit,
    dontAskAgain: Boolean
) {
    // The color is read once and used twice. ModalBottomSheet applies it as the material3 content
    // color, and the provider below also sets the androidx.compose.material LocalContentColor that
    // the content reads for its text and Switch.
    val contentColor = ColorValsaZa.getThemeColorValue()
    // Remembered on onAction so the dismiss lambda stays the same across recompositions. A swipe
    // down or a tap outside only sends DismissAction; hiding the sheet is left to whoever handles
    // that action.
    ModalBottomSheet(
        onDismissRequest = remember(onAction) { { onAction(ExitAction.DismissAction.INSTANCE) } },
        modifier = modifier,
        sheetState = sheetState,
        containerColor = FMXTheme.colors.components().bottomSheet().container(),
        contentColor = contentColor,
        tonalElevation = 0.dp,
        shape = RoundedCornerShape(
            topStart = FMXTheme.dimensions.cornerRadii().sheet(),
            topEnd = FMXTheme.dimensions.cornerRadii().sheet()
        ),
        dragHandle = ComposableSingletons.previewContent as @Composable () -> Unit,
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) }
    ) {
        CompositionLocalProvider(LocalContentColor provides contentColor) {
            exitBottomSheetContent(
                mode = mode,
                onAction = onAction,
                dontAskAgain = dontAskAgain
            )
        }
    }
}

/**
 * Entry point: gathers the view model state, drives sheet visibility and builds the action
 * callback.
 */
@Composable
fun exitBottomSheet(
    modifier: Modifier = Modifier,
    mainViewModel: MainViewModel
) {
    // The LaunchedEffect below restarts each time this collected value changes.
    val showExitAlert by mainViewModel.showExitAlert.collectAsState()
    // Held with rememberSaveable, so this Boolean state survives configuration changes.
    val dontAskAgain = rememberSaveable(init = remember { p1(3) }) as MutableState<Boolean>

    val coroutineScope = rememberCoroutineScope()
    // With skipPartiallyExpanded set, the sheet is either fully expanded or hidden, never
    // half-open.
    val exitModalSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

    val optInExitAlert by mainViewModel.optInExitAlert.collectAsStateWithLifecycle()

    // Keyed on showExitAlert: each change cancels the running effect and starts a new one with the
    // latest value, the sheet state and the saved flag.
    LaunchedEffect(showExitAlert) {
        ExitSheetVisibilityEffect(
            coroutineScope = coroutineScope,
            showState = showExitAlert,
            sheetState = exitModalSheetState,
            dontAskAgain = dontAskAgain
        )
    }

    // The sheet is only composed while the saved visibility flag is set
    if (dontAskAgain.value) {
        // This shadows the saved state above with a plain Boolean, the inverse of optInExitAlert.
        // For example, if optInExitAlert is true, the switch is shown off.
        val dontAskAgain = !optInExitAlert
        // The route is read during composition; a non-null route selects the navigation variant,
        // and null selects the standard one.
        val mode = if (mainViewModel.navigationRoute.value != null) {
            ExitMode.NavigationMode.INSTANCE
        } else {
            ExitMode.StandardMode.INSTANCE
        }
        // Remembered on the view model and coroutine scope, so onAction keeps the same instance
        // across recompositions. This keeps the remember(onAction) wrappers further down from
        // being rebuilt.
        val onAction = remember(mainViewModel, coroutineScope) { SwipeAndActionLambda(1, mainViewModel, coroutineScope) as (ExitAction) -> Unit }
        exitAlertModalBottomSheet(
            modifier = modifier,
            sheetState = exitModalSheetState,
            mode = mode,
            onAction = onAction,
            dontAskAgain = dontAskAgain
        )
    }
}

/**
 * Pads the sheet body from the current LocalDimensions and chooses the content for the two modes,
 * adapting each content's callbacks into ExitAction values.
 */
@Composable
fun exitBottomSheetContent(
    modifier: Modifier = Modifier,
    mode: ExitMode,
    onAction: (ExitAction) -> Unit,
    dontAskAgain: Boolean
) {
    val dimensions = LocalDimensions.current
    Column(
        modifier = modifier.padding(
            horizontal = dimensions.spacing().itemSpacing(),
            vertical = dimensions.spacing().sectionSpacing()
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        when (mode) {
            is ExitMode.StandardMode -> {
                // A switch change becomes DontShowAgainAction(checked), and confirm becomes
                // CloseAppAction. Each wrapper is remembered on onAction, so it changes only when
                // onAction does.
                exitAlertStandardContent(
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalContentColor.current,
                    dontAskAgain = dontAskAgain,
                    onDontAskAgainChanged = remember(onAction) { { checked: Boolean -> onAction(ExitAction.DontShowAgainAction(checked)) } },
                    onConfirm = remember(onAction) { { onAction(ExitAction.CloseAppAction.INSTANCE) } },
                    onCancel = remember(onAction) { DismissInvoker(onAction) }::invoke
                )
            }
            is ExitMode.NavigationMode -> {
                // Confirm and cancel are bound to invoker objects remembered on onAction, so they
                // are rebuilt only when onAction changes.
                exitAlertNavigationContent(
                    modifier = Modifier.fillMaxWidth(),
                    color = LocalContentColor.current,
                    onNavStopConfirmed = remember(onAction) { ActionInvoker(onAction, 0) }::invoke,
                    onNavStopCancelled = remember(onAction) { DismissActionInvoker(onAction, 0) }::invoke
                )
            }
        }
    }
}
