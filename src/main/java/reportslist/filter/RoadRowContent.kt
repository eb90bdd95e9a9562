/*
 * Emits one RoadChipItem per distinct road in items, keyed like the road list rows, all sharing
 * one animation scope and interaction source.
 */
package reportslist.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import nl.talririx.fmx.models.data.report.Road

class RoadRowContent(
    private val items: MutableList<Road>,
    private val animationScope: AnimatedVisibilityScope,
    private val interactionSource: MutableInteractionSource,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // toSet drops duplicate roads in first-seen order, so no two items get the same lazy key.
        val nonNullList =
            items.toSet().toMutableList()

        val itemKey = RoadListLambda(0)
        // Chips receive the original list for edits.
        scope.items(
            count = nonNullList.size,
            key = { index -> itemKey(nonNullList[index]) },
            contentType = { null },
        ) { index ->
            RoadChipItem(ArrayList(nonNullList), index, animationScope, interactionSource, items)
        }
    }
}
