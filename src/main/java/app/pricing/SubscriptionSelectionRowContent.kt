/*
 * Renders one selectable subscription plan. Its header holds the plan's badge, its monthly price
 * or a free label, and a circular checkbox. Only while the plan is selected, a scrollable list of
 * its selling points follows. Price and loading arrive as MutableState. The wrapper below turns
 * plain values into remembered states that are rewritten on each recomposition.
 */
package app.pricing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.ui.compose3.currentTextColor
import components.CheckboxCircle
import composables.texts.ProLabels.ProLabel
import composables.texts.TextFont
import language.stringResourceLocale
import pro.ProType
import app.model.options.PlanFeature
import theme3.FMXTheme
import theme2.LocalFmxColors
import rge.tech.usuarios.R

/**
 * Clicking the checkbox only calls onClick with this row's plan. Selection is owned by the caller
 * and comes back through selected.
 */
@Composable
internal fun SubscriptionSelectionRowContent(
    selected: Boolean,
    subscription: ProType,
    onClick: (ProType) -> Unit,
    loading: MutableState<Boolean>,
    price: MutableState<String>,
    isParkingNoFeeVisible: Boolean
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProLabel(
            font = TextFont.CustomFont(TextFont.CustomFont.FontSize.SmallFontSize),
            contentType = subscription.badge,
            color = currentTextColor()
        )

        Row(verticalAlignment = Alignment.CenterVertically) {
            // The per-month suffix appears only once a plan's price has loaded, so it is hidden
            // while loading and always hidden for Start.
            if (!loading.value && (subscription !is ProType.Start)) {
                Text(
                    text = stringResourceLocale(R.string.per_month),
                    modifier = Modifier,
                    color = currentTextColor().copy(alpha = 0.7f),
                    fontWeight = FontWeight.W700,
                    style = FMXTheme.typography.bodySmall
                )
            }
            // Start always shows the localized free-of-charge text instead of the price state, and
            // loading is passed either way.
            costText(
                if (subscription is ProType.Start) stringResourceLocale(R.string.free_of_charge) else price.value,
                loading.value
            )
            CheckboxCircle(
                modifier = Modifier.size(FMXTheme.dimensions.icons.medium()),
                onClick = { onClick(subscription) },
                activeIcon = {
                    Icon(painter = painterResource(R.drawable.ic_check_24), contentDescription = null)
                },
                selected = selected,
                inactiveColor = Color.Transparent,
                circleColor = currentTextColor()
            )
        }
    }

    // Selling points are composed only for the selected row, so when selection moves, the previous
    // row drops its list together with its scroll position.
    if (selected){
        val scrollState = rememberScrollState()

        // The list is capped at 300 dp tall and scrolls when the points need more room.
        Column (modifier = Modifier.fillMaxWidth().heightIn(max=300.dp).verticalScroll(scrollState),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,) {
            val selectionPoints = subscription.getSellingPoints()
            // The parking no-transaction-fee point is dropped unless isParkingNoFeeVisible is
            // true, and every other point passes.
            val visiblePoints = selectionPoints.firsts.filter {
                val isParking = it.first == PlanFeature.PARKING_NO_TRANSACTION_FEE
                if(isParking && !isParkingNoFeeVisible)
                    return@filter false
                return@filter true
            }
            visiblePoints.forEach { item ->
                SubscriptionSelectionRowItem(Modifier, stringResourceLocale(id = item.first.stringId), item.second)
                // Dividers go between points and not after the last one, so three points get two
                // dividers. The check compares by equality, so a point equal to the last one also
                // gets no divider.
                if(item != visiblePoints.last()) {
                    HorizontalDivider(
                        modifier = Modifier.fillMaxWidth(),
                        thickness = 0.5.dp,
                        color = LocalFmxColors.current.border().primary().copy(alpha = 0.3f)
                    )
                }
            }
        }
    }
}

/**
 * [SubscriptionSelectionRowContent] for a row that keeps its price and shimmer flag as plain
 * values (SubscriptionSelectionRow); its second slot, [recommended], is the one the plan rows pass
 * the parking no-fee flag in.
 */
@Composable
internal fun SelectionRowContent(
    subscriptionType: ProType,
    recommended: Boolean,
    isSelected: Boolean,
    cost: String,
    showCostShimmer: Boolean,
    onSelectionChanged: (ProType) -> Unit,
) {
    // remember keeps one state object across recompositions, and the assignment below overwrites
    // it each time, so the state holds the latest parameter.
    val loading = remember { mutableStateOf(showCostShimmer) }
    loading.value = showCostShimmer
    // The price follows the same pattern: the first cost only seeds the state, and later costs
    // arrive through the assignment.
    val price = remember { mutableStateOf(cost) }
    price.value = cost
    SubscriptionSelectionRowContent(isSelected, subscriptionType, onSelectionChanged, loading, price, recommended)
}
