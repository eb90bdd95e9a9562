/*
 * Renders the registration step of onboarding as a full-screen scaffold. The top bar holds only a
 * navigate-up button, and the body is handed to RegisterScreenContent along with the form state,
 * the enabled and loading flags and every callback, all passed through unchanged. The screen keeps
 * no state of its own: the caller owns the email and password values and receives edits through
 * onEmailChange and onPasswordChange.
 */
package onboarding.register

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.util.statusBarColor
import theme3.FMXTheme
import app.ui.composables3.EmailAndPasswordUIState

/**
 * Without arguments, the form starts from an EmailAndPasswordUIState built from two empty strings
 * and two false flags, and both text callbacks do nothing. A caller that wants input kept must
 * pass state together with both callbacks.
 */
@Composable
fun OnboardingRegisterScreen(
    modifier: Modifier = Modifier,
    isLoading: Boolean,
    isEnabled: Boolean = false,
    state: EmailAndPasswordUIState = EmailAndPasswordUIState("", "", false, false),
    onLoginClick: () -> Unit,
    onBackClick: () -> Unit,
    onEmailChange: (String) -> Unit = {},
    onPasswordChange: (String) -> Unit = {},
    onNavigateUp: () -> Unit,
) {

    // The status bar gets the same surface background that is passed as containerColor below, so
    // the bar and the screen share one colour.
    statusBarColor(FMXTheme.colors.surfaces().main().background())
    // The scaffold's paddingValues cover the top bar and the navigationBars content insets. They
    // are handed to RegisterScreenContent rather than applied here.
    Scaffold(
        modifier = modifier
            .fillMaxSize()
            .systemBarsPadding(),
        topBar = {
            IconButton(onClick = onNavigateUp) {
                BackButtonIcon()
            }
        },
        containerColor = FMXTheme.colors.surfaces().main().background(),
        contentWindowInsets = WindowInsets.navigationBars
    ) { paddingValues ->
        RegisterScreenContent(
            modifier = Modifier,
            uiState = state,
            onEmailChange = onEmailChange,
            onPasswordChange = onPasswordChange,
            onBackClick = onBackClick,
            enabled = isEnabled,
            isLoading = isLoading,
            onLoginClick = onLoginClick,
            paddingValues = paddingValues,
        )
    }
}
