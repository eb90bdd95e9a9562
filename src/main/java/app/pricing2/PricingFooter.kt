package app.pricing2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import pro.ProType

/** The footer under the name the pricing content calls it: continue starts the purchase, the selector the compare screen. */
@Composable
fun footer(
    modifier: Modifier = Modifier,
    backClickListener: () -> Unit,
    tokenUrlClickListener: () -> Unit,
    selectedPlan: ProType,
    isSelectable: Boolean,
) = Footer(
    modifier = modifier,
    onContinueClick = tokenUrlClickListener,
    onSubscriptionClick = backClickListener,
    subscription = selectedPlan,
    enabled = isSelectable,
)

/** Hands the selected plan to [onPlanSelected] (the compare screen for it). */
internal class BackPressedContent(
    private val selectedPlan: MutableState<ProType>,
    private val onPlanSelected: (ProType) -> Unit,
) : () -> Unit {
    override fun invoke() = onPlanSelected(selectedPlan.value)
}

internal typealias BottomShadowUpdateScope = BackPressedContent

/**
 * The pricing screen's content (PricingScreenContent): the plan rows, the recommended bubble over
 * Pro unless the user has Pro, and the footer; the selection goes into [currentSubscription],
 * [isLandscape] holds whether the rows can be chosen (their prices are in); it lies inside the
 * container's [padding] (below its top bar).
 */
@Composable
fun telveMexContent(
    onNavigateToCompareScreen: (ProType) -> Unit,
    onStartPurchase: (ProType) -> Unit,
    currentSubscription: MutableState<ProType>,
    isPro: Boolean,
    enabled: Boolean,
    isLandscape: MutableState<Boolean>,
    padding: PaddingValues,
) {
    val isProState = rememberUpdatedState(isPro)
    val busy: State<Boolean> = remember { derivedStateOf { isProState.value } }
    val content = remember(onNavigateToCompareScreen, onStartPurchase, currentSubscription, enabled, isLandscape) {
        PricingScreenContent(onNavigateToCompareScreen, onStartPurchase, currentSubscription, busy, enabled, isLandscape)
    }
    content(padding)
}
