/*
 * Builds the alert settings screen in Compose. SettingsAlerts reads the view model's UI state and
 * shows one of two bodies: a list of alert categories that report the chosen NavItem through
 * onScreenStateChanged, or an activation prompt whose button calls activateAlerts. When the state
 * sets showAlertDialog, a dialog appears. Its confirm button starts the system POST_NOTIFICATIONS
 * request, the grant result goes back to onNotificationPermissionResult, and dismissing the dialog
 * calls dismissAlertDialog. The view model's state drives the flow, and the composables only
 * forward user actions to it. SettingsAlertsImage draws the prompt's illustration as two
 * overlapping sample cards.
 */
package app.settings.alerts

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.defaults.OnLifecycleEvent
import app.ui.compose3.getThemeColorValue
import app.ui.typography.TextSizes
import app.profile.SwitchAction
import app.ui.composables.FilledButtonText
import app.ui.compose3.ThemeUtils
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import kotlin.random.Random
import language.stringResourceLocale
import app.ui.composables3.styledTextItem
import galsafen.ReportDetailsLambda2
import rge.tech.usuarios.R
import theme3.FMXTheme
import app.settings.navigation.NavItem

/**
 * Wraps EnableAlertsDialogContent in a platform Dialog and passes both callbacks through to it;
 * with default DialogProperties, a back press or an outside tap also calls onDismissRequest.
 */
@Composable
fun EnableAlertsDialog(onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    // Setting usePlatformDefaultWidth to false drops the platform's fixed dialog width, so the
    // content's own modifiers decide how wide the dialog is.
    Dialog(
        onDismissRequest = { onDismissRequest() },
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
        ),
        content = { EnableAlertsDialogContent(onConfirm, onDismissRequest) },
    )
}

@Composable
fun SettingsAlerts(
    modifier: Modifier = Modifier,
    viewModel: SettingsAlertsViewModel = hiltViewModel(),
    onUserIsScrolling: (Boolean) -> Unit,
    onScreenStateChanged: (NavItem) -> Unit,
) {
    // collectAsState recomposes this screen on every new state the view model emits, so the dialog
    // visibility and the body choice below always follow the latest flags.
    val uiState by viewModel.uiState.collectAsState()
    val scrollState = rememberScrollState()
    // Reading scrollState.value during composition subscribes this function to scroll changes, so
    // the callback runs again on each recomposition: it gets true once the content is scrolled any
    // amount off the top and false when it is back at 0.
    onUserIsScrolling(scrollState.value > 0)
    OnLifecycleEvent(ReportDetailsLambda2(viewModel, 1))
    // The launcher has to be registered during composition, before any click can launch it; the
    // granted flag is forwarded unchanged to the view model.
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission(),
        onResult = { granted -> viewModel.onNotificationPermissionResult(granted) },
    )
    // Confirm only starts the permission request and does not call dismissAlertDialog, so the
    // dialog stays visible until the view model emits a state with showAlertDialog false.
    AnimatedVisibility(
        visible = uiState.showAlertDialog,
        content = {
            EnableAlertsDialog(
                onConfirm = { requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
                onDismissRequest = { viewModel.dismissAlertDialog() },
            )
        },
    )
    // Padding sits before verticalScroll in the chain, so the horizontal margin stays fixed and
    // only the content inside it scrolls.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(FMXTheme.colors.background.primary.color)
            .padding(horizontal = FMXTheme.dimensions.spacing.medium)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            if (uiState.showAlertContentScreen) {
                // Each of the three flags only decides whether one optional row appears in the
                // list.
                SettingsAlertsContent(
                    userHasTalveRa = uiState.userHasTalveRa,
                    userHasAccount = uiState.userHasAccount,
                    userHasParkingEnabled = uiState.userHasParkingEnabled,
                    onScreenStateChanged = onScreenStateChanged,
                )
            } else {
                // The activation button only asks the view model to activate alerts; the screen
                // changes when the resulting state arrives.
                SettingsAlertsActivate(onActivateAlerts = { viewModel.activateAlerts() })
            }
        },
    )
}

/**
 * Shows a centred prompt made of the illustration, a title, a description and one button; the
 * button only calls onActivateAlerts, so what activation means is left to the caller.
 */
@Composable
fun SettingsAlertsActivate(
    modifier: Modifier = Modifier,
    onActivateAlerts: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = {
            SettingsAlertsImage()
            Text(
                text = stringResourceLocale(R.string.receive_notifications),
                modifier = Modifier.padding(
                    top = FMXTheme.dimensions.spacing.medium,
                ),
                color = getThemeColorValue(),
                fontSize = TextSizes.title(),
                fontWeight = FontWeight(700),
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResourceLocale(R.string.receive_notifications_description),
                modifier = Modifier.padding(
                    FMXTheme.dimensions.spacing.large,
                ),
                color = getThemeColorValue(),
                fontSize = TextSizes.body(),
                fontWeight = FontWeight(500),
                textAlign = TextAlign.Center,
                lineHeight = 30.sp,
            )
            FilledButtonText(
                modifier = Modifier
                    .padding(
                        top = ThemeUtils.buttonSpacing(),
                    )
                    .semantics { role = Role.Button }
                    .align(Alignment.CenterHorizontally),
                text = stringResourceLocale(R.string.enable_notifications),
                role = ButtonRole.ActionButtonColors,
                elevation = ButtonColors2.ActionButtonElevation,
                onClick = { onActivateAlerts() },
            )
        },
    )
}

