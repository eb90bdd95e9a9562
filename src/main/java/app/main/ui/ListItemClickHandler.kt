/*
 * Turns a tap on a search-screen list item into an action chosen by the item's runtime type. Route
 * items toggle the main bottom sheet, destination and calendar items drive routing or the search
 * bar, and toggle items act on the MelsaVikState. Group, plain and simple items open edit, search,
 * confirmation or permission flows, and unmatched types are ignored. Inside the two with blocks,
 * unqualified names resolve on currentState first and then on the activity. Each bare return
 * leaves accept itself.
 */
package app.main.ui

import android.Manifest
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.callbacks.ItemConsumer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.dialog4.MessageDialog
import ui.list.ListItem
import nl.talririx.fmcore.data.enums.DestinationGroup
import nl.talririx.fmcore.models.enums.RouteRequestSource
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel
import nl.talririx.fmx.activities.main.MainViewModel.DestinationKind
import nl.talririx.models.listitems.calendar.AppCalendarEventListItem
import nl.talririx.models.listitems.destination.DestinationSearchItem
import app.permissions.PermissionChecker
import rge.tech.usuarios.R
import app.compose.melsavik.MelsaVikState
import app.lazy.keys.IndexedGroupItem
import app.lazy.keys.PlainItemKey
import app.lazy.keys.RouteItemKey
import app.lazy.keys.SimpleItemKey
import app.lazy.keys.ToggleItemKey
import app.launcher.factory.ToastManager

