/*
 * Reacts to each main-screen event by rearranging the activity's bottom sheets, header panels,
 * search bar and soft keyboard. MainStateHandler is a suspend function reference whose receiver
 * must be the MainActivity. Each call compares the new event with the activity's previousEvent to
 * choose what to restore or open, then stores the new event there for the next call. The
 * showKeyboard helper hides the keyboard for the view remembered in KeyboardUtils.lastView,
 * remembers the new view weakly, then focuses it and shows the keyboard for it.
 */
package nl.talririx.fmx.activities.main

import app.main.ui.*
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import java.lang.ref.WeakReference
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlinx.coroutines.Dispatchers
import app.core.coroutines.ViewUtils
import app.core.coroutines.launchInScope
import app.main.ui.MainActivityRunnableAction
import app.main.ui.ViewMeasureAction
import app.main.ui.closeSearchBar
import app.main.ui.openSearchBar
import app.settings5.KeyboardUtils
import rge.tech.usuarios.R

/**
 * Handles the events of the main screen for the [MainActivity].
 */
class MainStateHandler(arity: Int, receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : suspend (MainViewModel.Event?) -> Any?, AdaptedFunctionReference(arity, receiver, owner, name, signature, flags) {

    /**
     * Handle incoming state changes
     *
     * @param event the new event
     */
    override suspend operator fun invoke(event: MainViewModel.Event?) {
        (receiver as MainActivity).apply activity@{

            // While this when runs, previousEvent still holds the previous event. The Idle and
            // SearchOpen branches decide what to restore from it.
            when (event) {

                // Back to idle: restore the sheets depending on the previous state
                MainViewModel.Event.Idle, null -> {
                    // Idle turns coordinator clicks off. SearchOpen and SearchClose install an
                    // empty click listener instead, which makes the coordinator clickable again so
                    // that it takes the touches.
                    binding.coordinatorA.isClickable = false
                    binding.apply {
                        // SearchOpen is compared by equality. Destination, below, is matched with
                        // `is`, so any Destination instance counts whatever it holds.
                        val wasSearchOpen = previousEvent == MainViewModel.Event.SearchOpen
                        // Only the first matching branch runs. For example, a previous SearchOpen
                        // restores the toolbar, and a previous Destination or Reset half-expands
                        // the main sheet.
                        when {
                            wasSearchOpen -> {
                                setSheetState(1)
                                // The runnable is passed to ViewMeasureAction, which is scheduled
                                // for the next layout of the title text.
                                val onLayoutAction = MainActivityRunnableAction(this@activity)
                                val header = headerBinding
                                val footer = header.footer
                                val toolbarPanel = header.toolbarPanel

                                // Hide keyboard
                                (footer.editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?)
                                    ?.hideSoftInputFromWindow(footer.editText.windowToken, 2)

                                val titleText = toolbarPanel.titleText
                                val toolbarRoot = toolbarPanel.root
                                val editText = footer.editText
                                // The negative measured height of the toolbar root. For example, a
                                // toolbar measured at 56 px gives -56f. It comes from the last
                                // measure pass, so an unmeasured toolbar gives 0f.
                                val offset = -toolbarRoot.measuredHeight.toFloat()
                                ContextCompat.getColor(this@activity, R.color.fmx_gray_300)
                                ContextCompat.getColor(this@activity, R.color.fmx_gray_100)
                                // INVISIBLE, unlike GONE, keeps the toolbar's space in the layout,
                                // so the height read above still matches during the next layout.
                                toolbarRoot.visibility = View.INVISIBLE
                                // The measure action is deferred until titleText is laid out
                                // again. It receives the edit text, the title, the header binding,
                                // the runnable and the offset.
                                ViewUtils.onNextLayout(titleText, ViewMeasureAction(editText, titleText, header, onLayoutAction, offset))
                                // The main sheet returns to the activity's defaultCollapsedState,
                                // a property of the activity rather than a fixed constant.
                                this@activity.mainBottomSheetBehavior.state = defaultCollapsedState
                            }

                            // Leaving parking details closes the search bar and puts the main
                            // sheet back in its default collapsed state.
                            previousEvent == MainViewModel.Event.ParkingDetails -> {
                                closeSearchBar()
                                setSheetState(2)
                                this@activity.mainBottomSheetBehavior.state = this@activity.defaultCollapsedState
                                launchInScope(Dispatchers.Main) {
                                }
                            }

                            // Only the route overview sheet is collapsed here. The main sheet
                            // keeps whatever state it had.
                            previousEvent == MainViewModel.Event.RouteOverview ->
                                routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED

                            // Leaving a destination closes the search bar and leaves the main
                            // sheet half expanded.
                            previousEvent is MainViewModel.Event.Destination -> {
                                closeSearchBar()
                                setSheetState(3)
                                this@activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED
                            }

                            // Reset is handled the same way as Destination.
                            previousEvent == MainViewModel.Event.Reset -> {
                                closeSearchBar()

                                setSheetState(3)
                                this@activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_HALF_EXPANDED

                            }

                            // At each start the event's collector replays the current event (no
                            // previous one, or the same again) after the state's collector: a search
                            // that the state holds (an intent's action, a return to the screen) stays open.
                            else -> if ((previousEvent == null || previousEvent == event) && viewModel.state.value == MainViewModel.State.Search) Unit else closeSearchBar()
                        }
                    }
                }

                // Parking details shown: hide the header panels and collapse the route overview
                MainViewModel.Event.ParkingDetails -> {
                    // Parking details turns off coordinator clicks and closes the search bar
                    // before the header panels are hidden.
                    binding.coordinatorA.isClickable = false
                    setSheetState(3)
                    closeSearchBar()

                    // isGone sets GONE, so the footer and toolbar panels stop taking layout space
                    // until another branch shows them.
                    binding.headerBinding.apply {
                        footer.root.isGone = true
                        toolbarPanel.root.isGone = true

                        // Hide keyboard
                        (footer.editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?)
                            ?.hideSoftInputFromWindow(footer.editText.windowToken, 2)

                        // The route overview is collapsed while the parking details are shown.
                        this@activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }
                }

                // Destination selected: show the map
                is MainViewModel.Event.Destination -> {
                    // Destination changes no sheet state directly. It asks the view model to
                    // select the map tab with force off.
                    setSheetState(3)

                    viewModel.selectTab(MainViewModel.MainTab.MAP, force = false)
                }

                // Reset: show the map
                MainViewModel.Event.Reset -> {
                    // Reset takes the same steps as Destination.
                    setSheetState(3)

                    viewModel.selectTab(MainViewModel.MainTab.MAP, force = false)
                }

                // Route overview shown: collapse the main sheet and expand the route overview
                MainViewModel.Event.RouteOverview -> {
                    binding.coordinatorA.isClickable = false
                    binding.apply {
                        // The main sheet is collapsed first and the route overview expanded
                        // second, so both end in known states.
                        val mainBehavior = this@activity.mainBottomSheetBehavior
                        val routeOverviewBehavior = this@activity.routeOverviewBottomSheetBehavior

                        // Hide keyboard
                        (headerBinding.footer.editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?)
                            ?.hideSoftInputFromWindow(headerBinding.footer.editText.windowToken, 2)
                        mainBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        routeOverviewBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // Route overview also asks for the map tab with force off.
                    viewModel.selectTab(MainViewModel.MainTab.MAP, force = false)
                }

                // Search opened: Open search panel.
                MainViewModel.Event.SearchOpen -> {
                    // An empty listener makes the coordinator clickable, so it consumes touches
                    // while search is open.
                    binding.coordinatorA.setOnClickListener { }
                    binding.apply {
                        // There are three paths chosen by the previous event. From Idle, the
                        // search field is set up. From RouteOverview, the two sheets also swap.
                        // Any other previous event goes to openSearchBar.
                        if (previousEvent == MainViewModel.Event.Idle) {
                            showKeyboard(headerBinding.footer.editText)
                            // The callback handed to setupSearchField reports TAG_SHEET_SEARCH to
                            // the view model.
                            setupSearchField { this@activity.viewModel.setSheetState(MainActivity.TAG_SHEET_SEARCH) }
                            // If the main sheet is already expanded, neither setSheetState nor the
                            // state change runs.
                            if (this@activity.mainBottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                                launchInScope(Dispatchers.Main) {
                                }
                            } else {
                                setSheetState(3)
                                this@activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            }
                        } else if (previousEvent == MainViewModel.Event.RouteOverview) {
                            // Coming from the route overview, the main sheet expands and the route
                            // overview collapses after the search field is prepared.
                            setSheetState(3)
                            showKeyboard(headerBinding.footer.editText)
                            setupSearchField { this@activity.viewModel.setSheetState(MainActivity.TAG_SHEET_SEARCH) }
                            this@activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                            this@activity.routeOverviewBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else {
                            setSheetState(3)
                            showKeyboard(headerBinding.footer.editText)
                            // openSearchBar receives the main sheet's behavior.
                            openSearchBar(this@activity.mainBottomSheetBehavior)
                        }

                    }
                }

                // Search closed: collapse the main sheet and expand the favorite destinations.
                MainViewModel.Event.SearchClose -> {
                    // This uses the same empty listener as SearchOpen, so the coordinator stays
                    // clickable while search closes.
                    binding.coordinatorA.setOnClickListener { }
                    this@activity.let { activity ->
                        val mainBehavior = activity.mainBottomSheetBehavior
                        val favoriteDestinationBottomSheetBehavior = activity.favoriteDestinationBottomSheetBehavior
                        // The keyboard is hidden before the main sheet collapses and the favorite
                        // destinations sheet expands.
                        binding.headerBinding.footer.editText.apply {

                            // Hide keyboard
                            (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager?)?.hideSoftInputFromWindow(windowToken, 2)
                            mainBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                            favoriteDestinationBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }

                // The other events leave the sheets as they are.
                else -> Unit
            }

            // This must run after the when, because every branch above reads the old value. Null
            // events are stored too, so a later call sees null as its previous event.
            previousEvent = event
        }
    }
}

/**
 * Releases the previously focused view, remembers [view] as the focused one and opens the keyboard for it.
 */
private fun showKeyboard(view: View) {
    // Hides the keyboard for the view remembered by an earlier call, if that view still exists,
    // before it is replaced.
    KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
    // A weak reference does not keep the view from being garbage collected once the screen lets go
    // of it.
    val reference = WeakReference(view)
    KeyboardUtils.lastView = reference
    // The view is still strongly held as the parameter, so get() returns it here. Focus is
    // requested before showSoftInput, which opens the keyboard for the focused view.
    reference.get()?.let { focused ->
        focused.requestFocus()
        (focused.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.showSoftInput(focused, 1)
    }
}
