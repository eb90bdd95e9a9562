/*
 * Shows the pro purchase screen during onboarding and fills in its price and pro access once
 * OnboardingProEffect has set them.
 */
package onboarding.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.State
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import onboarding.OnboardingViewModel
import androidx.compose.ui.Modifier
import app.onboarding.propurchase.OnboardingProPurchaseScreen
import app.guard.ContextGuard

@Composable
fun OnboardingNavHostContent(
    onboardingViewModel: OnboardingViewModel, proState: State<ContextGuard>,
    onSkipClicked: () -> Unit,
    onFinishOnboarding: () -> Unit
) {

    val context = LocalContext.current

    // Both values start as null, so the screen first renders with no price and no access state
    // until the effect writes them.
    val price = remember { mutableStateOf<String?>(null) }
    val hasProAccess = remember { mutableStateOf<Boolean?>(null) }

    // Because the key is Unit, the effect runs once when this enters composition and does not
    // restart on recomposition.
    LaunchedEffect(key1 = Unit, block = {
        OnboardingProEffect(this, onboardingViewModel, context, price, proState, hasProAccess)
    })

    val priceValue = price.value
    val hasProAccessValue = hasProAccess.value

    OnboardingProPurchaseScreen(Modifier, onSkipClicked, onFinishOnboarding, priceValue, hasProAccessValue)

}
