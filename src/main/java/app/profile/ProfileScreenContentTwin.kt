/*
 * Builds the profile settings screen as one composable body that ProfileScreenContent keeps in
 * body and runs from invoke with the caller's composer and change flags. The body reads
 * profileState.value while composing, so a new ProfileState (picture, Pro tier, e-mail and the
 * detail values) recomposes the column. Click handlers that need the context, launchers or view
 * models are created inside remember, keyed on those objects, so recomposition reuses one instance
 * until a key changes. The four detail rows instead run the callbacks passed to the constructor,
 * which leaves the dialogs to whoever builds this class.
 */
package app.profile

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.listeners.FeatureFlags
import app.menu.MenuItemState
import app.ui.buttons.ButtonRole
import app.ui.buttons.ButtonSize
import app.ui.compose3.roundedClip
import app.ui.composables.FilledButton
import app.ui.composables3.styledTextItem
import app.ui.dialogs.ConfirmationDialogViewModel
import composables.texts.DorneDor
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.spacedByTheme

/**
 * ProfileScreenContent (ProfileScreenContent.kt holds it with a composer-explicit body that Kotlin can't
 * compile) with that body written as the Compose code it stands for: one scrolling column with the picture
 * (or the placeholder portrait) and its edit/add button, the Pro banner or the subscription row while Pro is
 * offered, the account card (e-mail, password), the personal details card (name, birthdate, gender, country)
 * and the logout button.
 */
