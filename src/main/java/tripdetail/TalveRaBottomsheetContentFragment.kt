/*
 * Waits 200 ms, then queues a ScrollDownRunnable on the bottom sheet's scroll view.
 */
package tripdetail

import android.content.Context
import android.os.Bundle
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.ui.transition.TransitionEndListener
import app.core.coroutines.ViewUtils
import app.databinding.TalveRaBottomsheetContentBinding
import app.progress.DateFormats
import app.text.TextChangeListener
import app.drararex.ui.SettingsViewModel
import ui.list.adapters.ListItemAdapter
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.features.talvera.main.trips.tripDetail.TalveRaTripDetailFragment
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.models.listitems.trip.SpeedTrapEventListItem
import nl.talririx.triphistory.domain.model.FMTrip
import nl.talririx.triphistory.domain.model.SpeedTrapEvent
import nl.talririx.views.nightmode.NightmodeEditText
import nl.talririx.views.nightmode.NightmodeRecyclerView
import rge.tech.usuarios.R
import talvera.TripTimeDialog
import java.text.DecimalFormat

class TalveRaBottomsheetContentFragment : BaseBindingFragment<TalveRaBottomsheetContentBinding>() {

    /**
     * Set from outside this class. Every use below first checks isInitialized, so this fragment
     * still works when it is never assigned; it only skips the dialog dismissal and the transition
     * listener.
     */
    lateinit var detailFragment: TalveRaTripDetailFragment

    /**
     * Scoped to the activity, so this instance is shared with any other fragment of the same
     * activity that asks for SettingsViewModel. It holds the selected trip, the backup copy, the
     * noteChanged flag and the per-km rate used here.
     */
    internal val tripViewModel: SettingsViewModel by activityViewModels()

    /**
     * Also scoped to the activity. It is used only for currentTrip, which supplies the start and
     * end city texts.
     */
    private val talveRaViewModel: TalveRaViewModel by activityViewModels()

    /**
     * Nullable, so time-update errors are only shown while some caller has assigned a dialog here.
     */
    @JvmField internal var helper: TripTimeDialog? = null

    /**
     * Remembers the watcher attached for the current trip, so the next selectedTrip emission can
     * detach it before loading another note.
     */
    private var noteWatcher: TextWatcher? = null

    /**
     * Pattern with no fraction digits and the default HALF_EVEN rounding: 12.6 formats as "13",
     * 12.5 as "12" and 0.4 as "0".
     */
    private val decimalFormat = DecimalFormat("##")

    /* ----------------------------------------------------------- */
    /* Lifecycle                                                   */
    /* ----------------------------------------------------------- */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run first so the base class has finished its own view setup before the observers
        // below start using binding.
        super.onViewCreated(view, savedInstanceState)

        // Taken from the inflated view, so string lookups in the observers use the view's context
        // and not a possibly detached fragment context.
        val context = view.context

        // A null trip is ignored. A trip whose start or end address is null sets that TextView's
        // text to null, which shows as empty.
        talveRaViewModel.currentTrip
            .observe(viewLifecycleOwner, Observer {
                val trip = it ?: return@Observer
                binding?.startLocationText?.text = trip.startAddressObj?.city
                binding?.endLocationText?.text = trip.endAddressObj?.city
            })

        // Runs again on every new selected trip and rebuilds all trip-specific views and
        // listeners. The binding null check comes before the trip null check, so both must be
        // present for anything to change.
        tripViewModel.selectedTrip
            .observe(viewLifecycleOwner, Observer {
                binding?.let { binding ->
                    val trip = it ?: return@Observer

                    val tripType = trip.type

                    // With a null type neither button is activated. That is the state setTripType
                    // produces when the active type is tapped again.
                    binding.privateButton.isActivated = tripType == FMTrip.Type.PRIVATE
                    binding.businessButton.isActivated = tripType == FMTrip.Type.BUSINESS

                    updateDateText(trip)
                    // A new listener is created per emission so the click handler always holds the
                    // trip that is currently shown, not the first one observed.
                    binding.editTimeButton.setOnClickListener(TripDetailEditClickListener(trip, context, this@TalveRaBottomsheetContentFragment))

                    // Distance is rounded to whole units and followed by a space and the km
                    // string. For example, 12.6 becomes "13 " plus that string.
                    binding.distanceText.text = decimalFormat.format(trip.distanceKm).plus(" ${context.getString(R.string.km)}")

                    // The old watcher is removed before setText. Otherwise loading this trip's
                    // note would fire the previous trip's NoteCounterWatcher with the new text.
                    noteWatcher?.let { old -> binding.notesInputEditText.removeTextChangedListener(old) }
                    binding.notesInputEditText.setText(trip.note)
                    updateCost(trip)
                    // Attached only after setText and updateCost, so the programmatic load of the
                    // note does not reach the new watcher; only later user edits do.
                    val watcher = TextChangeListener(NoteCounterWatcher(trip, this@TalveRaBottomsheetContentFragment, binding), 0)
                    noteWatcher = watcher
                    binding.notesInputEditText.addTextChangedListener(watcher)
                }
            })

