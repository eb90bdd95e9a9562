/*
 * Registers two routes, home and compare, that each turn the subscriptionType path segment into a
 * ProType and show the matching screen. Home falls back to the shared selectedPlan, while compare
 * falls back to Pro. Purchases go through the same onStartPurchase callback from both screens.
 */
package app.ui.compose4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.pricing2.TelveMexScreen
import app.ui.pager2.TelveMexCompareScreen
import pro.ProType

/**
 * Passed to NavHost as the graph-building lambda, so invoke runs whenever NavHost applies a new
 * builder instance.
 */
internal class TelveMexNavGraphBuilder(
    private val navController: NavHostController,
    private val onStartPurchase: (ProType) -> Unit,
    private val enabled: Boolean,
    private val selectedPlan: MutableState<ProType>,
    private val isPro: State<Boolean>
) : (NavGraphBuilder) -> Unit {

    override fun invoke(p1: NavGraphBuilder) {
        // The segment string maps so that "home/pro_plus" gives ProPlus. A missing or unknown
        // value, such as "home/x", uses selectedPlan.value as it is when the entry is composed.
        p1.composable(
            route = "home/{subscriptionType}",
            content = { backStackEntry: NavBackStackEntry ->
                val prefillSubscriptionType = when (backStackEntry.arguments?.getString("subscriptionType")) {
                    "start" -> ProType.Start
                    "pro" -> ProType.Pro
                    "pro_plus" -> ProType.ProPlus
                    else -> selectedPlan.value
                }

                TelveMexScreen(
                    enabled = enabled,
                    onNavigateToCompareScreen = { planType ->
                        navController.navigate("compare/${planType.key()}")
                    },
                    onStartPurchase = onStartPurchase,
                    navController = navController,
                    selectedSubscription = prefillSubscriptionType,
                )
            }
        )
        // Unlike home, an unknown or missing segment here always resolves to Pro rather than the
        // selected plan.
        p1.composable(
            route = "compare/{subscriptionType}",
            content = { backStackEntry: NavBackStackEntry ->
                val passedValue = backStackEntry.arguments?.getString("subscriptionType")
                TelveMexCompareScreen(
                    startPurchase = onStartPurchase,
                    navController = navController,
                    subscriptionType = when (passedValue) {
                        "start" -> ProType.Start
                        "pro" -> ProType.Pro
                        "pro_plus" -> ProType.ProPlus
                        else -> ProType.Pro
                    }
                )
            }
        )
    }
}