class ProfileScreenContent(
    @JvmField val scrollState: ScrollState,
    @JvmField val profileState: State<ProfileState>,
    @JvmField val context: Context,
    @JvmField val pickMediaLauncher: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri?>,
    @JvmField val cropLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    @JvmField val viewModel: ProfileViewModel,
    @JvmField val placeholderPainter: Painter,
    @JvmField val features: FeatureFlags,
    @JvmField val dialogViewModel: ConfirmationDialogViewModel,
    @JvmField val onNameChange: () -> Unit,
    @JvmField val onBirthdateChange: () -> Unit,
    @JvmField val onGenderChange: () -> Unit,
    @JvmField val onCountryChange: () -> Unit,
) : Function2<Composer, Int, Unit> {

    /**
     * Every state read happens inside this lambda, so it is the body that recomposes, not the
     * constructor. The unchecked casts below turn remembered handler objects into the plain
     * function types that the buttons and modifiers take.
     */
    @Suppress("UNCHECKED_CAST")
    private val body: @Composable () -> Unit = {
        val state = profileState
        val medium = FMXTheme.dimensions.spacing.medium
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(FMXTheme.colors.neutral.gray100)
                .padding(horizontal = medium)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A null picture selects the placeholder branch, and with it the "add" action instead
            // of the "edit" action.
            val picture = state.value.picture
            // Both branches share this modifier: centred, 160 dp square, then clipped to a circle.
            // The clip comes after size, so the circle is 160 dp across.
            val pictureModifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = medium)
                .size(160.dp)
                .clip(CircleShape)
            // The user's picture, or the placeholder portrait with an "add" button instead of "edit".
            if (picture != null) {
                // ContentScale.Crop fills the whole circle without stretching and cuts off the
                // image's overflow; the content description is empty.
                Image(picture.asImageBitmap(), "", pictureModifier, contentScale = ContentScale.Crop)
                // The semantics block is remembered with no keys, so the same receiver lambda is
                // passed on every recomposition.
                FilledButton(
                    modifier = Modifier
                        .padding(bottom = medium)
                        .semantics(properties = remember { LabelSemantics(0) } as SemanticsPropertyReceiver.() -> Unit)
                        .align(Alignment.CenterHorizontally),
                    text = stringResourceLocale(R.string.profile_settings_edit_picture),
                    role = ButtonRole.Tertiary,
                    size = ButtonSize.Medium,
                    onClick = remember(context, pickMediaLauncher, cropLauncher, viewModel) {
                        // This handler gets both launchers and the view model. Because it is keyed
                        // on all four objects, a new launcher or view model builds a new handler.
                        ActivityLauncherAction(context, pickMediaLauncher, cropLauncher, viewModel)
                    } as () -> Unit,
                )
            } else {
                // No content scale is given here, so the placeholder painter uses Image's default
                // scaling inside the same circle.
                Image(placeholderPainter, "", pictureModifier)
                FilledButton(
                    modifier = Modifier
                        .padding(bottom = medium)
                        .semantics(properties = remember { AddPhotoSemantics(0) } as SemanticsPropertyReceiver.() -> Unit)
                        .align(Alignment.CenterHorizontally),
                    text = stringResourceLocale(R.string.profile_settings_add_picture),
                    role = ButtonRole.Tertiary,
                    size = ButtonSize.Medium,
                    onClick = remember(context, pickMediaLauncher, cropLauncher, viewModel) {
                        // It has the same keys and arguments as the edit handler, so the two
                        // branches differ only in which handler class runs.
                        PermissionLauncherAction(context, pickMediaLauncher, cropLauncher, viewModel)
                    } as () -> Unit,
                )
            }
            // With the Pro feature off, neither the banner nor the subscription row is composed.
            if (features.isProEnabled()) {
                // Start users get the Pro banner; any other tier a row that manages the subscription.
                if (state.value.proType == MenuItemState.START) {
                    // The click handler is remembered on context alone, so it survives changes to
                    // the profile state.
                    DorneDor(
                        modifier = Modifier.padding(bottom = medium),
                        onClick = remember(context) { ProActivityAction(context, 0) } as () -> Unit,
                        bodyText = stringResourceLocale(R.string.profile_settings_pro_banner),
                    )
                } else {
                    // The remembered lambda builds a new ProfileActionLambda on each click rather
                    // than keeping one. The trailing content is drawn from the same state, so it
                    // follows tier changes.
                    styledTextItem(
                        modifier = Modifier.padding(bottom = medium).roundedClip().fillMaxWidth(),
                        text = stringResourceLocale(R.string.profile_settings_subscription),
                        trailingContent = { with(TextItemContent(state)) { invoke() } },
                        trailingIcon = { ExternalLinkIcon() },
                        maxLines = 1,
                        alignToBaseline = true,
                        onClick = remember(context) { { ProfileActionLambda(0, context).invoke(); Unit } },
                    )
                }
            }
            // Account card: e-mail and password, both changed on the account pages.
            Column(
                modifier = Modifier.padding(bottom = medium).roundedClip(),
                verticalArrangement = spacedByTheme(Arrangement),
            ) {
                // The trailing value is EmailValue below, which shows the empty-field text when
                // there is no address.
                styledTextItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceLocale(R.string.profile_settings_change_email),
                    trailingContent = { EmailValue(state) },
                    trailingIcon = { ExternalLinkIconItem() },
                    maxLines = 1,
                    onClick = remember(context) { ChangeEmailAction(context) },
                )
                // This row has no trailing value, only the external-link icon, because there is no
                // stored password to show.
                styledTextItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceLocale(R.string.profile_settings_change_password),
                    trailingContent = null,
                    trailingIcon = { ExternalLinkIconWidth() },
                    maxLines = 1,
                    alignToBaseline = true,
                    onClick = remember(context) { ResetPasswordAction(context) },
                )
            }
            // Personal details card: each row opens its dialog or picker.
            Column(
                modifier = Modifier.padding(bottom = FMXTheme.dimensions.spacing.large).roundedClip(),
                verticalArrangement = spacedByTheme(Arrangement),
            ) {
                // The value comes from the state; the click goes straight to onNameChange with no
                // remember, as the constructor's callback is already stable for this object's
                // lifetime.
                styledTextItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceLocale(R.string.name),
                    trailingContent = { ProfileTextItem(state).invoke(this, currentComposer, 0) },
                    trailingIcon = null,
                    maxLines = 1,
                    alignToBaseline = true,
                    onClick = onNameChange,
                )
                // The birthdate value is read from the same state; its handler is the
                // constructor's onBirthdateChange.
                styledTextItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceLocale(R.string.birthdate),
                    trailingContent = { RowTextContent(0, state).invoke(this) },
                    trailingIcon = null,
                    maxLines = 1,
                    alignToBaseline = true,
                    onClick = onBirthdateChange,
                )
                // The gender value is read from the same state; its handler is the constructor's
                // onGenderChange.
                styledTextItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceLocale(R.string.gender),
                    trailingContent = { ComposeContentLambda(state, 0).invoke(this, currentComposer, 0) },
                    trailingIcon = null,
                    maxLines = 1,
                    alignToBaseline = true,
                    onClick = onGenderChange,
                )
                // This is the last detail row, and its card's bottom padding is the large spacing
                // rather than the medium spacing, which separates it from the logout button.
                styledTextItem(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResourceLocale(R.string.country),
                    trailingContent = { ProfileLambda2(0, state).invoke(this, currentComposer, 0) },
                    trailingIcon = null,
                    maxLines = 1,
                    alignToBaseline = true,
                    onClick = onCountryChange,
                )
            }
            // The content description gives the button a fixed accessible name; the visible label
            // is composed by LogoutButtonLabel in the trailing lambda.
            FilledButton(
                modifier = Modifier
                    .semantics { contentDescription = "Logout button" }
                    .align(Alignment.CenterHorizontally),
                role = ButtonRole.Primary,
                size = ButtonSize.Large,
                onClick = remember(context, dialogViewModel, viewModel) {
                    // The dialog view model and the profile view model are both keys, so replacing
                    // either rebuilds the handler.
                    LogoutDialogAction(context, dialogViewModel, viewModel)
                } as () -> Unit,
            ) { LogoutButtonLabel() }
            // Space below the logout button, so it does not sit on the bottom edge when scrolled to the end.
            Spacer(Modifier.height(FMXTheme.dimensions.spacing.large))
        }
    }

    /**
     * The body is invoked with the composer and change flags this object receives, so the
     * composition has to call it as a composable function of two arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}

/** The e-mail address of the account, end-aligned on one line, or the empty-field text in the hint colour. */
@Composable
private fun RowScope.EmailValue(state: State<ProfileState>) {
    // Null and the empty string are treated alike.
    val email: String? = state.value.email
    // empty decides both the text and its colour, so the two always agree.
    val empty = email.isNullOrEmpty()
    // orEmpty only satisfies the non-null type; email is known not to be null or empty on this
    // branch.
    val text: String = if (empty) stringResourceLocale(R.string.profile_settings_empty_field) else email.orEmpty()
    // The hint colour marks the placeholder text as not being a real value.
    val color: Color = if (empty) FMXTheme.colors.text().hint() else FMXTheme.colors.text.value
    // weight(1f) takes the row's remaining width, so a long address is cut off with an ellipsis
    // instead of pushing out the icon. alignByBaseline lines it up with the row's label text.
    val modifier: Modifier = Modifier.weight(1f).padding(end = FMXTheme.dimensions.spacing.medium).alignByBaseline()
    Text(
        text = text,
        modifier = modifier,
        color = color,
        textAlign = TextAlign.End,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
}
