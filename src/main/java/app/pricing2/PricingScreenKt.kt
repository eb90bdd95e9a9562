/*
 * Builds the pro pricing footer and screen. Footer lays out a continue button and a subscription
 * selector by orientation. TelveMexScreen keeps the chosen subscription in remembered state and
 * derives its selling points from it. It hands both to TelveMexContainer, whose content lambda
 * supplies padding to telveMexContent together with the state holders.
 */
package app.pricing2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.ui.compose3.defaultSpacing as b
import androidx.navigation.NavController
import app.components.ContinueButton
import app.components.ContinueButtonText
import app.compose.defaults.isPortrait
import app.pricing.TelveMexContainer
import app.ui.prostatus.rememberIsPro
import app.ui.prostatus.rememberProStatus
import pro.ProType
import selector.SubscriptionSelector
import theme3.AppTheme

/**
 * Continue button plus subscription selector.
 *
 * Portrait stacks both vertically; otherwise they sit side by side.
 * The selector is hidden when the pro status is active in the current context,
 * unless the subscription is [ProType.ProPlus].
 */
@Composable
fun Footer(
    modifier: Modifier = Modifier,
    onContinueClick: () -> Unit,
    onSubscriptionClick: () -> Unit,
    subscription: ProType,
    enabled: Boolean,
) {
    if (isPortrait()) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Absolute.spacedBy(AppTheme.dimensions.spacing.medium),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // For example, with an active pro status the selector still shows for ProPlus but is
            // hidden for any other type; with an inactive status it always shows.
            if (!(rememberProStatus().value.isActive(LocalContext.current) && subscription != ProType.ProPlus)) {
                SubscriptionSelector(
                    onClick = onSubscriptionClick,
                    subscription = subscription,
                    enabled = enabled,
                )
            }
            // Fills the column's width and sits below the selector, so the button stays at the
            // bottom.
            ContinueButton(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = b(), vertical = AppTheme.dimensions.spacing.medium),
                onClick = onContinueClick,
                content = { ContinueButtonText() },
            )
        }
    } else {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.dimensions.spacing.medium),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1f gives the button all the row width the selector does not take; with the
            // selector hidden, it fills the row.
            ContinueButton(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(horizontal = b(), vertical = AppTheme.dimensions.spacing.medium),
                onClick = onContinueClick,
                content = { ContinueButtonText() },
            )
            // This is the same visibility check as in the portrait branch, evaluated separately
            // here, so a change to it must be made in both places.
            if (!(rememberProStatus().value.isActive(LocalContext.current) && subscription != ProType.ProPlus)) {
                Column {
                    SubscriptionSelector(
                        modifier = Modifier.weight(1f),
                        onClick = onSubscriptionClick,
                        subscription = subscription,
                        enabled = enabled,
                    )
                }
            }
        }
    }
}

/**
 * Pro pricing screen: shows the selling points of the selected subscription
 * inside [TelveMexContainer] and forwards purchase and compare actions.
 */
@Composable
fun TelveMexScreen(
    modifier: Modifier = Modifier,
    enabled: Boolean,
    onNavigateToCompareScreen: (sub: ProType) -> Unit,
    onStartPurchase: (sub: ProType) -> Unit,
    navController: NavController,
    selectedSubscription: ProType,
    defaultFlags: Boolean = true,
) {
    val isPro by rememberIsPro()
    // A remember with no key runs its initializer only on the first composition, so later changes
    // to selectedSubscription from the caller do not reset this state.
    val currentSubscription = remember { mutableStateOf(selectedSubscription) }
    // Starts as true and is not changed here; only the state holder is passed on to the content.
    val isLandscape = remember { mutableStateOf(true) }
    val subscription =  currentSubscription.value
    // Reading the state's value here makes this screen recompose when the selection changes,
    // recomputing the selling points each time.
    val sellingPoints = currentSubscription.value.getSellingPoints()

    TelveMexContainer(
        modifier = modifier,
        navController = navController,
        subscription = subscription,
        default = defaultFlags,
        sellingPoints = sellingPoints,
    ){
        // Passing the state holders themselves, not their values, lets the content replace the
        // selection, which recomposes this screen with new selling points; it is the padding given
        // by the container.
        telveMexContent(
            onNavigateToCompareScreen = onNavigateToCompareScreen,
            onStartPurchase = onStartPurchase,
            currentSubscription = currentSubscription,
            isPro = isPro,
            enabled = enabled,
            isLandscape = isLandscape,
            padding = it,
        )
    }


}
