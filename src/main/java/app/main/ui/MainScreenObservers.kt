/*
 * Callbacks that take view model values and write them into the main screen's bindings and the
 * activity's adapters. They cover the route overview's destination, status text and route pages,
 * the favourites and main sheet rows, and map events that switch tabs. RouteStatusObserver also
 * writes the found routes back into the view model's routes value. Each observer only reads from
 * or writes to what it was built with, so it can be called at any time after the bindings exist.
 */
package app.main.ui

import android.view.View
import ui.list.ListItem
import databinding.BaseBottomSheetBinding
import databinding.FavoriteDestinationsBottomSheetBinding
import databinding.RouteOverviewBottomSheetBinding
import nl.talririx.fmcore.models.data.destinations.Destination
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import rge.tech.usuarios.R
import app.lazy.keys.RouteItem
import data.routes.fm.TalririxRoute

/** The route overview names the destination it routes to. */
class RouteDestinationObserver(
    private val activity: MainActivity,
    private val routeOverview: RouteOverviewBottomSheetBinding,
) : (Destination?) -> Unit {
    override fun invoke(destination: Destination?) {
        // A null destination clears the name to an empty string, so the previous destination's
        // title does not linger.
        routeOverview.destinationName.text = destination?.destinationTitle ?: ""
        routeOverview.destinationAddress.text = destination?.let {
            // Blank parts are dropped before joining, so street "Main", housenumber "5" and a
            // blank location give "Main 5", not "Main 5 ".
            listOfNotNull(it.street, it.housenumber, it.location).filter { part -> part.isNotBlank() }.joinToString(" ")
        } ?: ""
        // Selected only when isFavorite is exactly true; a null destination unselects the button.
        routeOverview.favoriteButton.isSelected = destination?.isFavorite == true
    }
}

/** The favourites sheet lists its rows, or its empty state when there are none. */
class FavoriteItemsObserver(
    private val activity: MainActivity,
    private val favorites: FavoriteDestinationsBottomSheetBinding,
) : (List<ListItem>) -> Unit {
    override fun invoke(items: List<ListItem>) {
        activity.mainPagerAdapter.setListItems(items)
        // The empty state and the list are toggled in opposite ways, so exactly one of them is
        // visible.
        favorites.emptyState.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
        favorites.favoriteDestinationsRecyclerView.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
    }
}

/** The rows of the main sheet (recent and suggested destinations). */
class BottomSheetItemsObserver(
    private val activity: MainActivity,
    private val baseBottomSheet: BaseBottomSheetBinding,
) : (List<ListItem>) -> Unit {
    override fun invoke(items: List<ListItem>) {
        // While a non-empty search query is shown, incoming rows are ignored and not kept; a later
        // emission is needed to show them.
        if (activity.getMainViewModel().state.value == MainViewModel.State.Search &&
            activity.getMainViewModel().searchQuery.value.isNotEmpty()
        ) return
        activity.bottomSheetAdapter.setListItems(items)
        // Each new list jumps back to the first row.
        baseBottomSheet.bottomsheetContent.scrollToPosition(0)
    }
}

/** The calculated routes become the pages of the route overview (kind 0). */
class RoutesObserver(
    private val kind: Int,
    private val routeOverview: RouteOverviewBottomSheetBinding,
    private val activity: MainActivity,
) : (List<ListItem>) -> Unit {
    override fun invoke(routes: List<ListItem>) {
        activity.favoriteDestinationsAdapter.setListItems(routes)
        // INVISIBLE, not GONE, keeps the pager's space in the layout while there are no routes.
        routeOverview.routesViewPager.visibility = if (routes.isEmpty()) View.INVISIBLE else View.VISIBLE
        // With no routes the start button cannot trigger startRoute on an empty pager.
        routeOverview.startRouteButton.isEnabled = routes.isNotEmpty()
    }
}

/** While routes are looked for, the overview shows what it waits for (kind 0); the map draws the routes found once it is ready (MapReadyHandler). */
class RouteStatusObserver(
    private val kind: Int,
    private val activity: MainActivity,
    private val routeOverview: RouteOverviewBottomSheetBinding,
) : (MainViewModel.RoutesState?) -> Unit {
    override fun invoke(state: MainViewModel.RoutesState?) {
        // A null state or null status falls to the last branch, so the loader hides.
        val text = when (state?.status) {
            MainViewModel.RouteResult.WAITING_FOR_GPS -> R.string.loading_gps
            MainViewModel.RouteResult.CALCULATING_ROUTES -> R.string.info_destination_route_is_calculating
            MainViewModel.RouteResult.LOADING_ROUTES -> R.string.loading_routes
            MainViewModel.RouteResult.NO_ROUTES -> R.string.no_routes
            MainViewModel.RouteResult.ERROR, MainViewModel.RouteResult.ERROR_INVALID_DESTINATION -> R.string.error_route_calculation
            MainViewModel.RouteResult.ERROR_RETRY_LATER -> R.string.common_try_again
            MainViewModel.RouteResult.ROUTES_AVAILABLE, null -> null
        }
        if (state?.status == MainViewModel.RouteResult.ROUTES_AVAILABLE) {
            // Only TalririxRoute entries become RouteItems; with three routes of which two are
            // TalririxRoute, two pages result, and a null list gives none.
            activity.getMainViewModel().routes.value = state.routes.orEmpty().filterIsInstance<TalririxRoute>().map { RouteItem(it) }
        }
        routeOverview.loaderContainer.visibility = if (text == null) View.GONE else View.VISIBLE
        if (text != null) routeOverview.loadingText.setText(text)
    }
}

/** Map events that need the map tab bring it forward. */
class MapEventsObserver(private val activity: MainActivity) : (MainViewModel.Event?) -> Unit {
    override fun invoke(event: MainViewModel.Event?) {
        when (event) {
            // Only Tracking and Browsing switch to the map tab; every other event, and null, does
            // nothing.
            MainViewModel.Event.Tracking, MainViewModel.Event.Browsing ->
                activity.getMainViewModel().selectTab(MainViewModel.MainTab.MAP, false)
            else -> Unit
        }
    }
}
