/*
 * Builds a Compose screen that compares pro subscription types and starts a purchase for one of
 * them. TelveMexCompareScreen keeps the selected type and a paywall flag in remembered state and
 * passes both state objects to TelveMexContainer's content lambda, so that content can change
 * them. SellingPointsList and SellingPointsListHeader both read and scroll one shared PagerState,
 * which keeps the highlighted column and the visible page together. In
 * SubscriptionHorizontalPager, tapping the current page runs startPurchase, and onStartPurchase is
 * told whether the purchase indicator is shown. On a purchase exception, showPurchaseError shows a
 * toast, logs and records the error, then finishes the activity.
 */
package app.ui.pager2

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.offset
import androidx.navigation.NavController
import kotlinx.coroutines.ensureActive
import com.google.firebase.crashlytics.FirebaseCrashlytics
import composables.texts.ProLabels.ProLabel as StyledText
import composables.texts.TextFont as TextAppearance
import app.ui.dimens.LocalDimensions
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import language.localizedString
import app.core.coroutines.getLocalizedString
import app.log2.AppLog
import nl.talririx.fmcore.utils.exception.PlayBillingProductNotFoundException
import theme2.LocalColors
import app.pricing.TelveMexContainer
import app.ui.prostatus.rememberProStatus
import rge.tech.usuarios.R
import pro.ProType
import theme3.AppTheme

@Composable
fun TelveMexCompareScreen(
    modifier: Modifier,
    navController: NavController,
    onStartPurchase: (ProType) -> Unit,
    selectedSubscription: ProType,
) {
    // Remembered without a key, so the state is seeded only from the first selectedSubscription
    // and later values of the parameter are ignored. The state object, not its value, goes to the
    // content so the content can switch the selection.
    val safeSubscriptionState = remember { mutableStateOf(selectedSubscription) }
    val safeSubscription by safeSubscriptionState
    // Starts true and is handed over as a state object for the content to read or change.
    val shouldShowPaywallState = remember {
        mutableStateOf(true)
    }

    // Read again on every recomposition, so a new selection in safeSubscriptionState changes the
    // list passed to the container.
    val proTypes = safeSubscription.getSellingPoints()

    // Only the top edge is inset, by the medium spacing; the other three edges stay at zero.
    val safeArea =
        WindowInsets(
            top = LocalDimensions.current.spacing.medium,
            left = 0.dp,
            bottom = 0.dp,
            right = 0.dp,
        )

    TelveMexContainer(
        modifier = modifier,
        navController = navController,
        selectedSubscription = safeSubscription,
        proTypes = proTypes,
        pagerOffsets = listOf(0.01f, 0.2f, 0.5f),
        safeArea = safeArea,
        onContentUpdated = { _ -> },
        content = { TelveMexCompareContent(safeSubscriptionState, shouldShowPaywallState, onStartPurchase, it) },
    )
}

@Suppress("LongMethod")
@Composable
fun SellingPointsList(
    modifier: Modifier,
    onStartPurchase: (isEnabled: Boolean) -> Unit,
    proTypes: List<ProType>,
    selectedSubscription: ProType,
    proSellingPoints: List<List<Any>>,
    pagerState: PagerState,
    selectedBackgroundSizeState: IntSize,
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // Every entry holds its own selling points followed by those of the entries before it.
    val sellingPoints =
        remember {
            // Also remembered without a key, so a later proSellingPoints list is not picked up.
            // Example: for [[a], [b, c], [d]], runningFold produces [], [a], [b, c, a], [d, b, c,
            // a], and drop(1) removes the empty seed, which leaves one entry per input list.
            mutableStateOf(
                proSellingPoints
                    .runningFold(emptyList<Any>()) { accumulated, points -> points + accumulated }
                    .drop(1),
            )
        }

    Column(modifier = modifier) {
        SellingPointsListHeader(
            proTypes = proTypes,
            selectedSubscription = selectedSubscription,
            pagerState = pagerState,
        )

        LazyColumn(
            modifier = Modifier,
            verticalArrangement =
                Arrangement.Absolute.spacedBy(LocalDimensions.current.spacing.small),
        ) {
            // The loop runs while the lazy list content is built. An entry with no matching
            // proType index is skipped, so the number of sections is the smaller of the two list
            // sizes.
            sellingPoints.value.forEachIndexed { itemIdx, points ->
                val proType = proTypes.getOrNull(itemIdx) ?: return@forEachIndexed

                item {
                    // The section header is highlighted from the pager's current page, not from
                    // selectedSubscription.
                    SellingPointCategoryHeader(
                        proType = proType,
                        isSelectedSubscription = pagerState.currentPage == itemIdx,
                    )
                }

                // isLastItem compares the section index, not the row index, so every row of the
                // final section gets true. previousProType is null for the first section.
                itemsIndexed(points) { idx, sellingPoint ->
                    StatefulProRow(
                        rowIdx = idx,
                        isLastItem = itemIdx == sellingPoints.value.size - 1,
                        proType = proType,
                        previousProType = proTypes.getOrNull(index = itemIdx - 1),
                        sellingPoint = sellingPoint,
                        isChecked = pagerState.currentPage == itemIdx,
                        onProClicked = {
                            coroutineScope.launch {
                                // A row tap scrolls the shared pager to that row's section, and
                                // the pager's page then drives isChecked and the header highlight.
                                pagerState.animateScrollToPage(itemIdx)
                            }
                        },
                    )
                }
            }
        }
    }
}