        // The emitted value is not used. Each event just recomputes the cost from whatever trip is
        // selected at that moment and does nothing when none is selected.
        tripViewModel.costEvents
            .observe(viewLifecycleOwner, Observer {
                val trip = tripViewModel.selectedTrip.value ?: return@Observer
                updateCost(trip)
            })

        // An edited trip time: the time dialog shows why the change was refused, or closes once it is saved.
        tripViewModel.updateTripTimeResult.observe(viewLifecycleOwner) { result ->
            result.exceptionOrNull()?.let { error ->
                helper?.showError(
                    when (error.message) {
                        "overlap" -> R.string.trip_times_overlap_error
                        "startBeforeEndTime" -> R.string.start_time_error_description
                        else -> R.string.change_trip_failed
                    }
                )
            }
            // Error and success are exclusive, so at most one of the two branches runs per result.
            // An error message other than the two matched strings, including a null one, maps to
            // change_trip_failed.
            if (result.isSuccess) {
                // getOrThrow cannot throw here because isSuccess was just checked. The returned
                // trip is the one with the saved times.
                updateDateText(result.getOrThrow())
                // Needed because reading an uninitialized lateinit property throws
                // UninitializedPropertyAccessException.
                if (this::detailFragment.isInitialized) {
                    detailFragment.deleteDialog?.dismiss()
                }
            }
        }

