/*
 * Lays out the login screen as one scrolling column, with the portrait, title and email/password
 * form at the top and the login button and create-account prompt at the bottom. All state comes in
 * through uiState, isLoading and isEnabled, and every user action leaves through the callbacks, so
 * the caller owns the logic and this code only renders it. The login button switches its content
 * through LoginButtonContent, and the forgot-password label and action both forward to the same
 * onForgotPasswordClick.
 */
package onboarding.login

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.withStyle
import language.stringResourceLocale
import emailpassword.emailAndPassword
import app.ui.composables3.EmailAndPasswordUIState
import app.ui.compose3.getThemeFloat
import app.ui.compose3.getSpacing
import app.ui.composables.FilledButton
import app.ui.buttons.ButtonColors2
import app.ui.buttons.ButtonRole
import rge.tech.usuarios.R
import theme3.FMXTheme

/**
 * Holds no state of its own; typed text and login progress only show when the caller recomposes it
 * with fresh uiState, isLoading and isEnabled.
 */
@Composable
internal fun LoginScreenContent(
    innerPadding: PaddingValues,
    modifier: Modifier,
    uiState: EmailAndPasswordUIState,
    onEmailChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onLoginClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    isLoading: Boolean,
    isEnabled: Boolean,
    onCreateAccountClick: () -> Unit,
) {
    // Insets from innerPadding are applied before fillMaxSize, so the column fills only the area
    // left inside them; imePadding lifts content above the keyboard, animateContentSize smooths
    // size changes, and verticalScroll lets the content scroll when it does not fit.
    Column(
        modifier =
            modifier.padding(innerPadding).fillMaxSize().imePadding().animateContentSize().verticalScroll(
                rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.SpaceBetween) {
            // Top group; its bottom padding keeps the form apart from the button group when
            // SpaceBetween leaves little room between them.
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = FMXTheme.dimensions.spacing.medium),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top) {
                    // Decorative portrait, so contentDescription is null; sizeIn lets it shrink to
                    // 24 dp but never grow past 80 dp.
                    Image(
                        painter = painterResource(R.drawable.ic_profile_portrait_black),
                        contentDescription = null,
                        modifier =
                            Modifier.sizeIn(
                                minWidth = 24.dp,
                                minHeight = 24.dp,
                                maxWidth = 80.dp,
                                maxHeight = 80.dp))
                    Text(
                        text = stringResource(id = R.string.sign_in_with_profile),
                        modifier = Modifier.padding(top = getThemeFloat()),
                        color = FMXTheme.colors.textPrimary,
                        fontSize = 24.sp,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center)
                    // Both forgot-password slots forward to the same onForgotPasswordClick, and
                    // onLoginClick is shared with the button below, so the form and the button
                    // start one login path.
                    emailAndPassword(
                        modifier = Modifier.padding(top = getSpacing()).padding(horizontal = getSpacing()),
                        labelEmail = stringResourceLocale(R.string.common_emailaddress_short),
                        labelEmailError = stringResourceLocale(R.string.email_invalid_error),
                        labelPassword = stringResourceLocale(R.string.common_password),
                        labelForgotPassword = { ForgotPasswordLabel(onForgotPasswordClick) },
                        actionForgotPassword = { ForgotPasswordAction(onForgotPasswordClick) },
                        emailAndPassword = uiState,
                        onEmailChange = onEmailChange,
                        onPasswordChange = onPasswordChange,
                        onLoginClick = onLoginClick)
                }
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = getSpacing()).navigationBarsPadding(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Top) {
                    // Remembered so the same semantics object is reused across recompositions
                    // instead of being rebuilt each time.
                    val semanticsAction = remember { DrawerBinding(0) }
                    // Enabled traced: isLoading true gives false whatever isEnabled is; isLoading
                    // false with isEnabled false gives false; only isLoading false with isEnabled
                    // true lets onLoginClick fire.
                    FilledButton(
                        modifier = Modifier.semantics(properties = semanticsAction),
                        colors = ButtonRole.ActionButtonColors,
                        elevation = ButtonColors2.ActionButtonElevation,
                        // The button stays disabled while a login is in progress.
                        enabled = if (isLoading) false else isEnabled,
                        onClick = onLoginClick,
                        content = { LoginButtonContent(isLoading) })
                    // Own interaction source paired with indication null, so tapping the prompt
                    // shows no ripple.
                    val source = remember { MutableInteractionSource() }
                    // The whole text is the click target, not only the accented part, and it
                    // carries its own remembered semantics object like the button does.
                    Text(
                        modifier =
                            Modifier.padding(top = getSpacing()).clickable(
                                interactionSource = source,
                                indication = null,
                                onClick = onCreateAccountClick).semantics(
                                properties = remember { DrawerBinding(2) }),
                        text =
                            buildAnnotatedString {
                                // Prompt and action are joined by a single space; only the action
                                // text is styled in accentPrimary, while the rest keeps
                                // textPrimary.
                                append(stringResourceLocale(R.string.no_profile))
                                append(" ")
                                withStyle(SpanStyle(color = FMXTheme.colors.accentPrimary)) {
                                    append(stringResourceLocale(R.string.create_one))
                                }
                            },
                        color = FMXTheme.colors.textPrimary,
                        fontSize =
                            16.sp,
                        fontFamily = FontFamily(Font(R.font.inter)),
                        fontWeight = FontWeight.Medium,
                        lineHeight = 24.sp)
                }
        }
}
