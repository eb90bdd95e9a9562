/*
 * Renders the calendar-linking settings screen in Compose. It collects the view model's link state
 * and shows a confirmation dialog when that state is Unlinked or Denied. Below that, a scrollable
 * column shows an illustration, status texts, an action button and a privacy note. Both dialogs
 * confirm through one activity-result launcher, whose results go to an ActivityResultHandler built
 * from the view model, activity and dialog view model. The status texts, the button label and the
 * animated section are chosen by calling hasCalendarPermission during composition, not by reading
 * the collected state.
 */
package settings

import theme3.themeDimensions as getDimensions
import theme3.themeColors as getColors
import content.presentation.readThemeColor
import app.ui.compose3.getThemeColorValue as readThemeColorValue
import app.ui.typography.TextSizes.body as getThemeLong
import app.ui.typography.TextSizes.body as getPrivacyTextSize
import app.ui.compose3.getTopSpacing as getBoxTopSpacing
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonColors2
import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.composables.FilledButtonText
import app.ui.dialogs.ConfirmationDialogViewModel
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.compose3.getSpacing
import app.ui.compose3.getTopSpacing

@Composable
internal fun SettingsCalendar(
    modifier: Modifier = Modifier,
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    viewModel: CalendarSettingsViewModel = hiltViewModel(),
    onScreenStateChanged: (isAgendaLinked: Boolean) -> Unit,
    onUserIsScrolling: (isScrolling: Boolean) -> Unit
) {
    // The composition's context must itself be an Activity; any other context, such as a wrapper,
    // makes this cast throw.
    val activity = LocalContext.current as Activity
    val calendarUiState by viewModel.calendarUiStateFlow.collectAsState()
    // The application from the view model is used for the text checks, while the activity is
    // passed to the visibility check and to the button click.
    val context = viewModel.application
    val scrollState = rememberScrollState()
    // This runs on every recomposition that reads the scroll offset, so the parent is told true as
    // soon as the column leaves the top (offset 0 gives false, offset 12 gives true).
    onUserIsScrolling(scrollState.value > 0)
    // The result callback is remembered with these three keys, so a new handler is built only when
    // one of those objects changes.
    val launcher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult(),
        onResult = remember(viewModel, activity, confirmationDialogViewModel) {
            ActivityResultHandler(viewModel, activity, confirmationDialogViewModel)
        }
    )
    // showDialog is called from composition, so it is requested again on each recomposition while
    // the state stays Unlinked or Denied; every other state shows no dialog.
    when (calendarUiState.state) {
        CalendarSettingsViewModel.CalendarLinkState.Unlinked -> {
            // Confirming runs the same launcher call as the Denied branch; only the texts and the
            // dismiss callback differ.
            confirmationDialogViewModel.showDialog(
                title = stringResourceLocale(id = R.string.agenda_access_required),
                description = stringResourceLocale(id = R.string.agenda_access_required_description),
                buttonText = stringResourceLocale(id = R.string.alert_go_to_settings),
                cancelButtonText = stringResourceLocale(id = R.string.close),
                onDismiss = remember(viewModel) { viewModel::closeUnlinkedDialog },
                onConfirm = remember(launcher, activity) { { launcher.confirmResult(activity) } }
            )
        }
        CalendarSettingsViewModel.CalendarLinkState.Denied -> {
            confirmationDialogViewModel.showDialog(
                title = stringResourceLocale(id = R.string.action_unlink_calendar),
                description = stringResourceLocale(id = R.string.calendar_unlink_description),
                buttonText = stringResourceLocale(id = R.string.unpair),
                cancelButtonText = stringResourceLocale(id = R.string.close),
                onDismiss = remember(viewModel) { viewModel::closeDeniedDialog },
                onConfirm = remember(launcher, activity) { { launcher.confirmResult(activity) } }
            )
        }
        else -> { /* no-op */ }
    }
    // The background comes before the padding, so the colour also fills the horizontal margins.
    // The scroll modifier comes last, so the scrolled content sits inside that padding.
    Column(
        modifier = modifier.fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = getSpacing())
            .verticalScroll(state = scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            modifier = Modifier
                .padding(top = getTopSpacing())
                .fillMaxWidth(),
            painter = painterResource(id = R.drawable.calendar_map),
            contentDescription = null
        )
        // The headline and description each call hasCalendarPermission separately, so both follow
        // the permission at the moment of composition.
        Text(
            modifier = Modifier
                .padding(top = getTopSpacing())
                .fillMaxWidth(),
            text = if (viewModel.hasCalendarPermission(context)) stringResourceLocale(id = R.string.linked)
            else stringResourceLocale(id = R.string.link_calendar),
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            color = readThemeColorValue(),
            textAlign = TextAlign.Center
        )
        Text(
            modifier = Modifier
                .padding(top = getSpacing())
                .fillMaxWidth(),
            text = if (viewModel.hasCalendarPermission(context)) stringResourceLocale(id = R.string.link_calendar_description_linked)
            else stringResourceLocale(id = R.string.link_calendar_description),
            fontSize = getThemeLong(),
            fontWeight = FontWeight.W400,
            color = readThemeColorValue(),
            textAlign = TextAlign.Center,
            lineHeight = 26.sp
        )
        // Here the check receives the activity, not the application context used for the texts
        // above.
        AnimatedVisibility(visible = viewModel.hasCalendarPermission(activity)) {
            // Calls AnimatedCalendarContent with the screen-state callback and runs its result
            // with this AnimatedVisibilityScope as receiver. The unchecked casts let both function
            // types pass the compiler.
            @Suppress("UNCHECKED_CAST") (AnimatedCalendarContent(onScreenStateChanged as (Any?) -> Unit) as @Composable AnimatedVisibilityScope.() -> Unit)(this)
        }
        Spacer(modifier = Modifier.weight(1f))
        // The label follows the same permission check as the headline. The click passes the
        // activity so the view model can act on it.
        FilledButtonText(
            modifier = Modifier
                .padding(top = getDimensions().b().f())
                .semantics { }
                .align(alignment = Alignment.CenterHorizontally),
            text = if (viewModel.hasCalendarPermission(context)) {
                stringResourceLocale(id = R.string.action_unlink_calendar)
            } else {
                stringResourceLocale(id = R.string.action_link_calendar)
            },
            colors = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
            onClick = remember(viewModel, activity) { { viewModel.onClickButton(context = activity) } }
        )
        // The privacy note sits in a full-width box with rounded corners and a themed background,
        // below the button.
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(top = getBoxTopSpacing())
            .clip(RoundedCornerShape(getDimensions().c().g()))
            .background(getColors().b().d().b())
        ) {
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(getSpacing()),
                text = stringResourceLocale(id = R.string.calendar_privacy),
                color = getColors().d().c(),
                fontSize = getPrivacyTextSize(),
                textAlign = TextAlign.Center
            )
        }
        // A fixed spacer keeps a margin under the privacy box when the column is scrolled to its
        // end.
        Spacer(modifier = Modifier.height(getDimensions().d().b()))
    }
}
