/*
 * Builds the composable lambdas that an activity sets as its content. The main content collects
 * paymentFlow as State: a non-null value shows an alert and null hides it. An SmsReader passes
 * each received code to the payment view model. The update dialog builds DialogProperties(false,
 * false, false), so dismissOnBackPress is false and the dialog is passed isCloseable = false. Its
 * dismiss and confirm lambdas are kept with remember, and the confirm lambda is rebuilt only when
 * the activity or URI changes.
 */
package app.norsavex.ui

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.DialogProperties
import app.animation.AlertTransitions
import resources.localizedStringResource


import app.composables.SmsReader
import theme3.AppTheme
import app.ui.compose3.horizontalScreenPadding
import app.ui.compose3.screenBackgroundColor
import norsavex.ui.NorsavexScreen
import ui.dialogs.AppDialog
import app.update.OpenUpdateLambda
import app.update.UpdateDialogLambda
import nl.talririx.controllers.activities.base.BaseActivity
import nl.talririx.features.common4411.norsavex.NorsavexActivity
import nl.talririx.fmcore.models.enums.AlertSignalTypes
import rge.tech.usuarios.R

// Content of the norsavex activity: the norsavex screen with alerts shown at the bottom.
internal fun norsavexActivityContent(
    activity: NorsavexActivity,
    screenFlag: State<Boolean>,
): @Composable () -> Unit = {
    val alert = activity.norsavexViewModel.paymentFlow.collectAsState()
    Box(modifier = Modifier.background(screenBackgroundColor()).fillMaxSize()) {
        // screenFlag.value is read inside the composable, so a change to that State recomposes the
        // screen. The deeplink flag comes from whether the activity's intent carries the deeplink
        // payment extra. The finish callback is remembered per activity, so NorsavexScreen gets
        // the same lambda instance on every recomposition.
        NorsavexScreen(
            Modifier,
            activity.norsavexViewModel,
            activity.paymentViewModel,
            activity.paymentResultViewModel,
            activity.deeplinkViewModel,
            activity.onboardingViewModel,
            screenFlag.value,
            activity.intent.hasExtra("extraDeeplinkPayment"),
            remember(activity) { { activity.finish() } },
        )
        // The bottom inset comes from the current theme's dimensions, so it follows whatever theme
        // is active.
        val bottomSpacing = AppTheme.current().dimensions.sizes().bottomSpacing()
        // This is drawn after NorsavexScreen in the same Box, so alerts overlay the screen at the
        // bottom, inset by the screen padding and bottom spacing.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(
                    start = horizontalScreenPadding(),
                    end = horizontalScreenPadding(),
                    bottom = bottomSpacing,
                )
        ) {
            // The alert animates in as soon as paymentFlow emits a non-null value and animates out
            // when it returns to null. The shown content reads the same State through
            // alertVisibilityContent.
            AnimatedVisibility(
                visible = alert.value != null,
                enter = AlertTransitions.enter(),
                exit = AlertTransitions.exit(),
                content = alertVisibilityContent(alert),
            )
        }
    }
    val context = LocalContext.current
    SmsReader(context, 0, remember(activity) { { code: String -> activity.paymentViewModel.setCode(code) } })
}

// Content of the dialog that asks the user to update a deprecated app version.
internal fun deprecatedVersionDialogContent(
    activity: BaseActivity,
    uri: Uri,
): @Composable () -> Unit = {
    val title = stringResource(R.string.app_update_dialog_title)
    val description = localizedStringResource(R.string.app_update_dialog_description)
    val confirmText = localizedStringResource(R.string.common_update_now)
    val properties = DialogProperties(false, false, false)
    AppDialog(
        title = title,
        description = description,
        icon = R.drawable.ic_app_update,
        onDismiss = remember { UpdateDialogLambda(0) },
        onConfirm = remember(activity, uri) { OpenUpdateLambda(activity, uri) },
        confirmText = confirmText,
        confirmIcon = R.drawable.ic_open_in_new,
        isCloseable = properties.dismissOnBackPress,
    )
}
