/*
 * Draws the pricing screen: a scrolling column of three subscription rows, a floating recommended
 * bubble over the Pro row, and a footer whose placement depends on orientation. The class holds
 * the shared state, and invoking it with padding values renders the screen. Row taps write
 * selectedPlan and row state callbacks write isSelectable; the footer reads both. The Pro row
 * reports its measured position into a remembered Offset, which the bubble reads to place itself,
 * so the bubble sits at the top until that row has been laid out. The footer's token link either
 * reports the selected plan through onStateChanged or opens a custom tab, chosen by a stored
 * platform preference.
 */
package app.pricing2

import android.net.Uri
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.platform.LocalContext
import app.account2.AccountManager
import app.analytics.getConfigurationManager
import app.components.RecommendedBubble
import app.compose.defaults.isLandscape
import app.compose.defaults.isPortrait
import app.compose.units.pxToDp
import app.flow.DpConverter
import app.pricing.subscriptionSelectionRow
import app.settings5.CustomTabsHelper
import app.settings5.CustomTabsOpener
import app.settings5.PreferenceKeys
import app.ui.dimens.LocalDimensions
import pro.ProType

/**
 * selectedPlan and isSelectable are owned by the caller, so writes made here from row callbacks
 * are seen by the caller and trigger recomposition of anything reading them.
 */
