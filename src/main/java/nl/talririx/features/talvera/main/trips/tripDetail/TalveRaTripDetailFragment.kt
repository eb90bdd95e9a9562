/*
 * Shows one trip's details by placing a map fragment and a bottom-sheet content fragment into
 * containers in this fragment's layout, adding them in onViewCreated and removing them in
 * onDestroy. The layout depends on whether the current trip has a GPS path. With no path, the
 * coordinator is pinned to the root and the sheet is locked expanded at full size. Otherwise the
 * sheet starts collapsed and can be dragged. Both view models are activity-scoped, so they outlive
 * this fragment. Clearing their trips in onDestroy ends the detail session, and a null selected
 * trip while the view is alive navigates back. Status bar icon colour follows the night mode bus
 * and is reset in onStop.
 */
package nl.talririx.features.talvera.main.trips.tripDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.base.fragment.BaseBindingFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior

import app.databinding.ToolbarFragmentBinding

import app.dialog7.DialogBuilder

import app.core.coroutines.dpToPixels
import app.core.coroutines.isNotEmptyOrNull
import app.core.coroutines.launchInScope

import kotlinx.coroutines.Dispatchers

import app.log2.AppLog

import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.models.eventbuses.NightmodeBus
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.views.NightmodeToolbar
import nl.talririx.views.ShadowBarLayout

import rge.tech.usuarios.R

import tripdetail.TripDetailMapFragment
import tripdetail.TalveRaBottomsheetContentFragment
import tripdetail.TripDetailActions


import app.drararex.ui.SettingsViewModel

class TalveRaTripDetailFragment : BaseBindingFragment<ViewBinding>() {

    /****************************************
     * MARK: - Properties
     *****************************************/

    val tripDetailViewModel: SettingsViewModel by activityViewModels()
    /**
     * Activity-scoped; its currentTrip drives the layout choices in onViewCreated and is cleared
     * in onDestroy.
     */
    private val mainViewModel: TalveRaViewModel by activityViewModels()

    /** When true, onPause does not save the note */
    var pauseSaveSkipped = false

    /**
     * Created once per fragment instance and given a back-reference to it. The same instance is
     * reused if the view is recreated, which is why onViewCreated checks isAdded before adding it.
     */
    private val tripDetailBottomSheet = TalveRaBottomsheetContentFragment().also { viewInjector ->
        viewInjector.detailFragment = this
    }

    /**
     * Requests a relayout on the main thread only when the map fragment already reports mapReady
     * and a binding exists at the moment this property is initialised.
     */
    val mapFragment = TripDetailMapFragment().also {
        it.detailFragment = this
        if (it.mapReady) {
            (binding as ToolbarFragmentBinding?)?.let { vBinding ->
                launchInScope(Dispatchers.Main) {
                    vBinding.mainCoordinator.requestLayout()
                }
            }
        }
    }

    /**
     * Exposed as a plain Java field; holds the last delete confirmation dialog and stays null
     * until the bin item is pressed.
     */
    @JvmField
    var deleteDialog: DialogBuilder? = null


    /****************************************
     * MARK: - Override functions
     ****************************************/

    override fun onDestroy() {

        // The fragments were added through parentFragmentManager, so they are removed there too.
        // commitAllowingStateLoss is used because onDestroy can run after state is saved, where a
        // plain commit would throw.
        super.onDestroy()

        // Remove added fragments
        with(parentFragmentManager.beginTransaction()) {
            remove(tripDetailBottomSheet)
            remove(mapFragment)
            commitAllowingStateLoss()
        }

        // Reset selected trip
        tripDetailViewModel.selectedTrip.value = null
        // The view lifecycle has already ended by now, so the selectedTrip observer in
        // onViewCreated is gone and this null does not trigger another back press.
        mainViewModel.currentTrip.value = null
    }

