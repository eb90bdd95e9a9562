package onboarding.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import app.compose.util.statusBarColor
import app.settings.navigation.asContent
import app.ui.composables3.EmailAndPasswordUIState
import theme2.LocalAppColors

/**
 * By default the form is empty and no failed attempt is recorded.
 */
@Composable
fun OnboardingLoginScreen(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    isLoading: Boolean = false,
    uiState: EmailAndPasswordUIState = EmailAndPasswordUIState(
        email = "",
        password = "",
        showEmailError = false,
        showPasswordError = false,
    ),
    onSignInClick: () -> Unit,
    onForgotPasswordClick: () -> Unit,
    onCreateAccountClick: () -> Unit,
    onEmailChange: (String) -> Unit = {},
    onPasswordChanged: (String) -> Unit = {},
    onRegisterClick: () -> Unit,
) {
    // The status bar uses the same screen background color as the Scaffold container, so the two
    // match.
    statusBarColor(LocalAppColors.current.background.screen.color)

    // fillMaxSize comes before systemBarsPadding, so the Scaffold fills the screen and its
    // contents are inset from the system bars.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        // The top bar and the content are lambda classes wrapped as composable lambdas.
        topBar = rememberComposableLambda(
            705090135,
            true,
            LoginTopBarLambda(onRegisterClick),
        ) as @Composable () -> Unit,
        containerColor = LocalAppColors.current.background.screen.color,
        contentWindowInsets = WindowInsets.navigationBars,
        content = rememberComposableLambda(
            -329080478,
            true,
            LoginContentLambda(
                modifier,
                uiState,
                onEmailChange,
                onPasswordChanged,
                onCreateAccountClick,
                onSignInClick,
                isLoading,
                isEnabled,
                onForgotPasswordClick,
            ),
        ).asContent<@Composable (PaddingValues) -> Unit>(),
    )
}