        // Set once per view creation. If binding is null at this point the type buttons get no
        // click handlers.
        binding?.apply {
            privateButton.setOnClickListener { view -> setTripType(FMTrip.Type.PRIVATE) }
            businessButton.setOnClickListener { setTripType(FMTrip.Type.BUSINESS) }
        }
    }

    /**
     * Writes into travelTimeText as "start - end", each part formatted with
     * DateFormats.timeFormat; dateText is not touched here.
     */
    fun updateDateText(trip: FMTrip) {
        val timeText = DateFormats.timeFormat.format(trip.startTime) +
            " - " +
            DateFormats.timeFormat.format(trip.endTime)
        binding?.travelTimeText?.text = timeText
    }

    /**
     * Ignores container: the layout is inflated with a null parent and attachToRoot false, so root
     * layout parameters from the XML are not generated against a parent here.
     */
    override fun setBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?): TalveRaBottomsheetContentBinding {
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_trip_detail_bottomsheet, null, false)
        // The id that is looked up last is reported when a required view is missing
        var id = R.id.bottomSheetContentContainer
        // Each nested check requires the next id to exist. The chain reaches the return only when
        // every listed view is found, including ones that are not handed to the binding
        // constructor.
        val nightmodeconstraintlayout = ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, id)
        if (nightmodeconstraintlayout != null) {
            // Unchecked cast: the root of this layout must be a NestedScrollView, or a
            // ClassCastException is thrown before any further lookup.
            val nestedscrollview = view as NestedScrollView
            id = R.id.bottomsheetIndicator
            val nightmodeview = ViewBindings.findChildViewById<NightmodeView>(view, id)
            if (nightmodeview != null) {
                id = R.id.businessButton
                val multibutton = ViewBindings.findChildViewById<MultiButton>(view, id)
                if (multibutton != null) {
                    id = R.id.costText
                    val textview = ViewBindings.findChildViewById<TextView>(view, id)
                    if (textview != null) {
                        id = R.id.dateText
                        val cursor = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                        if (cursor != null) {
                            id = R.id.detourKilometerText
                            val nightmodetextview = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                            if (nightmodetextview != null) {
                                id = R.id.detourKilometerValue
                                val nightmodetextview1 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                if (nightmodetextview1 != null) {
                                    id = R.id.distanceImage
                                    val relativelayout = ViewBindings.findChildViewById<RelativeLayout>(view, id)
                                    if (relativelayout != null) {
                                        id = R.id.distanceText
                                        val nightmodetextview2 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                        if (nightmodetextview2 != null) {
                                            id = R.id.divider1
                                            val view2 = ViewBindings.findChildViewById<View>(view, id)
                                            if (view2 != null) {
                                                id = R.id.editDetourKMButton
                                                val imagebutton = ViewBindings.findChildViewById<ImageButton>(view, id)
                                                if (imagebutton != null) {
                                                    id = R.id.editTimeButton
                                                    val imageview = ViewBindings.findChildViewById<ImageView>(view, id)
                                                    if (imageview != null) {
                                                        id = R.id.endIcon
                                                        val imageview1 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                        if (imageview1 != null) {
                                                            id = R.id.endLocationText
                                                            val nightmodetextview3 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                            if (nightmodetextview3 != null) {
                                                                id = R.id.mainGoalText
                                                                val nightmodetextview4 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                if (nightmodetextview4 != null) {
                                                                    id = R.id.notesInputEditText
                                                                    val nightmodeedittext = ViewBindings.findChildViewById<NightmodeEditText>(view, id)
                                                                    if (nightmodeedittext != null) {
                                                                        id = R.id.notesText
                                                                        val nightmodetextview5 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                        if (nightmodetextview5 != null) {
                                                                            id = R.id.odometerValueEndText
                                                                            val nightmodetextview6 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                            if (nightmodetextview6 != null) {
                                                                                id = R.id.odometerValueEndValue
                                                                                val nightmodetextview7 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                if (nightmodetextview7 != null) {
                                                                                    id = R.id.odometerValueStartText
                                                                                    val nightmodetextview8 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                    if (nightmodetextview8 != null) {
                                                                                        id = R.id.odometerValueStartValue
                                                                                        val nightmodetextview9 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                        if (nightmodetextview9 != null) {
                                                                                            id = R.id.perKilometerRateText
                                                                                            val nightmodetextview10 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                            if (nightmodetextview10 != null) {
                                                                                                id = R.id.perKilometerRateValue
                                                                                                val nightmodetextview11 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                                if (nightmodetextview11 != null) {
                                                                                                    id = R.id.privateButton
                                                                                                    val multibutton1 = ViewBindings.findChildViewById<MultiButton>(view, id)
                                                                                                    if (multibutton1 != null) {
                                                                                                        id = R.id.speedTrapList
                                                                                                        val nightmoderecyclerview = ViewBindings.findChildViewById<NightmodeRecyclerView>(view, id)
                                                                                                        if (nightmoderecyclerview != null) {
                                                                                                            id = R.id.startIcon
                                                                                                            val imageview2 = ViewBindings.findChildViewById<ImageView>(view, id)
                                                                                                            if (imageview2 != null) {
                                                                                                                id = R.id.startLocationText
                                                                                                                val nightmodetextview12 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                                                if (nightmodetextview12 != null) {
                                                                                                                    id = R.id.textCount
                                                                                                                    val nightmodetextview13 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                                                    if (nightmodetextview13 != null) {
                                                                                                                        id = R.id.travelTimeText
                                                                                                                        val nightmodetextview14 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                                                        if (nightmodetextview14 != null) {
                                                                                                                            id = R.id.tripInformation
                                                                                                                            val nightmodetextview15 = ViewBindings.findChildViewById<NightmodeTextView>(view, id)
                                                                                                                            if (nightmodetextview15 != null) {
                                                                                                                                return TalveRaBottomsheetContentBinding(
                                                                                                                                    nestedscrollview,
                                                                                                                                    nightmodeconstraintlayout,
                                                                                                                                    nestedscrollview,
                                                                                                                                    multibutton,
                                                                                                                                    textview,
                                                                                                                                    cursor,
                                                                                                                                    nightmodetextview1,
                                                                                                                                    relativelayout,
                                                                                                                                    nightmodetextview2,
                                                                                                                                    view2,
                                                                                                                                    imagebutton,
                                                                                                                                    imageview,
                                                                                                                                    nightmodetextview3,
                                                                                                                                    nightmodeedittext,
                                                                                                                                    nightmodetextview7,
                                                                                                                                    nightmodetextview9,
                                                                                                                                    nightmodetextview10,
                                                                                                                                    nightmodetextview11,
                                                                                                                                    multibutton1,
                                                                                                                                    nightmoderecyclerview,
                                                                                                                                    nightmodetextview12,
                                                                                                                                    nightmodetextview13,
                                                                                                                                    nightmodetextview14)
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. id still holds that view's id, so the
        // message names the first missing view in lookup order.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    /**
     * Cost distance depends on the type. PRIVATE uses the detour km; BUSINESS uses total minus
     * detour, for example 30 km total with 5 km detour gives 25 km; a trip without a type costs 0.
     */
    fun updateCost(trip: FMTrip) {
        binding?.let { binding ->
            val tripCost = when (trip.type) {
                FMTrip.Type.PRIVATE -> trip.privateDetourDistanceKm
                FMTrip.Type.BUSINESS -> (trip.distanceKm - trip.privateDetourDistanceKm)
                null -> 0.0
            }

            // Exact comparison: a PRIVATE trip with no detour, or a BUSINESS trip whose detour
            // equals its distance, gives 0.0 and hides the cost views.
            val editable = tripCost != 0.0

            // Changed before beginDelayedTransition, so this visibility change is already part of
            // the captured start state and is not animated by the transition below.
            ViewUtils.setVisible(binding.costText, editable, true)

            val transition = ChangeBounds().apply {
                duration = 200
                interpolator = DecelerateInterpolator()

                // The end listener is added only when detailFragment has been assigned; otherwise
                // the transition runs without notifying it.
                if (this@TalveRaBottomsheetContentFragment::detailFragment.isInitialized) {
                    addListener(TransitionEndListener(LayoutActionDispatcher(detailFragment, 0)))
                }
            }

            // Must be called before the two setVisible calls below so ChangeBounds can capture the
            // old bounds and animate the rate views over 200 ms.
            TransitionManager.beginDelayedTransition(binding.root, transition)

            ViewUtils.setVisible(binding.perKilometerRateText, editable, false)
            ViewUtils.setVisible(binding.perKilometerRateValue, editable, false)

            // Set even when the cost views are hidden. For 25 km at a rate of 0.19 this gives
            // "€4.75". String.format uses the default locale, so some locales show a comma, as in
            // "€4,75".
            binding.costText.text = "€" + String.format("%.2f", (tripCost * tripViewModel.perKmRate))
        }
    }

    fun setTripType(type: FMTrip.Type) {
        // The backup is copied before any change below, so it holds the type and note as they were
        // before this tap.
        tripViewModel.tripBackup = tripViewModel.selectedTrip.value?.copy()

        val trip = tripViewModel.selectedTrip.value

        trip?.apply {
            // A note still being typed, shown by the field having focus, is copied into the trip
            // so the save below stores it. noteChanged is then cleared so saveNoteAndHideKeyboard
            // does not save it again.
            binding?.notesInputEditText?.takeIf { it.hasFocus() }?.let {
                note = binding?.notesInputEditText?.text.toString()
                tripViewModel.noteChanged = false
            }
            // Tapping the active type clears it, so PRIVATE followed by PRIVATE leaves the trip
            // with no type. Tapping the other type switches to it.
            this.type = if (this.type == type) null
            else type
        }

        // Called even when no trip is selected, in which case nothing above was changed.
        tripViewModel.saveTrip(false)

        // The keyboard is hidden after saving because focus may still be in the note field.
        // HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
        binding?.notesInputEditText?.apply {
            context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { imm ->
                (imm as? InputMethodManager)?.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    fun saveNoteAndHideKeyboard() {
        binding?.let { binding ->
            val notesInput = binding.notesInputEditText

            // Writes and saves only when the flag is set, so calling this repeatedly without edits
            // does not trigger extra saves. The flag is reset after saving.
            if (tripViewModel.noteChanged) {
                tripViewModel.selectedTrip.value?.note = notesInput.text.toString()
                tripViewModel.saveTrip(false)
                tripViewModel.noteChanged = false
            }

            // Runs whether or not anything was saved, so this method can also be used just to
            // close the keyboard.
            notesInput.context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { imm ->
                (imm as? InputMethodManager)?.hideSoftInputFromWindow(notesInput.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }

    /**
     * Takes the fragment as a parameter and checks isAdded, so results arriving after the fragment
     * was detached leave the adapter unchanged.
     */
    fun deliverSpeedTrapEvents(fragment: TalveRaBottomsheetContentFragment, adapter: ListItemAdapter, fmTrip: FMTrip, neonMode: Boolean) {
        if (fragment.isAdded) {
            // sortedWith is stable, so after sorting by timestamp distinctBy keeps the
            // earliest-listed event for each timestamp. For example, events at 5, 3, 5 become 3
            // and then the first 5. A null event list clears the adapter with an empty list.
            adapter.setListItems(fmTrip.speedTrapEvents
                ?.sortedWith(compareBy<SpeedTrapEvent> { it.timestamp })
                ?.distinctBy { it.timestamp }
                ?.mapTo(ArrayList<SpeedTrapEventListItem>()) { SpeedTrapEventListItem(it, neonMode) }
                ?: ArrayList<SpeedTrapEventListItem>())
        }
    }
}
