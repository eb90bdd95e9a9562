/*
 * Handles a tap on a favourite list item. Only a DestinationSearchItem is acted on: a route to its
 * destination is calculated, and then the favourite destination sheet is collapsed. Any other item
 * type is ignored.
 */
package app.main.ui

import app.callbacks.ItemConsumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ui.list.ListItem
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.models.listitems.destination.DestinationSearchItem

class FavoriteItemClickHandler(private val activity: MainActivity) : ItemConsumer<ListItem> {
    override fun accept(listItem: ListItem) = with(activity) {
        if (listItem is DestinationSearchItem) {
            val dest = listItem.destination
            with(currentState) {
                calculateRoute(dest, RouteRequestSource.FAVORITE_ROUTE_CALCULATION, true)
            }
            favoriteDestinationBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
    }
}