class ListItemClickHandler(private val activity: MainActivity) : ItemConsumer<ListItem> {
    override fun accept(listItem: ListItem) {
        with(activity) {
        with(currentState) {

        // This is read once up front; the route-item and RouteFound branches compare against and
        // set this same behaviour's state.
        val behavior = mainBottomSheetBehavior

            if (listItem is RouteItemKey) {
                // Any state other than collapsed, such as expanded or mid-drag, collapses the
                // sheet; only a collapsed sheet is expanded.
                behavior.state = if (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                    BottomSheetBehavior.STATE_COLLAPSED
                } else {
                    BottomSheetBehavior.STATE_EXPANDED
                }
            } else if (listItem is DestinationSearchItem) {
                val dest = listItem.destination
                // The kind picks the branch: NONE leads to routing or a contact search, while each
                // added or edited kind yields a message naming home or work.
                val state = destinationKind(dest)
                val toastMsg = when (state) {
                    DestinationKind.NONE -> {
                        // A contact with no location but a non-blank search string is searched for
                        // instead of routed: its search string fills the search bar and is saved
                        // as a recent search.
                        if (dest.isContactDestination && dest.location == null && !dest.searchString.isBlank()) {
                            binding.headerSearchBinding.searchBar.searchTextView.text = dest.searchString
                            saveRecentSearch(dest.searchString)
                            // Returning here skips the clearing below, so the contact's text stays
                            // in the search bar.
                            return
                        } else {
                            calculateRoute(
                                dest, RouteRequestSource.ROUTE_CALCULATION, true
                            )
                        }
                        // Both NONE paths return, so the toast, text clearing and keyboard hiding
                        // below run only for the added and edited kinds.
                        return
                    }

                    // The added and edited messages share a format string whose argument is the
                    // localized home or work label.
                    DestinationKind.HOME_ADDED -> getString(
                        R.string.special_address_added, getString(
                            R.string.home_address
                        )
                    )

                    DestinationKind.WORK_ADDED -> getString(
                        R.string.special_address_added, getString(
                            R.string.work_address
                        )
                    )

                    DestinationKind.HOME_EDITED -> getString(
                        R.string.special_address_edited, getString(
                            R.string.home_address
                        )
                    )

                    DestinationKind.WORK_EDITED -> getString(
                        R.string.special_address_edited, getString(
                            R.string.work_address
                        )
                    )
                }
                // A blank message shows no toast, but the search text is still cleared and the
                // keyboard still hidden.
                if (!toastMsg.isBlank()) {
                    toastManager.show(
                        ToastManager.AlertState(
                            toastMsg, ToastManager.ToastDuration.LONG
                        )
                    )
                }
                // clear search text
                binding.headerSearchBinding.searchBar.searchTextView.text = ""
                // hide the keyboard
                val searchView = binding.headerSearchBinding.searchBar.searchTextView
                // If the system service is not an InputMethodManager, the safe cast yields null
                // and hiding the keyboard is skipped.
                val manager = searchView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(searchView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } else if (listItem is AppCalendarEventListItem) {
                // A calendar event is not routed directly: its location name fills the search bar
                // and is saved as a recent search, and the text is left in place.
                binding.headerSearchBinding.searchBar.searchTextView.text = listItem.appCalendarEvent.locationName
                saveRecentSearch(listItem.appCalendarEvent.locationName)
                // hide the keyboard
                val searchView = binding.headerSearchBinding.searchBar.searchTextView
                val manager = searchView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.hideSoftInputFromWindow(searchView.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            } else if (listItem is ToggleItemKey) {
                when (listItem.subject) {
                    is MelsaVikState.NoHomeAdded -> {
                        showGroupSearch(DestinationGroup.HOME)
                    }

                    is MelsaVikState.NoWorkAdded -> {
                        showGroupSearch(DestinationGroup.WORK)
                    }

                    is MelsaVikState.NoRouteFound -> {
                        // Without a stored MelsaVik destination the tap does nothing; the return
                        // exits accept.
                        val dest = melsaVikDestination ?: return
                        calculateRoute(dest, RouteRequestSource.ROUTE_SUGGESTION_ROUTE_CALCULATION, true)
                    }

                    is MelsaVikState.RouteFound -> {
                        // With the sheet open, a tap stores melsaVikRoute as navigationHelper and
                        // collapses the sheet. A tap on the collapsed sheet starts the route, or
                        // does nothing when none is stored.
                        if (behavior.state != BottomSheetBehavior.STATE_COLLAPSED) {
                            navigationHelper = melsaVikRoute
                            behavior.state = BottomSheetBehavior.STATE_COLLAPSED
                        } else {
                            val route = melsaVikRoute ?: return
                            startMelsaVik(route)
                        }
                    }

                    is MelsaVikState.Loading -> {
                        // ignore
                    }
                }
            } else if (listItem is PlainItemKey) {
                // Recent searches are cleared only from the lambda given to the dialog, never
                // directly by the tap.
                MessageDialog(
                    activity,
                    getString(R.string.are_you_sure_common),
                    null,
                    true,
                    getString(R.string.yes_remove),
                    getString(R.string.action_cancel),
                ) {
                    clearRecentSearches()
                }.show()
            } else if (listItem is IndexedGroupItem) {
                // Home and work behave alike. With a saved destination, a selected item opens the
                // edit dialog and an unselected one calculates a route with the group's own
                // request source; without one, the group search opens.
                when (listItem.destinationGroup) {
                    DestinationGroup.HOME -> {
                        val dest = homeDestination
                        if (dest != null) {
                            if (listItem.selected) {
                                // Here this is currentState, the innermost with receiver, not the
                                // activity.
                                showDestinationEditDialog(activity, this, dest)
                            } else {
                                calculateRoute(dest, RouteRequestSource.HOME_ROUTE_CALCULATION, true)
                            }
                        } else {
                            showGroupSearch(DestinationGroup.HOME)
                        }
                    }

                    DestinationGroup.WORK -> {
                        val dest = workDestination
                        if (dest != null) {
                            if (listItem.selected) {
                                showDestinationEditDialog(activity, this, dest)
                            } else {
                                calculateRoute(dest, RouteRequestSource.WORK_ROUTE_CALCULATION, true)
                            }
                        } else {
                            showGroupSearch(DestinationGroup.WORK)
                        }
                    }

                    else -> {
                        // Any group other than home or work opens the favourites sheet.
                        sendEvent(MainViewModel.Event.SearchClose)
                    }
                }
            } else if (listItem is SimpleItemKey) {
                // Contacts permission is requested with a ConfirmDialogHandler built from the
                // activity and currentState.
                PermissionChecker.requestPermissions(
                    activity, arrayOf(Manifest.permission.READ_CONTACTS), ConfirmDialogHandler(activity, this)
                )
            }
        }
        }
    }
}