class PricingScreenContent(
    val onPlanSelected: (ProType) -> Unit,
    val onStateChanged: (ProType) -> Unit,
    val selectedPlan: MutableState<ProType>,
    val isBusy: State<Boolean>,
    val isEnabled: Boolean,
    val isSelectable: MutableState<Boolean>
) {

    /**
     * Renders everything inside one Box so the bubble and the portrait footer can be layered over
     * the scrolling column.
     */
    @Composable
    operator fun invoke(values: PaddingValues) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(values),
            contentAlignment = Alignment.TopStart,
        ) {
            val context = LocalContext.current
            // One infinite transition drives the bubble's bobbing for as long as this composable
            // stays in composition.
            val infiniteTransition = rememberInfiniteTransition(label = "selection row transitions")

            // Only y is used: it is the Pro row's top minus one row spacing in px, written from
            // onPositioned and read by the bubble. It stays Offset.Zero until the Pro row is
            // positioned.
            val widthPx = remember { mutableStateOf(Offset.Zero)}
            val offsetInPx = 5
            // Oscillates between 0 and 5dp in px, taking 1500 ms each way with RepeatMode.Reverse,
            // so the bubble drifts down and back up.
            val offset = infiniteTransition.animateFloat(
                initialValue = 0F,
                targetValue = DpConverter.dpToPx(offsetInPx, context),
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1500),
                    repeatMode = RepeatMode.Reverse,
                ), label = "",
            )

            // The bubble shows only while Pro is the selected plan and nothing is busy. Selecting
            // another plan, or a busy state, fades it out.
            AnimatedVisibility(
                visible = selectedPlan.value is ProType.Pro && isBusy.value.not(),
                modifier = Modifier.zIndex(999f),
                enter = fadeIn(),
                exit = fadeOut(),
            ) {
                // A negative y is clamped to 0. For example, a Pro row top at 10px with 8dp
                // spacing at density 2 gives 10 - 16 = -6, which becomes 0. A top at 300px gives
                // 284px, converted to dp for the padding.
                val y = widthPx.value.y
                RecommendedBubble(
                    Offset(0f, offset.value),
                    Modifier
                        .zIndex(999f)
                        .padding(top = pxToDp(if (y < 0f) 0f else y))
                )
            }
            val scrollState = rememberScrollState()
            val rowSpacing = LocalDimensions.current.spacing.rowSpacing
            // The column scrolls, so in landscape the footer scrolls with the rows. In portrait
            // the footer is drawn outside the column and stays pinned.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.spacedBy(rowSpacing),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                // Fixed order ProPlus, Pro, Start. The list is remembered, so it is created once
                // per composition and never changes here.
                val plans =
                    remember { mutableStateOf(listOf(ProType.ProPlus, ProType.Pro, ProType.Start)) }
                // selected compares each row's plan with selectedPlan, so exactly the matching row
                // is shown as selected.
                plans.value.forEach { proType ->
                    subscriptionSelectionRow(
                        plan = proType,
                        isEnabled = isEnabled,
                        onSelect = { proType -> selectedPlan.value = proType },
                        onStateChanged = {
                            isSelectable.value = it
                        },
                        onPositioned = {
                            if(proType is ProType.Pro)
                                widthPx.value = Offset(0f, it.boundsInParent().topCenter.y - DpConverter.dpToPx(rowSpacing.value.toInt(), context)) },
                        selected = proType == selectedPlan.value
                    )
                }
                // Landscape places the footer inside the scrolling column, below the last row,
                // with no extra alignment or padding.
                if(isLandscape()) {
                    footer(
                        backClickListener = BackPressedContent(selectedPlan, onPlanSelected),
                        tokenUrlClickListener = {
                            val platform = PreferenceKeys.proSubscriptionPlatform.getString(context)
                            if (platform == "Android") {
                                // A platform value of "Android" reports the current selection back
                                // to the caller instead of opening a web page.
                                onStateChanged(selectedPlan.value)
                            } else {
                                // A missing or blank platform is treated like "Android" and takes
                                // the same callback path.
                                if (platform.isNullOrBlank()) {
                                    onStateChanged(selectedPlan.value)
                                } else {
                                    getConfigurationManager()
                                    val accountManager: AccountManager = (AccountManager.factory.getInstance(context))
                                    val user = accountManager.user
                                    val url =
                                        "https://my.example/token/${user?.accessToken}"
                                    // Any other platform value opens the account token page in a
                                    // custom tab, or through the fallback that
                                    // launchCustomTabOrFallback provides.
                                    CustomTabsHelper.launchCustomTabOrFallback(
                                        context,
                                        Uri.parse(url),
                                        CustomTabsOpener(
                                            context,
                                            url
                                        ),
                                        null
                                    )
                                }
                            }
                        },
                        selectedPlan = selectedPlan.value,
                        isSelectable = isSelectable.value
                    )
                }
            }
            // Portrait pins the footer to the bottom centre of the Box, above the column, padded
            // by footerPadding.
            if(isPortrait()) {
                footer(
                    modifier = Modifier.align(Alignment.BottomCenter).padding(
                        bottom = LocalDimensions.current.spacing.footerPadding
                    ),
                    backClickListener = BottomShadowUpdateScope(selectedPlan, onPlanSelected),
                    tokenUrlClickListener = {
                        val platform = PreferenceKeys.proSubscriptionPlatform.getString(context)
                        if (platform == "Android") {
                            // Same platform rule as the landscape footer: the value "Android"
                            // reports the selection through onStateChanged.
                            onStateChanged(selectedPlan.value)
                        } else {
                            if (platform.isNullOrBlank()) {
                                // A null or blank platform also falls back to
                                // onStateChanged(selectedPlan.value).
                                onStateChanged(selectedPlan.value)
                            } else {
                                getConfigurationManager()
                                val accountManager: AccountManager = (AccountManager.factory.getInstance(context))
                                val user = accountManager.user
                                val url =
                                    "https://my.example/token/${user?.accessToken}"
                                // Any other platform opens the token URL built from the current
                                // user's access token in a custom tab.
                                CustomTabsHelper.launchCustomTabOrFallback(
                                    context,
                                    Uri.parse(url),
                                    CustomTabsOpener(
                                        context,
                                        url
                                    ),
                                    null
                                )
                            }
                        }
                    },
                    selectedPlan = selectedPlan.value,
                    isSelectable = isSelectable.value
                )
            }
        }
    }
}
