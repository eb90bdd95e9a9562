package app.ui.pager2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import pro.ProType

/**
 * The compare screen as the Pro graph's "compare" route opens it: for [subscriptionType]; the plans'
 * Continue starts the purchase of the plan chosen.
 */
@Composable
fun TelveMexCompareScreen(
    startPurchase: (ProType) -> Unit,
    navController: NavController,
    subscriptionType: ProType,
) = TelveMexCompareScreen(
    modifier = Modifier,
    navController = navController,
    onStartPurchase = startPurchase,
    selectedSubscription = subscriptionType,
)
