package app.main.ui

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import databinding.ActivityMainBinding
import databinding.BaseBottomSheetBinding
import databinding.BottomSheetHeaderBinding
import databinding.BottomSheetSearchHeaderBinding
import databinding.FooterBinding
import databinding.RouteOverviewBottomSheetBinding
import databinding.SearchRoutePlaceholderBinding
import nl.talririx.views.NonSwipeableViewPager
import rge.tech.usuarios.R

/*
 * The main screen's helpers name the views of activity_main by other names than its binding
 * does: the base bottom sheet is the "header" page (its search header the footer with the text
 * field, its placeholder the toolbar panel, its header the compose pair), the parent layout of the
 * sheet the first coordinator, the fade the banner, the view pager the pager. These are those
 * names on the binding's views.
 */

/** The main bottom sheet. */
val ActivityMainBinding.headerBinding: BaseBottomSheetBinding get() = baseBottomSheetInclude

/** The search header of the main bottom sheet. */
val ActivityMainBinding.headerSearchBinding: BottomSheetSearchHeaderBinding get() = baseBottomSheetInclude.headerSearchInclude

/** The layout the main bottom sheet is laid out in. */
val ActivityMainBinding.coordinatorA: CoordinatorLayout get() = baseBottomSheetParentLayout

/** The fade over the map while the sheet is pulled up. */
val ActivityMainBinding.bannerView: View get() = fade

val ActivityMainBinding.pager: NonSwipeableViewPager get() = viewPager

/** The route overview sheet. */
val ActivityMainBinding.drawerContents: RouteOverviewBottomSheetBinding get() = routeOverViewBottomSheetInclude

/** The shadow above the route overview sheet. */
val ActivityMainBinding.footerView: View get() = routeOverviewBottomSheetShadow

/** The tab bar at the bottom. */
val ActivityMainBinding.sideBinding: FooterBinding get() = footerInclude

/** The floating action buttons over the map. */
val ActivityMainBinding.optionalComposeB: ComposeView? get() = multiFab

/** The dashboard tab's label. */
val FooterBinding.labelText: TextView get() = dashboardTabButtonText

/** The map tab's label. */
val FooterBinding.valueText: TextView get() = mapTabButtonText

/** The search header with the text field. */
val BaseBottomSheetBinding.footer: BottomSheetSearchHeaderBinding get() = headerSearchInclude

/** The search placeholder shown on the dashboard. */
val BaseBottomSheetBinding.toolbarPanel: SearchRoutePlaceholderBinding get() = searchRoutePlaceholder

/** The header with the speeds and the report button. */
val BaseBottomSheetBinding.header: BottomSheetHeaderBinding get() = headerInclude

val BaseBottomSheetBinding.nestedScroll: NestedScrollView get() = scroll

val BaseBottomSheetBinding.divider: View get() = headerGuideline

val BaseBottomSheetBinding.recyclerView: RecyclerView get() = bottomsheetContent

val BaseBottomSheetBinding.actions: LinearLayout get() = searchShadow

val BottomSheetSearchHeaderBinding.editText: EditText get() = search

val BottomSheetSearchHeaderBinding.searchInput: EditText get() = search

val BottomSheetSearchHeaderBinding.titleText: TextView get() = cancel

/** The search field's bounds. */
val BottomSheetSearchHeaderBinding.divider: View get() = searchBounds

/** The search action (voice input) button. */
val BottomSheetSearchHeaderBinding.confirmButton: ImageView get() = searchAction

val BottomSheetSearchHeaderBinding.searchBar: BottomSheetSearchHeaderBinding get() = this

val BottomSheetSearchHeaderBinding.searchTextView: TextView get() = search

/** The search action: the microphone, or the clear button while there is text. */
val BottomSheetSearchHeaderBinding.firstIcon: ImageView get() = searchAction

/** The rings that pulse behind the microphone while it listens. */
val BottomSheetSearchHeaderBinding.secondIcon: ImageView get() = speechPulseBackground

val BottomSheetSearchHeaderBinding.thirdIcon: ImageView get() = speechPulseBackground2

/** The placeholder's text ("where to"). */
val SearchRoutePlaceholderBinding.title: TextView get() = root.findViewById(R.id.searchPlaceHolder)

val SearchRoutePlaceholderBinding.titleText: TextView get() = title

val SearchRoutePlaceholderBinding.searchPlaceholder: TextView get() = title

val SearchRoutePlaceholderBinding.searchBoundsView: View get() = actionButton

/** The search header, whose field the header slides from (ViewMeasureAction). */
val BaseBottomSheetBinding.locationBar: BottomSheetSearchHeaderBinding get() = headerSearchInclude

val BottomSheetSearchHeaderBinding.locationView: View get() = search

/** The placeholder, whose text the header slides to (ViewMeasureAction). */
val BaseBottomSheetBinding.trafficBar: SearchRoutePlaceholderBinding get() = searchRoutePlaceholder

val SearchRoutePlaceholderBinding.trafficView: View get() = title