    /**
     * The container is unused and the layout is inflated without a parent. Each required view is
     * looked up in a fixed order, and missingId is advanced before each lookup so a failed lookup
     * leaves that view's ID. For example, if coordinator is absent, missingId is R.id.coordinator
     * when the throw below is reached.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {

        // Bind the required views, reporting the first one that is missing
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_trip_detail, null, false)
        var missingId = R.id.bottomSheetCoordinatorLayout
        val bottomSheetCoordinatorLayout =
            ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.bottomSheetCoordinatorLayout)
        if (bottomSheetCoordinatorLayout != null) {
            missingId = R.id.bottomsheetContentFragment
            val bottomsheetContentFragment =
                ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.bottomsheetContentFragment)
            if (bottomsheetContentFragment != null) {
                missingId = R.id.coordinator
                val coordinator = ViewBindings.findChildViewById<CoordinatorLayout>(view, R.id.coordinator)
                if (coordinator != null) {
                    missingId = R.id.customToolbar
                    val customToolbar = ViewBindings.findChildViewById<NightmodeToolbar>(view, R.id.customToolbar)
                    if (customToolbar != null) {
                        missingId = R.id.finedWarningText
                        val finedWarningText = ViewBindings.findChildViewById<TextView>(view, R.id.finedWarningText)
                        if (finedWarningText != null) {
                            missingId = R.id.mapFragmentContainer
                            val mapFragmentContainer =
                                ViewBindings.findChildViewById<FragmentContainerView>(view, R.id.mapFragmentContainer)
                            if (mapFragmentContainer != null) {
                                // The cast throws if the layout root is not a
                                // NightmodeConstraintLayout; the root is passed twice, as the
                                // binding root and as a second view.
                                val root = view as NightmodeConstraintLayout
                                missingId = R.id.shadow
                                // The shadow view is only required to exist and is not stored in
                                // the binding.
                                if (ViewBindings.findChildViewById<ShadowBarLayout>(view, R.id.shadow) != null) {
                                    return ToolbarFragmentBinding(
                                        root,
                                        bottomSheetCoordinatorLayout,
                                        bottomsheetContentFragment,
                                        coordinator,
                                        customToolbar,
                                        finedWarningText,
                                        mapFragmentContainer,
                                        root
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message names that view's
        // full resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)


        (binding as ToolbarFragmentBinding?)?.let { vBinding ->

            // Fragments
            with(parentFragmentManager.beginTransaction()) {
                // The isAdded checks stop the retained instances from being added twice when the
                // view is recreated, which the fragment manager would reject. commit is
                // asynchronous, so the fragments attach after this method returns.
                if (!tripDetailBottomSheet.isAdded) add(vBinding.mainFragment.id, tripDetailBottomSheet)
                if (!mapFragment.isAdded) add(vBinding.secondaryFragment.id, mapFragment)
                commit()
            }

            // Set up toolbar
            vBinding.toolbar.apply {
                tripDetailFragment = this@TalveRaTripDetailFragment
                val title = view.context.getString(R.string.trip_details)
                vBinding.titleText.text = title
                // Both menu sides are configured: the close menu is paired with true and the bin
                // menu with false.
                setMenuListeners(true)
                setMenuListeners(false)
                inflateMenu(R.menu.menu_close, true)
                inflateMenu(R.menu.menu_bin, false)
            }

            // Set up bottom sheet
            with(vBinding) {
                val sheet: CoordinatorLayout = mainCoordinator
                val snapLine: CoordinatorLayout = secondaryCoordinator

                // Runs only when currentTrip is set; otherwise the sheet keeps its layout defaults
                // and gets no state callback.
                mainViewModel.currentTrip.value?.let { trip ->
                    for (speedTrapEvent in trip.speedTrapEvents.orEmpty())
                        // orEmpty turns a null event list into no iterations.
                        AppLog.debug("[TalveRa] speedTrapEvent timestamp: ${speedTrapEvent.timestamp}, type: ${speedTrapEvent.speedTrapType}")

                    // Without a GPS path, anchor the coordinator to the root
                    val detailsLevel =
                        trip.getGpsPath().isEmpty()

                    // True when the trip has no GPS path. The coordinator's top is then pinned to
                    // the root's top with a 48 dp margin and its bottom to the root's bottom with
                    // 0 dp. Cloning first keeps every other constraint in contentContainer
                    // unchanged.
                    if (detailsLevel) {
                        with(ConstraintSet()) {
                            clone(contentContainer)
                            connect(
                                R.id.coordinator,
                                ConstraintSet.TOP,
                                R.id.root,
                                ConstraintSet.TOP,
                                dpToPixels(48)
                            )
                            connect(
                                R.id.coordinator,
                                ConstraintSet.BOTTOM,
                                R.id.root,
                                ConstraintSet.BOTTOM,
                                dpToPixels(0)
                            )
                            applyTo(contentContainer)
                        }
                    }

                    // The collapsed/draggable branch matches a non-empty path, the case where the
                    // constraint change above is skipped. The expanded/locked branch covers the
                    // map-less layout and stretches the sheet to fill its parent.
                    with(BottomSheetBehavior.from(sheet)) {
                        // Check if trip has a valid path to display
                        if (trip.getGpsPath().isNotEmptyOrNull()) {
                            state = BottomSheetBehavior.STATE_COLLAPSED
                            isDraggable = true
                        } else {
                            state = BottomSheetBehavior.STATE_EXPANDED
                            isDraggable = false
                            sheet.layoutParams.apply {
                                width = ViewGroup.LayoutParams.MATCH_PARENT
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                        }
                        // Users cannot swipe the sheet away; STATE_HIDDEN is still handled below
                        // in case it is set programmatically.
                        isHideable = false
                        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                            // The snap line is shown only in the two settled states. Dragging,
                            // settling and hidden states hide it, so it disappears mid-drag and
                            // returns once the sheet settles.
                            when (newState) {
                                BottomSheetBehavior.STATE_EXPANDED -> {
                                    snapLine.isVisible = true
                                }
                                BottomSheetBehavior.STATE_COLLAPSED -> {
                                    snapLine.isVisible = true
                                }
                                BottomSheetBehavior.STATE_HIDDEN -> {
                                    snapLine.isVisible = false
                                }
                                else -> {
                                    snapLine.isVisible = false
                                }
                            }
                            }
                        })
                    }
                }
            }

        }

        // When night mode is active the status bar gets light icons; otherwise it gets dark icons.
        // The same controller call is reset in onStop.
        view.context.also { context ->

            // Subscribe to nightmode updates
            addSubscription(
                NightmodeBus.getBusNightmodeActive()
                    .subscribe { isActive ->
                        (binding as ToolbarFragmentBinding?)?.let { vBinding ->
                            WindowInsetsControllerCompat(requireActivity().window, vBinding.contentContainer).isAppearanceLightStatusBars = !isActive
                        }
                    }
            )

            // Observe trip
            tripDetailViewModel.selectedTrip.observe(viewLifecycleOwner) { trip ->

                if (trip == null) {

                    // Trip has been deleted
                    activity?.onBackPressed()
                }
            }

            // Observe delete result
            tripDetailViewModel.removeResult.observe(viewLifecycleOwner) { TripDetailActions(0, this@TalveRaTripDetailFragment, context)(it) }

            // Observe warning
            tripDetailViewModel.warningLiveData.observe(viewLifecycleOwner) {
                // Any emission shows the same fixed save-note failure message; the emitted value
                // itself is not used.
                DialogBuilder.Builder(context).apply {
                    setTitle(R.string.warning)
                    setMessage(context.getString(R.string.trip_save_note_failure_message))
                    setPositiveButton(R.string.ok)
                }
                    .create()
                    ?.show()
            }

            // Observe errors
            tripDetailViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
                DialogBuilder.Builder(context).apply {
                    // The emitted text is shown as is, under the same warning title.
                    setTitle(R.string.warning)
                    setMessage(errorMessage)
                    setPositiveButton(R.string.ok)
                }
                    .create()
                    ?.show()
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            // Deletion runs only from the positive button. The outcome then arrives through the
            // removeResult observer, and a cleared selectedTrip sends the user back.
            R.id.bin ->
                activity?.let { fragmentActivity ->

                    deleteDialog = DialogBuilder.Builder(fragmentActivity).apply {
                        setTitle(R.string.delete_trip)
                        setMessage(R.string.delete_trip_description)
                        setPositiveButton(
                            R.string.action_delete,
                            cancellable = true,
                            customAa = {
                                tripDetailViewModel.removeCurrentTrip()
                            })
                        setNegativeButton(R.string.action_close)
                    }
                        .create()
                        .also {
                            it?.show()
                        }
                }
            // Closing uses the same back navigation as a deleted trip.
            R.id.close -> {
                (activity as? ComponentActivity)?.onBackPressed()
            }
        }

        // Every item, including unrecognised IDs, is reported as handled.
        return true
    }

    /**
     * The note is saved on every pause unless pauseSaveSkipped has been set. The activity toolbar
     * hidden in onResume is shown again so other screens get it back.
     */
    override fun onPause() {

        super.onPause()

        // Save note
        if (!pauseSaveSkipped) {
            tripDetailBottomSheet.saveNoteAndHideKeyboard()
        }

        activity?.let {
            if (it is TalveRaMainActivity) {
                it.binding.talveRaToolbar.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Hides the activity's own toolbar while this screen, which has its own toolbar, is in front;
     * onPause reverses this.
     */
    override fun onResume() {

        super.onResume()

        activity?.let {
            if (it is TalveRaMainActivity) {
                it.binding.talveRaToolbar.isVisible = false
            }
        }
    }

    /**
     * Resets the status bar to dark icons before stopping, whatever the night mode subscription
     * last set.
     */
    override fun onStop() {
        (binding as ToolbarFragmentBinding?)?.let { vBinding ->
            WindowInsetsControllerCompat(requireActivity().window, vBinding.contentContainer).isAppearanceLightStatusBars = false
        }
        super.onStop()
    }

}