@Composable
fun SellingPointsListHeader(
    proTypes: List<ProType>,
    selectedSubscription: ProType,
    pagerState: PagerState,
) {
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .height(AppTheme.dimensions.spacing.extraLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The label takes weight 0.6 and the badge row 0.5, so the two split the width in a 6 to 5
        // ratio.
        Text(
            text = localizedString(R.string.functions_common),
            modifier =
                Modifier.weight(
                    weight = 0.6f,
                ),
            style = AppTheme.typography.labelSmall,
        )

        Row(
            modifier =
                Modifier
                    .weight(weight = 0.5f)
                    .fillMaxHeight(),
            horizontalArrangement = Arrangement.Absolute.spacedBy(AppTheme.dimensions.spacing.small),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // One fixed-width badge box per type. A tap scrolls the pager to that type's index,
            // and no ripple is drawn because indication is null.
            proTypes.forEach { type ->
                val interactionSource = remember { MutableInteractionSource() }

                Box(
                    modifier =
                        Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = {
                                    coroutineScope.launch {
                                        // indexOf returns the first equal entry, so if the list
                                        // held duplicate types, a tap would always go to the first
                                        // of them.
                                        pagerState.animateScrollToPage(proTypes.indexOf(type))
                                    }
                                },
                            )
                            .width(47.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    // Unlike the list sections, the badge highlight follows selectedSubscription
                    // equality rather than the pager's current page. Its alpha animates between 1
                    // and 0.3.
                    val isIsThisPage = selectedSubscription == type
                    val alphaAnimation =
                        animateFloatAsState(
                            if (isIsThisPage) 1f else 0.3f,
                        )

                    StyledText(
                        font =
                            TextAppearance.CustomFont(
                                TextAppearance.CustomFont.FontSize.TinyFontSize,
                            ),
                        contentType = type.badge,
                        color =
                            LocalColors.current.content.primary
                                .copy(alpha = alphaAnimation.value),
                    )
                }
            }
        }
    }

    val horizontalPadding = LocalDimensions.current.spacing.small
    HorizontalDivider(
        modifier =
            Modifier
                .fillMaxWidth()
                .layout { measurable, constraints ->
                    // Stretches the divider over the parent's horizontal padding.
                    val extraWidth = (horizontalPadding * 2).roundToPx()
                    // Measuring with the constraints offset by twice the small spacing widens the
                    // divider's allowed width. For example, with 8.dp spacing it gains 16.dp.
                    val placeable = measurable.measure(constraints.offset(horizontal = extraWidth))
                    layout(placeable.width, placeable.height) {
                        // Placed at x = 0 in a layout as wide as the widened placeable, so all the
                        // extra width extends past the right end of the normal slot.
                        placeable.place(
                            x = 0,
                            y = 0,
                        )
                    }
                },
        thickness = 0.5.dp,
        color =
            LocalColors.current.content.primary
                .copy(alpha = 0.3f),
    )
}

