/*
 * Renders the contacts settings screen and drives the permission dialogs from ContactsViewModel's
 * uiState. ShowRationale and Granted each ask confirmationDialogViewModel to show a dialog whose
 * confirm opens the app's system details page through an activity-result launcher. When that page
 * returns, the permission is checked again, a linked event may be logged and stored, the dialog is
 * hidden and a contacts sync is started. The image, headline, body text and button label each pick
 * one of two variants from hasContactsPermission, and the button click goes to
 * ContactsPermissionAction.
 */
package settings

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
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
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import android.net.Uri
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import app.ui.compose3.getSpacing
import app.ui.composables.FilledButtonText
import app.ui.dialogs.ConfirmationDialogViewModel
import app.ui.typography.TextSizes
import app.ui.compose3.getThemeColorValue
import content.presentation.readThemeColor
import constants.ContactsViewModel
import language.stringResourceLocale
import androidx.activity.result.ActivityResult
import app.analytics2.AnalyticsLogger
import kotlinx.coroutines.launch
import android.provider.Settings
import rge.tech.usuarios.R
import theme3.AppTheme
import app.ui.compose3.roundedClip

/**
 * Settings page that shows whether contacts are linked,
 * with a button to link or unlink them.
 */
@Composable
fun SettingsContact(
    modifier: Modifier = Modifier,
    viewModel: ContactsViewModel = hiltViewModel(),
    confirmationDialogViewModel: ConfirmationDialogViewModel,
    onUserIsScrolling: (Boolean) -> Unit
) {
    // Requires the local context to be an Activity itself, or the cast throws ClassCastException;
    // the activity supplies the package name and the permission check in the result callback.
    val activity = LocalContext.current as Activity
    val scope = rememberCoroutineScope()
    val state by viewModel.uiState.collectAsState()
    // The column below checks permission and loads strings through the view model's context, while
    // the launcher callback checks through the activity.
    val context = viewModel.context

    val scrollState = rememberScrollState()
    // Runs on each recomposition; reading scrollState.value here makes this composable recompose
    // as the scroll offset changes, so the parent hears whether the page is scrolled away from the
    // top.
    onUserIsScrolling(scrollState.value > 0)

    // The result callback is remembered keyed on the four values it captures, so it is rebuilt
    // only when one of them changes.
    val launcher =
        rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            remember(viewModel, activity, confirmationDialogViewModel, scope) {
                { _: ActivityResult ->
                    // The result code is ignored; only the current permission state decides the linked event.
                    if (viewModel.hasContactsPermission(activity)) {
                        // The contacts_linked event is logged only when the permission is held on
                        // return from the settings page.
                        AnalyticsLogger.logEventSimple(viewModel.application, "contacts_linked")
                        // LinkedEvent is treated like Idle by the when below, so no dialog is
                        // shown for it.
                        viewModel.mutableUiState.value = viewModel.mutableUiState.value.copy(ContactsViewModel.ContactsState.LinkedEvent)
                    }
                    confirmationDialogViewModel.hideDialog()
                    // The sync starts whether or not permission was granted, and runs in the
                    // composition's scope, so it is cancelled if this composable leaves the
                    // composition.
                    scope.launch { viewModel.syncContacts() }
                }
            }
        )
    // showDialog is called during composition, so it runs again on every recomposition while the
    // state stays ShowRationale or Granted.
    when (state.state) {
        ContactsViewModel.ContactsState.Idle,
        ContactsViewModel.ContactsState.LinkedEvent -> {
            // no UI
        }

        ContactsViewModel.ContactsState.ShowRationale -> {
            // On Denied, dismiss hands off to viewModel.onDenied. Confirm runs an action built on
            // the result launcher, remembered per launcher and activity so it keeps one instance
            // across recompositions.
            confirmationDialogViewModel.showDialog(
                title = stringResourceLocale(R.string.contacts_access_required),
                description = stringResourceLocale(R.string.contacts_access_required_description),
                buttonText = stringResourceLocale(R.string.alert_go_to_settings),
                cancelButtonText = stringResourceLocale(R.string.close),
                onConfirm = remember(launcher, activity) { { launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))) } },
                onDismiss = viewModel::onDenied
            )
        }

        // Granted shows the unlink texts, but its confirm and dismiss match the rationale's: open
        // the app details page, or hand off to onDenied.
        ContactsViewModel.ContactsState.Granted -> {
            confirmationDialogViewModel.showDialog(
                title = stringResourceLocale(R.string.unlink_contacts),
                description = stringResourceLocale(R.string.unlink_contacts_description),
                buttonText = stringResourceLocale(R.string.alert_go_to_settings),
                cancelButtonText = stringResourceLocale(R.string.close),
                onConfirm = remember(launcher, activity) { { launcher.launch(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))) } },
                onDismiss = viewModel::onDenied
            )
        }
        else -> {}
    }

    // verticalScroll comes after padding, so the horizontal padding stays fixed while the content
    // scrolls inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(readThemeColor())
            .padding(horizontal = getSpacing(), vertical = 0.dp)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // hasContactsPermission is called separately for the image, headline, subtext and button
        // label at composition time; it is a plain call, not observed state, so a permission
        // change shows only after some other cause recomposes this screen.
        val image = if (viewModel.hasContactsPermission(context))
            R.drawable.contacts_linked else R.drawable.contacts_not_linked
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier
                .padding(top = getSpacing())
                .fillMaxWidth()
        )
        val linkText = if (viewModel.hasContactsPermission(context))
            context.getString(R.string.linked)
        else context.getString(R.string.navigating_to_contacts)

        Text(
            text = linkText,
            modifier = Modifier
                .padding(top = getSpacing())
                .fillMaxWidth(),
            fontWeight = FontWeight.Bold,
            fontSize = 30.sp,
            color = getThemeColorValue(),
            textAlign = TextAlign.Center
        )
        val subText = if (viewModel.hasContactsPermission(context))
            context.getString(R.string.contacts_linked_settings_description)
        else context.getString(R.string.contacts_not_linked_settings_description)

        // weight(1f) gives this text whatever height the column has left after its other children
        // are measured.
        Text(
            text = subText,
            modifier = Modifier
                .padding(top = getSpacing())
                .fillMaxWidth()
                .weight(1f),
            color = getThemeColorValue(),
            fontSize = AppTheme.dimensions.textSizes.bodySize,
            fontWeight = FontWeight.W400,
            lineHeight = 26.sp,
            textAlign = TextAlign.Center
        )
        val buttonText =
            if (viewModel.hasContactsPermission(context)) context.getString(R.string.unlink_contacts)
            else context.getString(R.string.link_contacts)
        // The click action is remembered per view model and activity, so the button keeps one
        // instance across recompositions.
        val clickAction = remember(viewModel, activity) { ContactsPermissionAction(viewModel, activity) }
        // Accessibility services read the fixed contentDescription set here for the button,
        // whichever of the link and unlink labels is shown.
        FilledButtonText(
            modifier = Modifier
                .padding(top = getSpacing())
                .semantics { contentDescription = "Link my contact" }
                .align(alignment = Alignment.CenterHorizontally),
            text = buttonText,
            colors = ButtonRole.ActionButtonColors,
            elevation = ButtonColors2.ActionButtonElevation,
            onClick = clickAction
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = getSpacing())
                .clip(RoundedCornerShape(AppTheme.dimensions.cornerRadius.noteBox))
                .background(AppTheme.colors.surface.note.background),
            contentAlignment = Alignment.TopStart
        ) {
            // The note text comes from stringResourceLocale, unlike the context.getString calls
            // above it.
            Text(
                text = stringResourceLocale(R.string.contacts_settings_note),
                color = AppTheme.colors.text.note,
                fontSize = TextSizes.body(),
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .roundedClip()
            )
        }

        // When scrolled to the end, the note stays the theme's bottom spacing away from the bottom
        // edge of the page.
        Spacer(
            modifier = Modifier
                .height(AppTheme.dimensions.spacing.bottom)
        )

    }
}
