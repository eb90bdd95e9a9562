package app.pricing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import pro.ProType
import theme3.FMXTheme

/**
 * One plan's row on the pricing screen: its label, price (fetched for [plan], a shimmer while it
 * loads) and check circle in a border that turns while [selected]; the selected row lists the
 * plan's selling points (the parking no-fee point only while [isEnabled]). A tap selects the plan.
 * [onStateChanged] hears whether the price is there (the row can be chosen), [onPositioned] where
 * the row lies.
 */
@Composable
fun subscriptionSelectionRow(
    plan: ProType,
    isEnabled: Boolean,
    onSelect: (ProType) -> Unit,
    onStateChanged: (Boolean) -> Unit,
    onPositioned: ((LayoutCoordinates) -> Unit)?,
    selected: Boolean,
) {
    val context = LocalContext.current
    val loading = remember { mutableStateOf(true) }
    val price = remember { mutableStateOf("") }
    LaunchedEffect(plan) { FetchPriceEffect(plan, context, loading, price) }
    LaunchedEffect(loading) { SubscriptionSelectionEffect(loading, onStateChanged) }
    AnimatedBorderRow(
        modifier = Modifier.onGloballyPositioned(remember(onPositioned) { CoordinatesForwarder(onPositioned) }),
        onClick = { onSelect(plan) },
        enabled = selected,
        contentPadding = PaddingValues(FMXTheme.dimensions.spacing.listItem),
    ) {
        SubscriptionSelectionRowContent(selected, plan, onSelect, loading, price, isEnabled)
    }
}

/** The price line under the name the plan rows use. */
@Composable
fun costText(cost: String, isLoading: Boolean) = CostText(cost, isLoading)