/**
 * Lists the alert categories as tappable rows. The warnings and navigation rows always appear, and
 * the parking, trip logging and achievements rows depend on their flags, so the list has between 2
 * and 5 rows. Some rows send a fixed NavItem directly; the others get handlers built from
 * onScreenStateChanged, some of them with a number.
 */
@Composable
fun SettingsAlertsContent(
    modifier: Modifier = Modifier,
    userHasTalveRa: Boolean,
    userHasAccount: Boolean,
    userHasParkingEnabled: Boolean,
    onScreenStateChanged: (NavItem) -> Unit,
) {
    // Clipping the whole column to the rounded shape cuts the corners of the first and last rows,
    // so the rows read as one rounded block.
    Column(
        modifier = Modifier.clip(RoundedCornerShape(FMXTheme.dimensions.radius.medium)),
        verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.medium),
        horizontalAlignment = Alignment.Start,
        content = {
            styledTextItem(
                text = stringResourceLocale(R.string.warnings),
                onClick = { ClickAction(onScreenStateChanged).invoke() },
            )
            styledTextItem(
                text = stringResourceLocale(R.string.navigation_instructions),
                onClick = { onScreenStateChanged(NavItem.Alerts.NavigationAlert.INSTANCE) },
            )
            if (userHasParkingEnabled) {
                styledTextItem(
                    text = stringResourceLocale(R.string.common_parking),
                    onClick = { onScreenStateChanged(NavItem.Alerts.ParkingAlert.INSTANCE) },
                )
            }
            if (userHasTalveRa) {
                styledTextItem(
                    text = stringResourceLocale(R.string.trip_logging),
                    onClick = SettingsAlertAction(onScreenStateChanged, 0),
                )
            }
            if (userHasAccount) {
                styledTextItem(
                    text = stringResourceLocale(R.string.menu_achievements),
                    onClick = SwitchAction(onScreenStateChanged, 2),
                )
            }
        },
    )
}

/**
 * Both cards sit in a Box aligned TopCenter, so they overlap at the top; the one declared later is
 * drawn over the earlier one.
 */
@Composable
fun SettingsAlertsImage(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopCenter,
    ) {
        // Back card. The extra top padding is inside the background, so this card is extraLarge
        // taller and its lower edge shows beneath the front card. Alpha comes last in the chain,
        // so it fades only the icon and name; the shadow and background stay opaque.
        Row(
            modifier = Modifier
                    .shadow(
                        2.dp, RoundedCornerShape(FMXTheme.dimensions.radius.medium),
                    )
                    .background(
                        color = FMXTheme.colors.background.card.colorState.value,
                        shape = RoundedCornerShape(FMXTheme.dimensions.radius.medium),
                    ).padding(FMXTheme.dimensions.spacing.medium)
                .padding(top = FMXTheme.dimensions.spacing.extraLarge)
                .alpha(0.5f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = FMXTheme.dimensions.spacing.medium,
                alignment = Alignment.CenterHorizontally,
            ),
            content = {
                Image(
                    painter = painterResource(R.drawable.icon_call),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                )
                // Sample caller name shown on the preview card
                val randomName: String = when (Random.nextInt(101)) {
                    // Random.nextInt(101) returns 0 to 100, which is 101 outcomes. Each listed
                    // value has a 1 in 101 chance, so one of these six names appears about 6% of
                    // the time and the fallback 95 of 101 times. Nothing is remembered, so each
                    // recomposition of this card draws again and the name can change.
                    1 -> "Alex"
                    25 -> "Sam"
                    33 -> "Robin"
                    42 -> "Kim"
                    69 -> "Jesse"
                    77 -> "Noa"
                    else -> "Charlie"
                }
                Text(
                    text = stringResourceLocale(
                        R.string.who_is_name,
                        *arrayOf(randomName),
                    ),
                    color = getThemeColorValue(),
                    fontSize = FMXTheme.dimensions.fontSizes.regular,
                    fontWeight = FontWeight(700),
                )
            },
        )
        // Front card: the same shape, shadow and background, without the extra padding or fading.
        // It is declared last, so it covers the top of the back card.
        Row(
            modifier = Modifier
                    .shadow(
                        2.dp, RoundedCornerShape(FMXTheme.dimensions.radius.medium),
                    )
                    .background(
                        color = FMXTheme.colors.background.card.colorState.value,
                        shape = RoundedCornerShape(FMXTheme.dimensions.radius.medium),
                    ).padding(FMXTheme.dimensions.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(
                space = FMXTheme.dimensions.spacing.medium,
                alignment = Alignment.CenterHorizontally,
            ),
            content = {
                Image(
                    painter = painterResource(R.drawable.ic_speed_trap),
                    contentDescription = "",
                    modifier = Modifier.size(36.dp),
                )
                Text(
                    text = stringResourceLocale(R.string.speed_trap_50_km_h),
                    color = getThemeColorValue(),
                    fontSize = FMXTheme.dimensions.fontSizes.regular,
                    fontWeight = FontWeight(700),
                )
            },
        )
    }
}
