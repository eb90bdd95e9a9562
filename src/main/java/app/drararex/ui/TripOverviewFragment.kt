/*
 * Shows the user's trip list and reacts to the activity-scoped SettingsViewModel, which the
 * fragment reads through the `viewModel` getter. onViewCreated wires the recycler view and
 * snackbar, then observes LiveData and event flows to drive the loading, refresh, empty-state,
 * snackbar, popup and failed-trip handling. Row taps arrive through TripListener: in normal mode a
 * tap opens the trip, otherwise it toggles the trip in the shared `pendingTrips` list.
 * applyPendingTrips reverts those rows on pause or on back press. The snackbar is lateinit and
 * must be created in onViewCreated before onPause can read it.
 */
package app.drararex.ui

import android.os.Bundle
import app.parking.ui.ActionDispatcher
import settings.DeleteTripsAction
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.compose.foundation.layout.f1_2
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import ui.list.adapters.ListItemAdapter
import app.databinding.FragmentTalveRaTripOverviewBinding
import app.dialog.PopupDialog
import app.dialog.PopupPosition
import app.galvivio.ManualTripDialog
import app.ui3.ViewBindingLayout
import dialogs.ActionDialog
import dialogs.DialogPosition
import app.lifecycle.observer.FlowObserver
import app.popup.PopupContent
import triphistory.TripListener
import app.core.coroutines.ViewUtils
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import nl.talririx.controllers.activities.base.BaseActivity
import nl.talririx.features.talvera.main.TalveRaMainActivity
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.nightmode.NightmodeImageView
import nl.talririx.models.enums.TalveRaOverViewEmptyState
import nl.talririx.models.listitems.trip.TripListItem
import nl.talririx.triphistory.domain.model.FMTrip
import rge.tech.usuarios.R

/**
 * Each TripListItem row is built with this fragment as its listener, so the fragment receives the
 * row's add and change callbacks.
 */
class TripOverviewFragment : BindingHiltFragment<FragmentTalveRaTripOverviewBinding>(), TripListener {

    val logTag = "[TalveRa] [OverviewFragment]"

    /**
     * Scoped to the activity, so `currentTrip` is shared with the activity and any other fragment
     * that uses it.
     */
    val talveRaMainViewModel by activityViewModels<TalveRaViewModel>()

    var backPressedCallback: OnBackPressedCallback? = null
    /**
     * Holds the popup that showPopup is currently showing, or null when none is; the popup's
     * dismiss listener sets it back to null.
     */
    var dialog: PopupDialog? = null

    /**
     * The adapter is created with the fragment instance rather than with its view, so its items
     * outlive view recreation until the trips observer rebuilds them.
     */
    val adapter = ListItemAdapter().apply {
        enableDecoration()
        decorationEnabled = false
    }
    /**
     * Assigned by createSnackbar in onViewCreated; onPause reads `isShown`, so reading it before
     * the view exists throws UninitializedPropertyAccessException.
     */
    lateinit var snackbar: Snackbar
    var selectedTrips = mutableSetOf<FMTrip>()
    val bottomSheetTag = "ManualTripBottomSheet"

    /**
     *  Shows [content] in a centered popup, or updates the popup that is already showing
     */
    fun showPopup(content: PopupContent, mode: Int = 0) {
        val onDismiss: () -> Unit = {}
        val current = dialog
        // While a popup is open, new content replaces what it shows, so this method never stacks a
        // second popup.
        if (current != null) {
            current.update(content, mode)
            return
        }
        // The method does nothing once the fragment is detached from its activity.
        val fragmentActivity = activity ?: return
        val popup = PopupDialog(fragmentActivity, content, PopupPosition.CENTER, 8, 0)
        // Resetting `dialog` here means the next call builds a fresh popup instead of updating one
        // that has closed.
        popup.setOnDismissListener {
            onDismiss()
            dialog = null
        }
        popup.mode = mode
        popup.show()
        dialog = popup
    }

    /**
     * The `by activityViewModels()` delegate shares this instance with other fragments of the same
     * activity.
     */
    val queryViewModel: SettingsViewModel by activityViewModels()



    override fun setBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTalveRaTripOverviewBinding {
        return FragmentTalveRaTripOverviewBinding.inflate(inflater)
    }

    override fun onTripAdded(position: Int, trip: FMTrip) {
        toggleTrip(position, trip)
    }

