/*
 * Renders one row of a lazy station list by index, wiring its click to a StationSelectAction built
 * from the shared callback and that row's station.
 */
package fuel.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fuel.model.FuelStation
import fuel.enums.FuelType

class FuelItemsContent(
    private val items: List<FuelStation>,
    private val onItemClick: ((FuelStation) -> Unit),
    private val selectedItem: FuelType?,
) {
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        i: Int,
    ) {
        // The index must lie within items, or the list lookup throws.
        val item = items[i]
        with(lazyItemScope) {
            // Null fade specs keep the placement animation for moved rows but drop fading in and
            // out.
            FuelStationListItem(
                modifier = Modifier.animateItem(fadeInSpec = null, fadeOutSpec = null),
                onClick = fuel.ui.StationSelectAction(
                    onItemClick,
                    item,
                ),
                station = item,
                selection = selectedItem,
            )
        }
    }
}
