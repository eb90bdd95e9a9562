package onboarding.login

import app.settings.navigation.asContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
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

    private val body = (@Composable { innerPadding: PaddingValues ->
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
    })

    override fun invoke(innerPadding: PaddingValues, composer: Composer, changed: Int) {
        body.asContent<(PaddingValues, Composer, Int) -> Unit>()(innerPadding, composer, changed)
    }
}