    override fun onTripChanged(position: Int, trip: FMTrip) {
        // A tap opens the trip only in NORMAL mode when the activity has no current trip. For
        // example, in selection mode, or with a trip already open, the same tap toggles the trip's
        // pending mark instead.
        if(viewModel.selectionMode.value == SettingsViewModel.SelectionMode.NORMAL && talveRaMainViewModel.currentTrip.value == null) {
            viewModel.selectedTrip.value = trip
            talveRaMainViewModel.currentTrip.value = trip
        } else {
            toggleTrip(position, trip)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unsubscribeToAll()
    }

    override fun onPause() {
        super.onPause()
        // Leaving the screen turns pending rows back into normal rows and empties the list, then
        // hides any snackbar that is showing.
        applyPendingTrips()

        if (snackbar.isShown) {
            snackbar.dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        setupAddButton()

        (activity as? BaseActivity)?.setLightStatusBars(false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The callback starts disabled. The selectionMode observer enables it outside NORMAL mode,
        // so a back press there reverts pending trips instead of taking the default back action.
        // Because it is tied to viewLifecycleOwner, it is removed with the view.
        backPressedCallback = requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, false) {
            applyPendingTrips()
        }

        val layoutManager: LinearLayoutManager  = LinearLayoutManager(context)

        fun setupRecyclerView() {
            binding?.recyclerView?.run {
                this.layoutManager = layoutManager
                adapter = this@TripOverviewFragment.adapter
                // The list stays hidden until the trips observer receives a non-empty list.
                isVisible = false
                addOnScrollListener(TripListLayoutManager(layoutManager, this@TripOverviewFragment))
            }
        }

        setupRecyclerView()
        
        fun createSnackbar() {
            binding?.run {
                // The snackbar is indefinite and starts with empty text, because each undo message
                // sets its text later. The undo action's lambda does nothing itself, but Snackbar
                // dismisses itself when its action is clicked.
                snackbar = Snackbar.make(coordinator, "", Snackbar.LENGTH_INDEFINITE)
                    .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                    .setAction(R.string.action_undo) { }
                    .addCallback(SnackbarDismissCallback(this@TripOverviewFragment))
            }
        }

        createSnackbar()

        
        // Tapping the snackbar body dismisses it as well.
        snackbar.view.setOnClickListener { snackbar.dismiss() }
        binding?.recyclerView?.addOnScrollListener(SnackbarScrollListener(this))
        setupAddButton()


        val context = view.context

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding?.loadingState?.isVisible = isLoading
        }

        viewModel.isRefreshing.observe(viewLifecycleOwner) { isRefreshing ->
            binding?.swipeToRefreshLayout?.isRefreshing = isRefreshing
        }

        viewModel.trips.observe(viewLifecycleOwner) { trips ->
            adapter.items.clear()
            // Every emission rebuilds all rows and asks the view model whether each trip is
            // pending, so a new list drops earlier row state.
            trips.mapTo(adapter.items) { TripListItem(it, viewModel.isPending(it), this) }
            adapter.notifyDataSetChanged()
            binding?.recyclerView?.isVisible = trips.isNotEmpty()
        }

        FlowObserver(
            viewLifecycleOwner.lifecycle,
            viewModel.undoMessages,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { message ->
            snackbar.setText(message)
            // Each message reuses the one snackbar instance, so a new message replaces the text of
            // the one showing.
            snackbar.show()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }

        viewModel.removeTripsResult.observe(viewLifecycleOwner) { f1_2(3, this, context).invoke(it) }

        // A null state means the list is not empty, which becomes updateEmptyState(false,
        // NO_TRIPS) and hides the banner and description. NO_INTERNET shows them with the
        // no-internet drawables and text.
        viewModel.emptyState.observe(viewLifecycleOwner) { state ->
            updateEmptyState(state != null, state ?: TalveRaOverViewEmptyState.NO_TRIPS)
        }

        val mainActivity = activity as? TalveRaMainActivity

        viewModel.selectionMode.observe(viewLifecycleOwner) { mode ->
            backPressedCallback?.isEnabled = mode != SettingsViewModel.SelectionMode.NORMAL
            // The options menu is rebuilt on each mode change, so the activity can redraw it for
            // the new mode.
            mainActivity?.invalidateOptionsMenu()
            // The edit icon starts the selection; while selecting, the bin asks to delete the selected trips
            if (mode == SettingsViewModel.SelectionMode.NORMAL) mainActivity?.setToolbarIconAction(R.drawable.ic_edit) { ActionDispatcher(this, 1).invoke() }
            else mainActivity?.setToolbarIconAction(R.drawable.icon_bin) { DeleteTripsAction(this, 1).invoke() }
        }

        // Set refresh listener
        binding?.run {
            swipeToRefreshLayout.setOnRefreshListener(TripOverviewRefreshListener(this@TripOverviewFragment, this))
        }

        FlowObserver(
            viewLifecycleOwner.lifecycle,
            viewModel.dismissSnackbarEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) {
            snackbar.dismiss()
        }

        viewModel.run {
            // The load runs in viewModelScope, so it keeps going if the fragment's view is
            // destroyed first.
            viewModelScope.launch { loadTrips() }
        }

        FlowObserver(
            viewLifecycleOwner.lifecycle,
            viewModel.popupEvents,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP
        ) { content ->
            showPopup(content)
        }

        FlowObserver(viewLifecycleOwner.lifecycle, viewModel.retryEvents, Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, FailedTripsResultHandler(this))
        FlowObserver(viewLifecycleOwner.lifecycle, viewModel.failedCountChannel.receiveAsFlow(), Lifecycle.Event.ON_START, Lifecycle.Event.ON_STOP, TripOverviewSaveFailureCoroutine(this, context, null) as suspend (Int) -> Unit)
        FlowObserver(
            viewLifecycleOwner.lifecycle,
            viewModel.retryGenerateTripsUseCase.retryResults,
            Lifecycle.Event.ON_START,
            Lifecycle.Event.ON_STOP,
            RetryGeneratedTripObserver(this)
        )
        // The check runs last, after the observers for the retry and failed-count events above
        // have been registered.
        viewModel.checkForFailedTrips()
    }

    /** Shows [content] (a request-failed notice) in a dialog over the overview. */
    fun showBottomSheet(content: ViewBindingLayout<*>) {
        // No dialog is shown once the fragment is detached from its activity.
        val fragmentActivity = activity ?: return
        ActionDialog(fragmentActivity, content, DialogPosition.CENTER).show()
    }

    /**
     *  Shows every pending trip as a normal trip again and clears the pending list
     */
    fun applyPendingTrips() {
        // Each entry pairs a row index with its trip. The row at that index is replaced with a
        // non-pending item for the same trip.
        for ((index, trip) in viewModel.pendingTrips.value.orEmpty()) {
            adapter.items[index] = TripListItem(trip, false, this)
            adapter.notifyItemChanged(index)
        }
        // postValue applies the empty list on the main thread later, so reading
        // `pendingTrips.value` right after this still returns the old list.
        viewModel.pendingTrips.postValue(ArrayList())
    }

    val viewModel: SettingsViewModel
        get() = queryViewModel

    /**
     * The first argument only decides whether the banner and description are visible. The state
     * picks which drawables and text they show.
     */
    fun updateEmptyState(isRefreshing: Boolean, state: TalveRaOverViewEmptyState) {
        binding?.run {
            ViewUtils.setVisible(talveRaBanner, isRefreshing, false)
            // The layout's banner is a NightmodeImageView; the binding types it as its ImageView base.
            val banner = talveRaBanner as NightmodeImageView
            if (state == TalveRaOverViewEmptyState.NO_INTERNET) {
                banner.setDayDrawable(R.drawable.trip_logging_no_internet_banner_day)
                banner.setNightDrawable(R.drawable.trip_logging_no_internet_banner_night)
            } else {
                banner.setDayDrawable(R.drawable.trip_logging_banner)
                banner.setNightDrawable(R.drawable.trip_logging_banner_night)
            }
        }
        binding?.descriptionTextView?.run {
            ViewUtils.setVisible(this, isRefreshing, false)
            // The when covers all three empty states, so each one gets its own description.
            text = when (state) {
                TalveRaOverViewEmptyState.NO_TRIPS -> requireContext().getString(R.string.trip_logging_trip_overview_description)
                TalveRaOverViewEmptyState.NO_INTERNET -> requireContext().getString(R.string.trip_logging_trip_overview_description_no_internet)
                TalveRaOverViewEmptyState.OTHER -> requireContext().getString(R.string.trip_logging_trip_overview_description_other)
            }
        }
    }

    fun setupAddButton() {
        binding?.run {
            addTripManuallyButton.setOnClickListener {
                // The dialog is shown in the child fragment manager under `bottomSheetTag`.
                ManualTripDialog().show(childFragmentManager, bottomSheetTag)
            }
        }
    }

    /**
     *  Marks or unmarks [trip] at position [i] as pending and refreshes its row
     */
    fun toggleTrip(i: Int, trip: FMTrip) {
        val pendingTrips = viewModel.pendingTrips
        // Removal matches the whole Pair, so it needs the same index and the same trip that were
        // added. If the LiveData holds no list, neither branch changes anything.
        if (viewModel.isPending(trip)) {
            pendingTrips.value?.remove(Pair(i, trip))
        } else {
            pendingTrips.value?.add(Pair(i, trip))
        }
        // The list was changed in place, so posting the same instance again is what notifies the
        // observers.
        pendingTrips.postValue(pendingTrips.value)

        // Only the tapped row is rebuilt, using the trip's pending state after the toggle.
        adapter.items[i] = TripListItem(trip, viewModel.isPending(trip), this)
        adapter.notifyItemChanged(i)
    }
}
