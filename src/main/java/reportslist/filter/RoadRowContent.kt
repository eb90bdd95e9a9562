package reportslist.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import common.ListKeyLambda

class RoadRowContent(
    private val items: List<Any>,
    private val animationScope: AnimatedVisibilityScope,
    private val interactionSource: MutableInteractionSource,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val nonNullList =
            items.toSet().toMutableList()

        val itemKey = ListKeyLambda(3)
        scope.items(
            count = nonNullList.size,
            key = { index -> itemKey(nonNullList[index]) },
            contentType = { null },
        ) { index ->
            RoadChipItem(nonNullList, animationScope, interactionSource, items, index)
        }
    }
}
