/*
 * Shows the pro-purchase onboarding screen for the OnboardingProPurchase route and wires up its
 * two buttons. Activating pro goes through an activity-result launcher. That launcher's callback
 * is OnboardingResultHandler with kind 0, which calls onProActivated only when the launched
 * activity returns RESULT_OK. Skipping goes to FinishOnboardingActionOne, which receives the
 * injected context rather than the composition's.
 */
package onboarding

import android.content.Context
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.navigation3.runtime.NavBackStack
import androidx.navigation3.runtime.NavKey
import app.navigation.routes.OnboardingProPurchase
import app.onboarding.propurchase.OnboardingProPurchaseScreen

internal class OnboardingContactsEntry(
    private val backStack: NavBackStack<NavKey>,
    private val navigator: OnboardingViewModel,
    private val state: MutableState<Boolean?>,
    private val context: Context,
) {
    @Composable
    operator fun invoke(it: OnboardingProPurchase) {
        val localContext = LocalContext.current
        val activity = LocalActivity.current as? AppCompatActivity
        // The launcher is registered on every composition, as the Activity Result API requires,
        // and it keeps the same registration across recompositions. Its callback is rebuilt only
        // when the activity, context, back stack or navigator changes.
        val launcher = rememberLauncherForActivityResult(
            contract = ActivityResultContracts.StartActivityForResult(),
            onResult = remember(activity, localContext, backStack, navigator) {
                OnboardingResultHandler(activity, localContext, navigator, backStack, 0)
            }
        )
        var errorMessage by remember { mutableStateOf<String?>(null) }
        var isLoading by remember { mutableStateOf<Boolean?>(null) }
        // This runs once each time the entry enters composition. The first frame therefore renders
        // with isLoading as null, and later frames render with false.
        LaunchedEffect(Unit) {
            errorMessage = null
            isLoading = false
        }
        OnboardingProPurchaseScreen(
            null,
            onActivateProAction = remember(activity, launcher, localContext, backStack, navigator) {
                ActivateProAction(activity, launcher, localContext, navigator, backStack)
            },
            onSkipAction = remember(navigator, context, backStack) {
                FinishOnboardingActionOne(context, backStack, navigator)
            },
            errorMessage = errorMessage,
            isLoading = isLoading,
        )
    }
}
