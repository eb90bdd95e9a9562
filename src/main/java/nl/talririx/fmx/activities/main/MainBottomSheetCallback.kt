/*
 * Reacts to the main bottom sheet's movement and state changes. While sliding, it keeps dependent
 * views' offset and elevation in step. When the sheet comes to rest, it clears navigation-helper
 * routes, refreshes suggestions or leaves the overview, and on the dashboard it flips the sheet
 * between collapsed and expanded. A drag sets needsSheetReset, and the next resting state is then
 * saved into the full-collapse preference. The three fields persist across callbacks and are
 * changed both synchronously and from launched coroutines.
 */
package nl.talririx.fmx.activities.main

import android.content.Context
import android.os.SystemClock
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.constants3.LocationObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.preferences.ext.dataStore
import app.preferences.ext.Preference
import uiutils.Dimens

internal class MainBottomSheetCallback(
    private val activity: MainActivity,
) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Set during a drag and cleared only after a collapsed, expanded or half-expanded state has
     * been saved.
     */
    var needsSheetReset = false
    /**
     * Last collapsed or expanded state seen on the dashboard; the flip below moves the sheet to
     * its opposite.
     */
    private var lastSettledState: Int = BottomSheetBehavior.STATE_COLLAPSED
    /**
     * Lets only one automatic flip happen per swipe until the sheet rests again.
     */
    private var shouldAutoCollapse = true

    override fun onSlide(
        bottomSheet: View,
        slideOffset: Float,
    ) {
        // The shared slide handler gets the live offset here; onStateChanged calls it with 0f or
        // 1f once the sheet rests.
        onBottomSheetSlide(
            activity,
            activity.mainViewModel,
            activity.mainBottomSheetBehavior,
            bottomSheet,
            slideOffset,
        )
        // Once the sheet leaves its lowest position, these views are raised above it; the footer
        // gets 3dp so it stays over the sheet's coordinator at 2dp.
        activity.binding.baseBottomSheetParentLayout.translationZ =
            if (slideOffset > 0f) Dimens.dpToPx(2).toFloat() else 0f
        activity.binding.footerInclude.root.translationZ =
            if (slideOffset > 0f) Dimens.dpToPx(3).toFloat() else 0f
    }

    override fun onStateChanged(
        bottomSheet: View,
        newState: Int,
    ) {
        // When bottom sheet is in between states, add a small vibration feedback to indicate this to the user
        if (newState == BottomSheetBehavior.STATE_SETTLING) {
            val vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // A 1 ms pulse at amplitude 1, the lowest non-zero value VibrationEffect accepts.
            vibrator.vibrate(
                VibrationEffect.createOneShot(1L, 1),
            )
        }

        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
            newState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            // Remove the route shown by the navigation helper
            activity.mainViewModel.navigationHelper?.let {
                // Routes are reset only when a helper exists, and nulling the helper keeps a later
                // lowering from resetting them again.
                activity.mainViewModel.resetRoutes()
                activity.mainViewModel.navigationHelper = null
            }

            // Update the offset for the lowered sheet
            onBottomSheetSlide(
                activity,
                activity.mainViewModel,
                activity.mainBottomSheetBehavior,
                bottomSheet,
                0f,
            )
            activity.updateSheetState(BottomSheetBehavior.STATE_EXPANDED)
        }

        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            onBottomSheetSlide(
                activity,
                activity.mainViewModel,
                activity.mainBottomSheetBehavior,
                bottomSheet,
                1f,
            )
            // Refresh route suggestions at most once a minute
            val vm = activity.getMainViewModel()
            // Suggestions are refreshed only in Idle. elapsedRealtime is used, so wall-clock
            // changes do not affect the interval.
            if (vm.screenState.value == MainViewModel.Event.Idle) {
                val now = SystemClock.elapsedRealtime()
                // If the last refresh was at 10,000 ms, expanding at 45,000 ms skips it, while
                // expanding at 71,000 ms refreshes.
                val shouldRefresh = (now - vm.lastAutoSuggestTime) > 60000L
                // The timestamp is stored before launching, so expansions within the next minute
                // do not start another lookup.
                if (shouldRefresh) vm.lastAutoSuggestTime = SystemClock.elapsedRealtime()
                if (shouldRefresh) {
                    val suggestionViewModel = activity.melsaVikViewModel
                    suggestionViewModel.viewModelScope.launch {
                        // Runs in the suggestion view model's scope, so clearing that view model
                        // cancels the lookup.
                        LocationObserver(suggestionViewModel).invoke()
                    }
                }
            }
        }

        if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
            newState == BottomSheetBehavior.STATE_HALF_EXPANDED
        ) {
            // Lowering the sheet leaves the overview
            val screen = activity.getMainViewModel().screenState.value
            // Only Overview drops back to Idle; other screens are left as they are.
            if (screen == MainViewModel.Event.Overview) {
                activity.getMainViewModel().setScreenState(MainViewModel.Event.Idle)
            }
        }

        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            // Hide the keyboard as soon as the sheet is dragged
            val view = activity.binding.baseBottomSheetInclude.headerSearchInclude.search
            val imm =
                view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            // A safe cast plus ?. means no keyboard call is made if the service cannot be
            // obtained.
            imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

            // Decide before the sheet settles whether it needs a reset
            runBlocking {
                // On the dashboard the flag is left untouched, because the flip logic below
                // controls the sheet there.
                if (activity.getMainViewModel().screenState.value == MainViewModel.Event.Dashboard) {
                    return@runBlocking
                }
                val fullCollapse =
                    Preference(
                        activity.dataStore,
                        booleanPreferencesKey("pref_fully_collapse_bottomsheet"),
                        false,
                    ).get()
                // The flag stays unset only when full collapse is on and the view model asks to
                // delay the sheet; every other non-dashboard drag sets it. The flag is never
                // cleared here.
                if (fullCollapse) {
                    if (!activity.getMainViewModel().shouldDelayBottomSheet) {
                        needsSheetReset = true
                    }
                } else {
                    needsSheetReset = true
                }
            }
        }

        // On the dashboard a swipe moves the sheet from its last settled state to the opposite one
        if (activity.getMainViewModel().screenState.value == MainViewModel.Event.Dashboard) {
            if (newState == BottomSheetBehavior.STATE_COLLAPSED ||
                newState == BottomSheetBehavior.STATE_EXPANDED
            ) {
                // Reaching a resting state records it and re-arms the flip for the next swipe.
                lastSettledState = newState
                shouldAutoCollapse = true
            } else if (newState == BottomSheetBehavior.STATE_HALF_EXPANDED ||
                (shouldAutoCollapse && newState == BottomSheetBehavior.STATE_SETTLING)
            ) {
                shouldAutoCollapse = false // prevent multiple state changes
                // If the sheet last rested expanded, the first SETTLING or any HALF_EXPANDED
                // forces it collapsed, and the other way round; the resulting resting callback
                // records the new state.
                when (lastSettledState) {
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                    }

                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        activity.mainBottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }

        // This also runs for the DRAGGING and SETTLING callbacks. In those cases only
        // bottomSheetFlow is reset and the flag stays set until a resting state arrives.
        if (needsSheetReset) {
            activity.lifecycleScope.launch {
                // The preference object is built only if a branch below saves to it.
                val fullyCollapsePreference by lazy {
                    Preference(
                        activity.dataStore,
                        booleanPreferencesKey("pref_fully_collapse_bottomsheet"),
                        false,
                    )
                }
                activity.getMainViewModel().bottomSheetFlow.value = false
                // Remember whether the sheet was left collapsed
                when (newState) {
                    // The sheet left collapsed is remembered as true, and expanded or
                    // half-expanded as false. newState is the value captured when this callback
                    // ran.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        fullyCollapsePreference.save(true)
                        needsSheetReset = false
                    }

                    BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                        fullyCollapsePreference.save(false)
                        needsSheetReset = false
                    }
                }
            }
        }
    }
}
