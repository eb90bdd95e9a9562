/*
 * Builds one row of a pricing table: a monthly-price label, then one 47dp cell for each ProType in
 * items. Each cell keeps its own loading flag and two price strings in remembered state. It hands
 * them to CitsEnvState whenever its item changes. While loading, the cell shows a shimmer
 * placeholder; afterwards it shows the price text. The pager's current page decides which cell is
 * fully opaque, and tapping a cell passes viewModel, pagerState and its index to
 * BottomShadowUpdateScope. onSelect is told every change of each cell's loading flag.
 */
package app.ui.pager2

import android.content.Context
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import animation.shimmerBackground
import composables.texts.ScalingText
import app.compose.units.toPx
import app.compose.units.pxToDp
import kotlinx.coroutines.CoroutineScope
import app.dispatch.BottomShadowUpdateScope
import app.dispatch.CitsEnvState
import pro.ProType
import rge.tech.usuarios.R
import language.stringResourceLocale
import theme3.FMXTheme

/**
 * viewModel is only used here as the CoroutineScope given to each cell's click handler.
 */
class SellingPointsItem(
    private val items: List<ProType>,
    private val onSelect: (Boolean) -> Unit,
    private val context: Context,
    private val pagerState: PagerState,
    private val viewModel: CoroutineScope
) {
    @Composable
    @Suppress("UNUSED_PARAMETER")
    operator fun LazyItemScope.invoke() {
        // The label and the price group split the width by weights 0.6 and 0.5, so the label takes
        // 0.6/1.1, about 55%.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(FMXTheme.dimensions.b.g),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResourceLocale(id = R.string.euro_s_per_month),
                modifier = Modifier.weight(0.6f),
                style = FMXTheme.typography.bodySmall
            )

            Row(
                modifier = Modifier.weight(.5f).fillMaxHeight(),
                horizontalArrangement = Arrangement.Absolute.spacedBy(FMXTheme.dimensions.b.b),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The index links each cell to the pager page of the same number.
                items.forEachIndexed { index, pro ->
                    val isLoading = remember { mutableStateOf(true) }
                    val dispatch = remember { mutableStateOf("") }
                    val totalPrice = remember { mutableStateOf("") }
                    // Restarts on every flip of the flag, so onSelect gets true first and then
                    // each later value; with several items, each cell reports on its own.
                    LaunchedEffect(isLoading.value) {
                        onSelect(isLoading.value)
                    }
                    // Keyed on pro, so the call restarts only when the item at this position
                    // changes, and its coroutine is cancelled when the cell leaves composition.
                    LaunchedEffect(pro) {
                        CitsEnvState(pro, context, isLoading, dispatch, totalPrice)
                    }
                    // On page 1, cell 1 animates to alpha 1f while cells 0 and 2 animate to 0.3f.
                    val alpha by animateFloatAsState(if (index == pagerState.currentPage) 1f else 0.3f)
                    // indication = null removes the press ripple; the fixed 47dp width matches the
                    // placeholder, so the row does not shift when loading ends.
                    Box(
                        modifier = Modifier
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = null,
                                onClick = BottomShadowUpdateScope(viewModel, pagerState, index)
                            )
                            .width(47.dp), contentAlignment = Alignment.Center
                    ) {
                        if (isLoading.value) {
                            Box(
                                modifier = Modifier
                                    .size(47.dp, pxToDp(21.sp.toPx()))
                                    .shimmerBackground(
                                        shape = RoundedCornerShape(100f),
                                        color = FMXTheme.colors.g.f
                                    ),
                                contentAlignment = Alignment.TopStart
                            ) {
                            }
                        } else
                            ScalingText(
                                text = if (pro is ProType.Start)
                                    stringResource(R.string.free_of_charge)
                                else totalPrice.value,
                                fontSize = 1.sp,
                                maxLines = 1,
                                color = FMXTheme.colors.g.f.copy(alpha = alpha),
                                style = FMXTheme.typography.labelSmall
                            )
                    }
                }
            }
        }
    }
}
