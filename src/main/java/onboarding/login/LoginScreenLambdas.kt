package onboarding.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import app.ui.composables3.EmailAndPasswordUIState

/** The login screen's top bar (the back button to registering): the Java lambda of that body. */
typealias LoginTopBarLambda = OnboardingLoginScreen

/** The login screen's scaffold content: the form ([LoginScreenContent]) inside the scaffold's padding. */
class LoginContentLambda(
    private val modifier: Modifier,
    private val uiState: EmailAndPasswordUIState,
    private val onEmailChange: (String) -> Unit,
    private val onPasswordChanged: (String) -> Unit,
    private val onCreateAccountClick: () -> Unit,
    private val onSignInClick: () -> Unit,
    private val isLoading: Boolean,
    private val isEnabled: Boolean,
    private val onForgotPasswordClick: () -> Unit,
) : (PaddingValues, Composer, Int) -> Unit {

    // the compose compiler makes this lambda a ComposableLambda itself; wrapping it in another one
    // would have the outer cast it to a plain function type, which fails on this host
    private val body: @Composable (PaddingValues) -> Unit = { innerPadding ->
        LoginScreenContent(
            innerPadding = innerPadding,
            modifier = modifier,
            uiState = uiState,
            onEmailChange = onEmailChange,
            onPasswordChange = onPasswordChanged,
            onLoginClick = onSignInClick,
            onForgotPasswordClick = onForgotPasswordClick,
            isLoading = isLoading,
            isEnabled = isEnabled,
            onCreateAccountClick = onCreateAccountClick,
        )
    }

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        (body as Any as ComposableLambda).invoke(innerPadding, composer, changed)
    }
}
