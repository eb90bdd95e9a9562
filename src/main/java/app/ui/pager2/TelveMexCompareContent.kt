/*
 * Shows three plans in a pager above their selling points, with a continue button over a dark
 * gradient at the bottom. The pager and the list share one PagerState. PagerSelectionCollector
 * copies its page into selectedPlanState, which decides what the button receives and whether it
 * appears. The button's measured size is fed back to the list.
 */
package app.ui.pager2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.components.ContinueButton
import app.compose.defaults.isPortrait
import app.ui.compose3.ThemeUtils
import app.ui.prostatus.rememberProStatus
import pro.ProType
import theme3.FMXTheme

@Composable
fun TelveMexCompareContent(
    selectedPlanState: MutableState<ProType>,
    popupVisibleState: MutableState<Boolean>,
    onPlanSelected: (ProType) -> Unit,
    paddingValues: PaddingValues
) {
    // Display order is ProPlus, Pro, Start. The list is remembered so it survives recomposition
    // and the page count stays at 3.
    val plansState = remember { mutableStateOf(listOf(ProType.ProPlus, ProType.Pro, ProType.Start)) }
    val plans = plansState.value
    // The first two plans lose their first selling point, while Start keeps all of them. So a plan
    // with five points shows four.
    val allSellingPoints = plans.mapIndexed { idx, type ->
        if (idx == 0 || idx == 1) type.getSellingPoints().points.drop(1) else type.getSellingPoints().points
    }
    // Holds the button's last measured size. It is 0 by 0 until the button is first laid out and
    // keeps its last value while the button is hidden.
    val size = remember { mutableStateOf(IntSize(0, 0)) }

    // Opens on the page of the current selection and reads the page count from plansState.
    val pagerState = rememberPagerState(
        initialPage = plans.indexOf(selectedPlanState.value),
        pageCount = { plansState.value.size }
    )

    // Observe pager page changes and update selectedPlanState
    LaunchedEffect(pagerState) {
        // Keyed on pagerState, so the collector lives as long as this pager stays in composition.
        PagerSelectionCollector(pagerState, plansState, selectedPlanState)
    }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
    ) {
        Box(
            modifier = Modifier
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Absolute.spacedBy(FMXTheme.dimensions.layout.listSpacing),
                horizontalAlignment = Alignment.Start,
            ) {
                // The pager's purchase callback opens the popup, while the list's callback closes
                // it.
                SubscriptionHorizontalPager(
                    selectedSubscriptionState = pagerState,
                    onStartPurchase = {
                        popupVisibleState.value = true
                    },
                    selectedSubscription = selectedPlanState.value,
                    proTypes = plansState.value,
                )
                // In portrait the list gets the measured button size; in landscape it gets zero
                // width and the theme's list height.
                SellingPointsList(
                    proTypes = plansState.value,
                    selectedSubscription = selectedPlanState.value,
                    proSellingPoints = allSellingPoints,
                    modifier = Modifier.padding(horizontal = ThemeUtils.getSpacing()),
                    onStartPurchase = {
                        popupVisibleState.value = false
                    },
                    pagerState = pagerState,
                    selectedBackgroundSizeState = if (isPortrait()) size.value else IntSize(0, FMXTheme.dimensions.layout.listHeight.toInt()),
                )
            }

            // Both gradients stay clear for the top 5 percent. Portrait is fully black halfway
            // down, landscape only at 90 percent.
            val colorStops = if (isPortrait()) {
                arrayOf(
                    0.01f to Color.Transparent,
                    0.05f to Color.Transparent,
                    0.15f to Color.Black.copy(alpha = 0.5f),
                    0.5f to Color.Black
                )
            } else {
                arrayOf(
                    0.01f to Color.Transparent,
                    0.05f to Color.Transparent,
                    0.7f to Color.Black.copy(alpha = 0.5f),
                    0.9f to Color.Black
                )
            }

            val brush = Brush.verticalGradient(colorStops = *colorStops)

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter)
                    .background(brush)

            ) {
                // The button is hidden only when pro status allows access and the selected plan is
                // not ProPlus. For example, an allowed user on Pro sees no button but on ProPlus
                // does.
                if (!(rememberProStatus().value.allows(LocalContext.current) && selectedPlanState.value != ProType.ProPlus)) {
                    // Remembered inside the condition, so it resets to false each time the button
                    // reappears.
                    val buttonActiveState = remember { mutableStateOf(false) }
                    val popupState = popupVisibleState.value
                    // Restarted on each visibility change and mirrors it into buttonActiveState,
                    // so the button shows loading while the popup is open.
                    LaunchedEffect(popupState) {
                        VisibleStateSyncJob(popupVisibleState, buttonActiveState)
                    }
                    // onGloballyPositioned precedes padding, so the recorded size includes the
                    // bottom padding.
                    ContinueButton(
                        modifier = Modifier
                            .align(if (isPortrait()) Alignment.BottomCenter else Alignment.BottomEnd)
                            .widthIn(max = if (isPortrait()) 320.dp else 256.dp)
                            .onGloballyPositioned { layoutCoordinates ->
                                size.value = layoutCoordinates.size
                            }
                            .padding(bottom = FMXTheme.dimensions.layout.bottomPadding),
                        onClick = {
                            onPlanSelected(selectedPlanState.value)
                        },
                        selectedSubscription = selectedPlanState.value,
                        showLoading = buttonActiveState.value,
                    )
                }
            }
        }
    }
}
