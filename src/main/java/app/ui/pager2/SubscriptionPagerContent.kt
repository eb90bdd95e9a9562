/*
 * Renders one page of a subscription pager as a function object that the pager calls with a page
 * index. Each page takes its plan from items by that index and reports its layout to a height
 * tracker tied to the shared page height. It then shows a bordered card, marked selected for the
 * chosen plan, whose click animates the pager to that page. An indicator fades in above the card
 * only for the selected plan, while page 1 is both the current and the target page and the hidden
 * flag is off.
 */
package app.ui.pager2

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.pricing.AnimatedBorderRow
import app.ui.dimens.LocalDimensions
import app.db.trafficjam.PageHeightTracker
import pro.ProType
import kotlinx.coroutines.CoroutineScope

class SubscriptionPagerContent(
	private val pagerState: PagerState,
	private val pageHeight: MutableFloatState,
	private val selectedItem: ProType,
	private val items: List<ProType>,
	private val hiddenState: State<Boolean>,
	private val labelState: State<Boolean>,
	private val actions: CoroutineScope,
	private val onItemPositioned: (ProType) -> Unit,
	private val context: Context
) : @Composable (PagerScope,
	Int
) -> Unit {

	@Composable
	override operator fun invoke(
		scope: PagerScope,
		page: Int
	): Unit = with(scope) {
		// The pager's page count must not exceed the size of items, since the page index reads the
		// list directly.
		val pagerItem = items[page]

		Box(
			modifier = Modifier
				.onGloballyPositioned(
					remember(pagerState) {
						// Remembered per pager state, so recompositions reuse one tracker rather
						// than handing the modifier a new callback each time.
						PageHeightTracker(
							pagerState = pagerState,
							pageHeight = pageHeight
						)
					}
				)
		) {
			// A zIndex of 999 draws the indicator above the card box, which sits at zIndex 1.
			AnimatedVisibility(
				modifier = Modifier.zIndex(999f),
				visible = selectedItem == pagerItem &&
						pagerState.targetPage == 1 &&
						pagerState.currentPage == 1 &&
						!hiddenState.value,
				enter = fadeIn(),
				exit = fadeOut(),
				content = AnimatedOffsetIndicator(
					boxScope = this@Box,
					isHiddenState = labelState
				)
			)

			Box(
				modifier = Modifier
					.padding(
						top = LocalDimensions.current.padding.regular
					)
					.zIndex(1f)
			) {
				AnimatedBorderRow(
					modifier = Modifier
						.fillMaxWidth()
						.heightIn(
							min = 100.dp
						),
					contentPadding = PaddingValues(
						all = LocalDimensions.current.padding.regular
					),
					selected = selectedItem == items[page],
					onClick = remember(actions, pagerState, page) {
						// Page is part of the key, so a new click action is created when this
						// composable is reused for a different page.
						PagerAnimateAction(actions, pagerState, page)
					},
					content = SubscriptionCardContent(
						items = items,
						page = page,
						onItemPositioned = onItemPositioned,
						context = context,
						pagerState = pagerState
					)
				)
			}
		}
	}

}
