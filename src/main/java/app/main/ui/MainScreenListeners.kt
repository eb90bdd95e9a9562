package app.main.ui

import android.content.Intent
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager2.widget.ViewPager2
import ui.list.ListItem
import app.callbacks.ItemConsumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.BaseBottomSheetBinding
import databinding.RouteOverviewBottomSheetBinding
import kotlin.math.abs
import nl.talririx.controllers.activities.settings.SettingsActivity
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.enums.DriveState
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.models.listitems.destination.DestinationListItem
import app.settings5.PreferenceKeys

/** Lays the main sheet out again after its heights changed. */
class BottomSheetLayoutRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        activity.binding.baseBottomSheetInclude.root.requestLayout()
        activity.binding.baseBottomSheetParentLayout.requestLayout()
    }
}

/**
 * Keeps a sheet clear of the status bar: its top inset becomes the sheet's expanded offset, and
 * the view model learns the navigation bar height for the sheet contents.
 */
open class SheetInsetsListener(
    private val navigationBarHeight: Int,
    private val behavior: BottomSheetBehavior<*>,
    private val activity: MainActivity,
    private val viewModel: MainViewModel,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        activity.statusBarOffset = systemBars.top
        behavior.expandedOffset = systemBars.top
        viewModel.navigationBarOffset.value = maxOf(navigationBarHeight, systemBars.bottom)
        return insets
    }
}

class MainSheetInsetsListener(navigationBarHeight: Int, behavior: BottomSheetBehavior<*>, activity: MainActivity, viewModel: MainViewModel) :
    SheetInsetsListener(navigationBarHeight, behavior, activity, viewModel)

class RouteOverviewSheetInsetsListener(navigationBarHeight: Int, behavior: BottomSheetBehavior<*>, activity: MainActivity, viewModel: MainViewModel) :
    SheetInsetsListener(navigationBarHeight, behavior, activity, viewModel)

class FavoritesSheetInsetsListener(navigationBarHeight: Int, behavior: BottomSheetBehavior<*>, activity: MainActivity, viewModel: MainViewModel) :
    SheetInsetsListener(navigationBarHeight, behavior, activity, viewModel)

/** The first commit's MainActivity names WindowInsetsListener (the search hint while the keyboard shows) this way. */
typealias BaseSheetInsetsListener = WindowInsetsListener

// The first commit's footer tab listeners, under the names MainActivity uses.
typealias DashboardTabClickListener = DashboardClickListener
typealias MapTabClickListener = MapButtonClickListener

class SettingsClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.startActivity(Intent(activity, SettingsActivity::class.java))
    }
}

/** Scrolling the sheet's content hides the keyboard of the search field. */
class BottomSheetScrollListener(private val activity: MainActivity) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        if (scrollY != oldScrollY) hideKeyboard(activity.binding.baseBottomSheetInclude.headerSearchInclude.search)
    }
}

/** The placeholder row opens the search. */
class SearchPlaceholderClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.getMainViewModel().setState(MainViewModel.State.Search)
    }
}

/** The placeholder's action button opens the search and starts voice input. */
class SearchPlaceholderActionClickListener(
    private val activity: MainActivity,
    private val baseBottomSheet: BaseBottomSheetBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.getMainViewModel().setState(MainViewModel.State.Search)
        baseBottomSheet.headerSearchInclude.searchAction.performClick()
    }
}

/** Cancel leaves the search and clears what was typed. */
class SearchCancelClickListener(private val activity: MainActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val search = activity.binding.baseBottomSheetInclude.headerSearchInclude.search
        search.setText("")
        hideKeyboard(search)
        activity.resetSearch()
    }
}

/** A tapped row of the main sheet (a search result, the route suggestion, home or work …): ListItemClickHandler. */
class BottomSheetItemClickListener(activity: MainActivity) : ItemConsumer<ListItem> by ListItemClickHandler(activity)

/** A favourite destination opens its route overview (FavoriteItemClickHandler). */
class FavoriteItemClickListener(activity: MainActivity) : ItemConsumer<ListItem> by FavoriteItemClickHandler(activity)

/** The favourites sheet's close button: the first commit's FavoriteSheetCollapseClickListener, under the name MainActivity uses. */
typealias FavoritesCloseClickListener = FavoriteSheetCollapseClickListener

/** Pages further from the centre shrink and fade a little. */
class RoutePageTransformer : ViewPager2.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val scale = 1f - 0.1f * minOf(1f, abs(position))
        page.scaleY = scale
        page.alpha = 0.5f + 0.5f * scale
    }
}

/** Swiping to another route selects it. */
class RoutePageChangeCallback(private val activity: MainActivity) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        activity.getMainViewModel().selectedRouteIndex.value = position
        activity.mapFragment.mapController.addRoutes(position, activity.getMainViewModel().routeOptions.mapNotNull { it.route.nativeRoute })
    }
}

class RouteOverviewCloseClickListener(
    private val activity: MainActivity,
    private val routeOverview: RouteOverviewBottomSheetBinding,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        routeOverview.routesViewPager.currentItem = 0
        activity.getMainViewModel().closeRouteOverview()
        activity.getMainViewModel().resetRoutes()
    }
}

/** Starts the route shown in the overview (kind 0: the start button). */
class StartRouteClickListener(
    private val kind: Int,
    private val routeOverview: RouteOverviewBottomSheetBinding,
    private val activity: MainActivity,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.getMainViewModel().startRoute(routeOverview.routesViewPager.currentItem)
        activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }
}

/**
 * Starts the HUD when the drive state turns to driving and the setting asks for it; the other
 * autostart subscriptions are dropped then as well.
 */
class DriveStateAutostartConsumer(
    private val activity: MainActivity,
    private val clearAll: () -> Unit?,
) : (DriveState) -> Unit {
    override fun invoke(state: DriveState) {
        if (state.isDriving && PreferenceKeys.hudAutostartWhenDriving.getBoolean(activity)) {
            activity.startHud(HUDActivity.OpenReason.AUTOSTART_WHEN_DRIVING)
            clearAll()
        }
    }
}

internal fun hideKeyboard(view: View) {
    val imm = view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
}
