/*
 * Lays out the register screen as a scrolling column with two sections: a portrait, the title and
 * the email and password fields on top, and the create-profile button and a tappable log-in line
 * below. Nothing is stored here: uiState drives the fields, isLoading and enabled set the button
 * state, and every user action leaves through the callback parameters.
 */
package onboarding.register

import app.ui.composables3.EmailAndPasswordUIState
import app.ui.composables3.EmailAndPassword
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.composables.FilledButton
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R
import app.ui.compose3.ThemeUtils
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import theme3.FMXTheme

@Composable
internal fun RegisterScreenContent(
  modifier: Modifier,
  uiState: EmailAndPasswordUIState,
  onEmailChange: (String) -> Unit,
  onPasswordChange: (String) -> Unit,
  onBackClick: () -> Unit,
  isLoading: Boolean,
  enabled: Boolean,
  onLoginClick: () -> Unit,
  paddingValues: PaddingValues,
) {
  // Order matters: caller padding comes first, imePadding keeps content above the soft keyboard,
  // animateContentSize smooths size changes, and verticalScroll keeps content reachable when the
  // keyboard leaves too little room.
  val modifier = modifier.padding(paddingValues).fillMaxSize().imePadding().animateContentSize().verticalScroll(rememberScrollState())
  Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier, verticalArrangement = Arrangement.SpaceBetween) {
      val modifier = Modifier.fillMaxWidth().padding(bottom = FMXTheme.dimensions.spacing.medium)
      Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier, verticalArrangement = Arrangement.Top) {
          // A null contentDescription gives the portrait no accessibility description, so it is
          // treated as decorative.
          Image(
              painter = painterResource(R.drawable.ic_profile_portrait_black),
              contentDescription = null,
              modifier = Modifier.size(80.dp)
          )
          Text(
              text = stringResource(R.string.profile_create_title),
              fontSize = 24.sp,
              textAlign = TextAlign.Center,
              fontWeight = FontWeight.Bold,
              fontFamily = FontFamily(Font(R.font.inter)),
              color = FMXTheme.colors.textPrimary,
              modifier = Modifier.padding(top = LocalDimensions.current.spacing.large)
          )
          // Field labels and the email error text are resolved here and handed to EmailAndPassword
          // as plain strings.
          val messageTitle = stringResourceLocale(R.string.common_emailaddress_short)
          val messageHint = stringResourceLocale(R.string.email_invalid_error)
          val messageTitle_1 = stringResourceLocale(R.string.common_password)
          // BackButtonIcon fills the supporting-text slot, and the keyboard done action calls
          // onBackClick, the same callback the create-profile button uses.
          EmailAndPassword(modifier = Modifier.padding(top = ThemeUtils.getSpacing()).padding(horizontal = ThemeUtils.getSpacing()), emailLabelText = messageTitle, emailErrorText = messageHint, passwordLabelText = messageTitle_1, supportingText = { BackButtonIcon() }, emailAndPasswordUIState = uiState, onEmailChanged = onEmailChange, onPasswordChanged = onPasswordChange, onDoneAction = { onBackClick() })
      }
      // navigationBarsPadding, applied after the bottom spacing, keeps the button and the link
      // clear of the system navigation bar.
      Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth().padding(bottom = ThemeUtils.getSpacing()).navigationBarsPadding(), verticalArrangement = Arrangement.Top) {
          // Loading overrides enabled: isLoading = true with enabled = true yields false, so the
          // button cannot be pressed while the spinner shows.
          val buttonEnabled = if (isLoading) false else enabled
          // remember keeps one CreateProfileSemantics instance across recompositions, so the
          // semantics modifier receives the same properties object each time.
          val modifier = Modifier.semantics(mergeDescendants = false, properties = remember() {
        CreateProfileSemantics() })
          // FilledButtonContent gets the same isLoading flag, so the spinner appears exactly when
          // the button is forced off.
          FilledButton(modifier = modifier, role = ButtonRole.ActionButtonColors, size = ButtonColors2.ActionButtonElevation.toButtonSize(), enabled = buttonEnabled, onClick = { onBackClick() }, content = { FilledButtonContent(loading = isLoading) })
          val loginModifier = Modifier.padding(top = ThemeUtils.getSpacing())
          // With indication = null on the clickable below, presses go through this remembered
          // source but the link draws no ripple.
          val interactionSource = remember() {
            MutableInteractionSource() }
          val clickableModifier = loginModifier.clickable(interactionSource = interactionSource, indication = null, onClick = { onLoginClick() })
          // Semantics follows clickable on the same chain; variant 0 sets the description "already
          // a profile log in".
          val semanticsModifier = clickableModifier.semantics(mergeDescendants = false, properties = remember() {
        ProfileDialogSemantics(variant = 0) })
          val alreadyAProfile = stringResourceLocale(R.string.already_a_profile)
          val logIn = stringResourceLocale(R.string.log_in)
          val highlightColor = FMXTheme.colors.iconTint
          // Produces "<alreadyAProfile> <logIn>" with only the logIn part in iconTint; the
          // separating space keeps the default color.
          val text = buildAnnotatedString {
           append(alreadyAProfile)
           append(" ")
           val index = pushStyle(SpanStyle(color = highlightColor))
              try {
                    append(logIn)
                  }
              finally {
                    // The finally block pops the pushed style even if append throws, so push and
                    // pop stay balanced in the builder.
                    pop(index)
                  }
          }
          val textSize = FMXTheme.dimensions.fontSizes.regular
          Text(text = text, modifier = semanticsModifier, fontSize = textSize, lineHeight = 24.sp, fontFamily = FontFamily(Font(R.font.inter)), fontWeight = FontWeight.Medium, color = FMXTheme.colors.textPrimary)
      }
  }
}
