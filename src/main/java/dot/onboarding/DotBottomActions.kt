/*
 * Renders the bottom action area of the onboarding flow for one DotOnboardingState, choosing which
 * buttons or tip text appear and what each one does. The caller passes the current state and two
 * callbacks. Most buttons forward to primaryActionButton, and a few forward to
 * secondaryActionClick. The rest open system settings or request permissions directly through the
 * composition's Context. The only value remembered across recompositions is the permission state
 * in the Bluetooth-permission branch, so the content is driven by the state argument.
 */
package dot.onboarding

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.style.TextAlign
import app.ui.composables.FilledButtonText
import app.ui.composables.TextButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import language.stringResourceLocale
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.dimens.LocalDimensions
import app.ui.compose3.getSpacing
import rge.tech.usuarios.R
import app.animation2.DotOnboardingState
import theme3.AppTheme

/**
 * Both opt-ins are required because testTagsAsResourceId and Accompanist's permission state API
 * are marked experimental.
 */
@OptIn(ExperimentalComposeUiApi::class, ExperimentalPermissionsApi::class)
@Composable
fun DotBottomActions(
    dotOnboardingState: DotOnboardingState,
    primaryActionButton: () -> Unit,
    secondaryActionClick: () -> Unit
) {
    // Click lambdas capture this Context to start settings activities, so it is read once here in
    // composition rather than inside the callbacks.
    val context = LocalContext.current
    // Used below to build a "package:" URI so the settings screen opens on this app's own details
    // page.
    val packageName = context.packageName
    // The column itself aligns children to Start, but every button overrides this with
    // align(CenterHorizontally). The update tip text is the only child left at the column's start.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = getSpacing())
    ) {

        // Each listed state picks its own layout, and any state not named falls through to the
        // else branch. On every button, testTagsAsResourceId makes test tags visible as resource
        // IDs to UI automation tools.
        when (dotOnboardingState) {
            // This state shows no primary button, only a tertiary text button wired straight to
            // secondaryActionClick.
            DotOnboardingState.CONNECT_DOT_ACTIVATE -> {
                TextButton(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    role = ButtonRole.Tertiary,
                    size = ButtonColors2.Compact,
                    onClick = secondaryActionClick
                ) { Text(stringResourceLocale(R.string.dot_onboarding_bottom_actions_activate)) }
            }
            // This state deliberately renders nothing, leaving an empty padded column.
            DotOnboardingState.PERMISSION_AUTOMATIC_STARTUP -> {}
            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_PERMISSION -> {
                // The requested set depends on the API level. Android 12 (S) and newer use the
                // runtime BLUETOOTH_SCAN and BLUETOOTH_CONNECT permissions, while older versions
                // request fine location instead. The state is remembered, so statuses update after
                // a request without rebuilding the list.
                val permissions = rememberMultiplePermissionsState(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                        listOf(
                            Manifest.permission.BLUETOOTH_SCAN,
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    } else {
                        listOf(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                )
                // True when at least one listed permission is Denied with shouldShowRationale set.
                // For example, if the user declined once, the flag is true and the button re-shows
                // the system dialog. If no permission reports a rationale, the button opens the
                // app settings instead. The value is recomputed whenever a status change
                // recomposes this branch.
                val shouldShowRationale = permissions.permissions.any {
                    val status = it.status
                    status is PermissionStatus.Denied && status.shouldShowRationale
                }

                FilledButtonText(
                    modifier = Modifier
                        .padding(bottom = LocalDimensions.current.spacing.small)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    text = stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_give_permission),
                    size = ButtonSize.Regular,
                    elevation = ButtonColors2.ActionButtonElevation,
                    onClick = {
                        // Ask again while the system still shows the dialog, otherwise send the user to the app settings
                        if (shouldShowRationale) {
                            // Shows one system request covering every permission in the list, and
                            // the remembered state updates with the result.
                            permissions.launchMultiplePermissionRequest()
                        } else {
                            // Opens this app's details page in system settings, where permissions
                            // can be granted manually. Nothing here observes the outcome.
                            context.startActivity(
                                Intent(
                                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", packageName, null)
                                )
                            )
                        }
                    }
                )
                // This secondary action opens the system Bluetooth settings directly instead of
                // calling a callback.
                TextButton(
                    modifier = Modifier
                        .padding(bottom = LocalDimensions.current.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    role = ButtonRole.Tertiary,
                    size = ButtonColors2.Compact,
                    onClick = { context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
                ) { Text(stringResourceLocale(R.string.dot_onboarding_bottom_actions_retry_via_sounds)) }
            }
            // These six failure and no-result states share one layout: a retry button that calls
            // primaryActionButton, plus a link to the system Bluetooth settings.
            DotOnboardingState.CONNECT_DOT_FAILURE,
            DotOnboardingState.CONNECT_DOT_FAILURE_BLUETOOTH_OFF,
            DotOnboardingState.CONNECT_DOT_UPDATE_FAILED,
            DotOnboardingState.CONNECT_DOT_UPDATE_FAILED_LOW_BATTERY,
            DotOnboardingState.CONNECT_DOT_NO_DEVICES_FOUND,
            DotOnboardingState.CONNECT_MULTIPLE_DEVICES_FOUND -> {
                FilledButtonText(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    size = ButtonSize.Regular,
                    elevation = ButtonColors2.ActionButtonElevation,
                    onClick = { primaryActionButton() },
                    text = stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_try_again)
                )
                TextButton(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    role = ButtonRole.Tertiary,
                    size = ButtonColors2.Compact,
                    onClick = { context.startActivity(Intent(Settings.ACTION_BLUETOOTH_SETTINGS)) }
                ) { Text(stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_connection_issues)) }
            }
            // These four states share one compact button that calls primaryActionButton. Within
            // this branch, the label condition is true only for WARN_AND_EVALUATE_OTHER_SOUNDS,
            // which gets the continue-to-warn-and-evaluate label. The three REPORT states all get
            // the skip label.
            DotOnboardingState.WARN_AND_EVALUATE_OTHER_SOUNDS,
            DotOnboardingState.REPORT_SPEEDTRAP_SELECTED,
            DotOnboardingState.REPORT_DANGER_SELECTED,
            DotOnboardingState.REPORT_BEFORE -> FilledButtonText(
                modifier = Modifier
                    .padding(bottom = AppTheme.dimensions.spacing.medium)
                    .semantics { testTagsAsResourceId = true }
                    .align(Alignment.CenterHorizontally),
                size = ButtonSize.Compact,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = { primaryActionButton() },
                text = stringResourceLocale(if (dotOnboardingState != DotOnboardingState.REPORT_BEFORE && dotOnboardingState != DotOnboardingState.REPORT_SPEEDTRAP_SELECTED && dotOnboardingState != DotOnboardingState.REPORT_DANGER_SELECTED) R.string.dot_onboarding_bottom_actions_btn_continue_to_warn_and_evaluate else R.string.dot_onboarding_bottom_actions_btn_skip)
            )

            // While the update runs, only a tip text is shown and no button is offered, so the
            // user cannot advance from this state here.
            DotOnboardingState.CONNECT_DOT_UPDATE -> {
                Text(
                    text = stringResourceLocale(R.string.dot_onboarding_bottom_actions_tip_leave_app_open),
                    modifier = Modifier.padding(bottom = AppTheme.dimensions.spacing.medium),
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyMedium,
                    color = AppTheme.colors.content.text.body
                )
            }
            // The connected state offers a single primary button that hands control back to the
            // caller through primaryActionButton.
            DotOnboardingState.CONNECT_DOT_CONNECTED -> {
                FilledButtonText(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    size = ButtonSize.Regular,
                    elevation = ButtonColors2.ActionButtonElevation,
                    onClick = { primaryActionButton() },
                    text = stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_get_to_work)
                )
            }
            // This state has two actions: a primary button that calls primaryActionButton and a
            // secondary text button that calls secondaryActionClick.
            DotOnboardingState.CONNECT_READY_TO_GO -> {
                FilledButtonText(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    size = ButtonSize.Regular,
                    elevation = ButtonColors2.ActionButtonElevation,
                    onClick = { primaryActionButton() },
                    text = stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_how_it_works)
                )
                // This is the only branch where the TextButton reaches the caller through
                // secondaryActionClick inside a lambda rather than passing the callback reference.
                TextButton(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    role = ButtonRole.ActionButtonElevation,
                    size = ButtonColors2.Compact,
                    onClick = { secondaryActionClick() }
                ) { Text(stringResourceLocale(R.string.dot_onboarding_bottom_actions_btn_sound_and_notifications)) }
            }
            else -> {
                // This is the fallback for every state not matched above. The label is chosen in
                // order: REPORT_READY_TO_GO gets ready_to_go, WARN_AND_EVALUATE_TAP_TO_PLAY gets
                // play, and anything else gets continue. The button is disabled only in
                // WARN_AND_EVALUATE_WARNING_PLAYING, so primaryActionButton cannot fire while the
                // warning plays. In that state the button still shows the continue label.
                FilledButtonText(
                    modifier = Modifier
                        .padding(bottom = AppTheme.dimensions.spacing.medium)
                        .semantics { testTagsAsResourceId = true }
                        .align(Alignment.CenterHorizontally),
                    onClick = { primaryActionButton() },
                    text = stringResourceLocale(
                        if (dotOnboardingState == DotOnboardingState.REPORT_READY_TO_GO) R.string.dot_onboarding_bottom_actions_btn_ready_to_go else if (dotOnboardingState == DotOnboardingState.WARN_AND_EVALUATE_TAP_TO_PLAY) R.string.dot_onboarding_bottom_actions_btn_play else R.string.dot_onboarding_bottom_actions_btn_continue
                    ),
                    enabled = dotOnboardingState != DotOnboardingState.WARN_AND_EVALUATE_WARNING_PLAYING,
                    size = ButtonSize.Regular,
                    elevation = ButtonColors2.ActionButtonElevation
                )
            }

        }
    }
}