@Composable
fun SubscriptionHorizontalPager(
    selectedSubscriptionState: PagerState,
    onStartPurchase: (isEnabled: Boolean) -> Unit,
    selectedSubscription: ProType,
    proTypes: List<ProType>,
) {
    val context = LocalContext.current
    val proStatus = rememberProStatus()

    val infiniteAnimation =
        rememberInfiniteTransition()
            .animateFloat(
                initialValue = 0f,
                targetValue = 5f,
                animationSpec =
                    infiniteRepeatable(
                        animation =
                            tween(
                                durationMillis = 1500,
                            ),
                        repeatMode = RepeatMode.Reverse,
                    ),
                label = "bubble offset",
            )

    val pagerContentOffsetState = remember { mutableFloatStateOf(0f) }

    val coroutineScope = rememberCoroutineScope()

    // One page per proType. beyondViewportPageCount = 1 keeps one extra page composed on each side
    // of the visible ones.
    HorizontalPager(
        state = selectedSubscriptionState,
        contentPadding =
            PaddingValues(
                horizontal = LocalDimensions.current.spacing.large,
            ),
        beyondViewportPageCount = 1,
        pageSpacing = LocalDimensions.current.spacing.medium,
    ) { page ->

        val proType = proTypes[page]
        // Both states are per page and live only while that page stays composed.
        val isIndicatorShownState = remember { mutableStateOf(false) }
        val purchaseErrorState = remember { mutableStateOf("") }

        // snapshotFlow emits the current value when collection starts and then on each change, so
        // for a non-Start type onStartPurchase receives the initial false first and then every
        // later toggle.
        LaunchedEffect(proType) {
            snapshotFlow { isIndicatorShownState.value }
                .collectLatest { isSelected ->
                    if (proType !is ProType.Start) {
                        onStartPurchase.invoke(isSelected)
                    }
                }
        }

        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(
                        horizontal = LocalDimensions.current.spacing.small,
                    )
                    .clickable {
                        // A tap on a page that is not current only scrolls to it. The purchase
                        // path runs only on a second tap, once the page is current.
                        if (selectedSubscriptionState.currentPage != page) {
                            coroutineScope.launch {
                                selectedSubscriptionState.animateScrollToPage(page)
                            }
                        } else {
                            coroutineScope.launch {
                                if (proType is ProType.Start) {
                                    // No purchase for the start package.
                                    isIndicatorShownState.value = false
                                    return@launch
                                }

                                // Set before the purchase so onStartPurchase(true) fires while
                                // startPurchase runs.
                                isIndicatorShownState.value = true
                                try {
                                    // Start the payment flow
                                    purchaseErrorState.value = proType.startPurchase(context, false)
                                } catch (e: Exception) {
                                    // Catching Exception also catches cancellation, so
                                    // ensureActive rethrows it when the scope is cancelled and no
                                    // error toast is shown.
                                    coroutineContext.ensureActive()
                                    showPurchaseError(e, context)
                                    // Returning here skips the indicator update below, so after an
                                    // exception the indicator keeps the true value set before the
                                    // call.
                                    return@launch
                                }

                                // The indicator stays shown only when no error message came back.
                                isIndicatorShownState.value = purchaseErrorState.value.isEmpty()
                            }
                        }
                    },
            contentAlignment = Alignment.BottomCenter,
        ) {}
    }
}

/**
 * A missing billing product gets its own message, and any other exception gets the generic one.
 */
fun showPurchaseError(e: Exception, context: Context) {
    Toast.makeText(
        context,
        if (e is PlayBillingProductNotFoundException) {
            getLocalizedString(R.string.pro_purchase_unavailable, context)
        } else {
            getLocalizedString(R.string.pro_purchase_something_went_wrong, context)
        },
        Toast.LENGTH_LONG,
    ).show()

    // When the exception has no message, the fallback text is logged after the "[IAP]" prefix.
    AppLog.logError("[IAP]" + (e.message ?: "Exception fetching subscription products"), e)
    // After the toast, logging and the Crashlytics record, the context is cast to Activity and
    // finished, so callers must pass an Activity context or the cast throws.
    FirebaseCrashlytics.getInstance().recordException(e)
    (context as Activity).finish()
}
