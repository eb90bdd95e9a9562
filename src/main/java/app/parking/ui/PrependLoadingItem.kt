/*
 * Draws shimmer skeleton placeholders for a paged lazy list while Paging is loading. One
 * composable checks the prepend load state and the other checks the append load state. Each emits
 * nothing unless its state is Loading. Both share the 152 dp card height, the large corner radius
 * and the primary skeleton background, so the two placeholders look alike.
 */
package app.parking.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import animation.shimmerBackground
import theme3.FMXTheme
import theme3.spacedByTheme

@Composable
internal fun LazyItemScope.PrependLoadingItem(loadStates: CombinedLoadStates) {
    // Only Loading shows the skeleton; NotLoading and Error both leave the item empty.
    if (loadStates.prepend is LoadState.Loading) {
        // Vertical padding uses the medium radius value, and children are spaced by the theme
        // spacing.
        Column(
            modifier = Modifier.padding(vertical = FMXTheme.dimensions.radius.medium),
            verticalArrangement = spacedByTheme(Arrangement),
            horizontalAlignment = Alignment.Start
        ) {
            // A small 80 by 18 dp bar with the small corner radius sits above the card.
            Box(
                modifier = Modifier
                    .size(width = 80.dp, height = 18.dp)
                    .shimmerBackground(
                        shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius().small()),
                        color = FMXTheme.colors.skeleton().background().primary()
                    ))
            // A full-width card block 152 dp high with the large corner radius.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(152.dp)
                    .shimmerBackground(
                        shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius().large()),
                        color = FMXTheme.colors.skeleton().background().primary()
                    )
            )
        }
    }
}

/** The row after the list while the next page loads: a card-sized skeleton, nothing otherwise. */
@Composable
internal fun LazyItemScope.AppendLoadingItem(loadStates: CombinedLoadStates) {
    // Only an in-progress append shows the card; an append error shows nothing.
    if (loadStates.append is LoadState.Loading) {
        // Padding comes before height. The shimmer area is therefore 152 dp high, and the item's
        // total height is 152 dp plus twice the medium radius value.
        Box(
            modifier = Modifier
                .padding(vertical = FMXTheme.dimensions.radius.medium)
                .fillMaxWidth()
                .height(152.dp)
                .shimmerBackground(
                    shape = RoundedCornerShape(FMXTheme.dimensions.cornerRadius().large()),
                    color = FMXTheme.colors.skeleton().background().primary()
                )
        )
    }
}
