/*
 * Renders one row of a lazy list: a selling point's title beside a strip of tappable cells, one
 * cell per group in groupsState. A cell shows a check icon when its group contains the row's item.
 * That icon's alpha animates to full when the cell's position equals the pager's current page.
 * Tapping a cell passes the shared coroutine scope, the pager state and the cell's position to
 * PagerAutoScrollAction. The class is a composable function object, so the lazy list calls invoke
 * with its item scope and the row index.
 */
package app.ui.pager2

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import colors.ContentColor
import kotlinx.coroutines.CoroutineScope
import app.model.options.SellingPointConfig
import app.ui.dimens.LocalDimensions
import composables.texts.ScalingText
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.FMXTheme

class PagerIndicatorItem(
    val items: ArrayList<SellingPointConfig>,
    val groupsState: MutableState<List<List<SellingPointConfig>>>,
    val pagerState: PagerState,
    val scope: CoroutineScope,
) : (@Composable (LazyItemScope, Int) -> Unit) {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must be a valid position in items. With two items, index 3 throws
        // IndexOutOfBoundsException.
        val current = items[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(FMXTheme.dimensions.spacing.medium),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weights 0.6 and 0.5 split the row's width 6:5, so the title gets about 55
            // percent of it.
            ScalingText(
                Modifier.weight(0.6f),
                stringResourceLocale(current.sellingPointType.titleRes()),
                ContentColor(),
                2,
                style = FMXTheme.typography.bodySmall
            )
            Row(
                modifier = Modifier
                    .weight(0.5f)
                    .fillMaxHeight(),
                horizontalArrangement = Arrangement.Absolute.spacedBy(FMXTheme.dimensions.spacing.small),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Groups are walked in reverse, so position 0 is the last group. With three
                // groups, the cell for groups[2] is compared with page 0.
                groupsState.value.reversed().forEachIndexed { indexInGroup, group ->
                    val isSelected = indexInGroup == pagerState.currentPage
                    // The alpha eases between 1 for the selected cell and 0.3 for the others. It
                    // is recomposed whenever the pager's current page changes.
                    val alpha by animateFloatAsState(targetValue = if (isSelected) 1f else 0.3f)
                    val interactionSource = remember { MutableInteractionSource() }
                    // The qualified scope is the constructor's CoroutineScope, because the invoke
                    // parameter named scope is a LazyItemScope. Keying on scope, pagerState and
                    // position rebuilds the action only when one of them changes.
                    val onClick = remember(this@PagerIndicatorItem.scope, pagerState, indexInGroup) {
                        PagerAutoScrollAction(this@PagerIndicatorItem.scope, pagerState, indexInGroup)
                    }
                    // Each cell is 47 dp wide and is clickable without a ripple, even when it
                    // stays empty.
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = onClick
                            )
                            .width(47.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        // Only groups holding this row's item get the icon. The other cells render
                        // as empty boxes of the same width.
                        if (group.contains(current))
                            Icon(
                                imageVector = ImageVector.vectorResource(id = R.drawable.ic_check_round),
                                contentDescription = "",
                                modifier = Modifier.size(LocalDimensions.current.icon.size),
                                tint = LocalFmxColors.current.success.color.copy(
                                    alpha = alpha
                                )
                            )
                    }
                }
            }
        }
    }
}
