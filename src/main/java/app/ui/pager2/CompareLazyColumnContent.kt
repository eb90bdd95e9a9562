/*
 * Builds the rows of a lazy list as a function object applied to a LazyListScope: a pager
 * indicator header, then one row per plan, then an optional trailing spacer. The pager state,
 * coroutine scope and selected-plan state are handed on to the item content objects.
 */
package app.ui.pager2

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.IntSize
import pro.ProType
import kotlinx.coroutines.CoroutineScope

class CompareLazyColumnContent (
    private val plans: List<ProType>,
    private val containerSize: IntSize?,
	private val features: List<ComparePlanFeatures>,
    private val onPlanPositioned: (ProType) -> Unit,
    private val context: Context,
	private val pagerState: PagerState,
	private val actions: CoroutineScope,
	private val selectedState: MutableState<ProType?>
) : (LazyListScope) -> Unit {

    override operator fun invoke(
		scope: LazyListScope
	): Unit = with(scope) {
		item(
			key = null,
			contentType = null,
			content = PagerIndicatorItem(
				features = features,
				onPlanPositioned = onPlanPositioned,
				context = context,
				pagerState = pagerState,
				actions = actions
			)
		)
		// Rows are built from one copy of the plans, so the item count, the lookup and the row
		// content all index the same list.
		val planList = ArrayList(plans)
		items(
			planList.size,
			null,
			IndexedItemLookup(
				planList
			),
			PlanListItem(
				items = planList,
				selectedState = selectedState,
				pagerState = pagerState,
				actions = actions
			)
		)

		// The spacer is added only when the container size is known; a null size ends the list
		// after the last plan row.
		containerSize?.let {
			item(
				key = null,
				contentType = null,
				content = SpacerItem(
					containerSize = containerSize,
					horizontalLeft = 0
				)
			)
		}
	}

}
