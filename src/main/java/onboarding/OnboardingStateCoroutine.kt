/*
 * Loads the Pro price text and updates the button flag as two concurrent coroutines in the
 * caller's scope. OnboardingStateCoroutine returns right after launching them. The states
 * therefore change later, as each child finishes, and cancelling the scope cancels both.
 */
package onboarding

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.guard.ContextGuard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pro.ProType

suspend fun OnboardingStateCoroutine(
    scope: CoroutineScope,
    context: Context,
    productPriceText: MutableState<String>,
    proStatus: State<ContextGuard>,
    isButtonEnabled: MutableState<Boolean>,
) {
    scope.launch { LoadStringCoroutine(context, productPriceText) }
    scope.launch {
        UpdateFlagCoroutine(
            context,
            proStatus,
            isButtonEnabled
        )
    }
}

suspend fun LoadStringCoroutine(
    context: Context,
    productPriceText: MutableState<String>
) {
    // The fetched text replaces the state value, so composables reading productPriceText recompose
    // with the price.
    productPriceText.value = ProType.Pro.fetchPriceText(context, ProType.Pro, true)
}

suspend fun UpdateFlagCoroutine(
    context: Context,
    proStatus: State<ContextGuard>,
    isButtonEnabled: MutableState<Boolean>,
) {
    // The status is read, but the flag is always set to false.
    proStatus.value
    isButtonEnabled.value = false
}
