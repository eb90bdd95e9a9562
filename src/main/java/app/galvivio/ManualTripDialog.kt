/*
 * Collects a trip entered by hand: start and end places come from a destination search sheet,
 * start and end times from a Material date picker, plus a trip type toggle and extra kilometres.
 * The ManualTripViewModel holds the selections, and its observable values are written back into
 * the fields. Each time update checks the time range and recomputes whether the add button is
 * enabled. A fragment attach listener, registered in onViewCreated and removed in onDestroyView,
 * routes the search sheet's choice into the view model. When tripFlow emits a trip while the view
 * is started, the trip is appended to the activity-scoped list and the dialog closes.
 */
package app.galvivio

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.triphistory.domain.model.FMTrip
import org.joda.time.DateTime
import rge.tech.usuarios.R
import databinding.ViewTripLoggingManualBinding
import app.drararex.ui.SettingsViewModel
import app.lifecycle.observer.FlowObserver
import app.dialog7.DialogBuilder
import locale.LocaleResolver

class ManualTripDialog : HiltViewBindingDialogFragment<ViewTripLoggingManualBinding>() {

	/**
	 * Activity-scoped, so the trip list that saveTrip appends to is the same instance other
	 * fragments of this activity see.
	 */
	private val tripsViewModel: SettingsViewModel by activityViewModels()
	val loggingViewModel: ManualTripViewModel by viewModels()

	/**
	 * Runs after super.onDismiss on every close, including the dismiss at the end of saveTrip;
	 * defaults to doing nothing.
	 */
	var onDismissCallback: () -> Unit = {}

	override fun inflateBinding(inflater: LayoutInflater): ViewTripLoggingManualBinding =
		ViewTripLoggingManualBinding.inflate(inflater)

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		onDismissCallback.invoke()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With null, both updaters only set placeholder text and grey colours; they skip
		// validation and the add button check.
		updateStartTime(null)
		updateEndTime(null)

		// location and time fields
		with(binding) {
			with(endLocation) {
				textView.apply {
					setText(R.string.choose_destination)
					setDayTextColor(R.color.fm_gray_placeholder)
					setNightTextColor(R.color.fm_gray_placeholder)
				}
				root.setOnClickListener {
					// tripType may still be null here if no type button is selected.
					val direction = ManualTripDialogDirections.navigateToSearchPopup(loggingViewModel.tripType)
					findNavController().navigate(direction)
				}
			}
			with(endTime) {
				root.setOnClickListener {
					// Dismissing the picker passes null to updateEndTime, which restores only the
					// placeholder look and leaves the view model's endDateChanged flag as it was.
					showDatePicker({ updateEndTime(null) }, { millis -> app.parking.ui.UiCallback(this@ManualTripDialog, 2).invoke(millis) })
				}
			}

			with(startLocation) {
				textView.text = getString(R.string.current_location)
				root.setOnClickListener {
					// The true argument pairs with the isCurrentLocation flag that searchListener
					// reads to send the result to the trip's start.
					val direction = ManualTripDialogDirections.navigateToSearchCurrentLocationPopup(loggingViewModel.tripType, true)
					findNavController().navigate(direction)
				}
			}

			with(startTime) {
				root.setOnClickListener {
					showDatePicker({ updateStartTime(null) }, { millis -> androidx.room.StartDateSelectedLambda(this@ManualTripDialog, 1).invoke(millis) })
				}
			}

			// Taken from the default locale; with a comma separator the accepted characters are
			// "0123456789,". The listener limits which characters can be typed, not how many
			// separators appear.
			val separator = DecimalFormatSymbols.getInstance().decimalSeparator
			extraKilometersField.editText.apply {
				hint = context.getString(R.string.extra_kilometers)
				setDayHintColor(ContextCompat.getColor(context, R.color.fm_gray_placeholder))
				setNightHintColor(ContextCompat.getColor(context, R.color.fm_gray_placeholder))
				keyListener = DigitsKeyListener.getInstance("0123456789$separator")
			}
		}

		// buttons
		with(binding) {
			privateTripButton.setOnClickListener {
				updateTripTypeButtons(FMTrip.Type.PRIVATE)
			}

			businessTripButton.setOnClickListener {
				updateTripTypeButtons(FMTrip.Type.BUSINESS)
			}

			addTripButton.setOnClickListener(MultiButtonClickListener(addTripButton, this@ManualTripDialog))
		}

		// live data handlers
		loggingViewModel.toDestinationFlow.observe(viewLifecycleOwner, Observer { address ->
			binding.endLocation.textView.apply {
				// A null address or a null name both show the prompt; the dark text colours are
				// applied only when a name is present.
				text = address?.name ?: getString(R.string.choose_destination)
				if (address?.name != null) setDayTextColor(R.color.primaryTextColorBlack)
				if (address?.name != null) setNightTextColor(R.color.primaryTextColorWhite)
			}
		})

		loggingViewModel.fromDestinationFlow.observe(viewLifecycleOwner, Observer { address ->
			binding.startLocation.textView.text = address?.name
			// A new start place can change the add button's state even though the start place is
			// not among its four conditions.
			updateAddButtonState()
		})

		// collected only while the view is started
		FlowObserver(
			viewLifecycleOwner.lifecycle,
			loggingViewModel.tripFlow,
			Lifecycle.Event.ON_START,
			Lifecycle.Event.ON_STOP
		) {
			// Runs on every emission, including null, before the null check, so the button state
			// is refreshed either way.
			updateAddButtonState()
			// the trip the route calculation stored at the back end is listed
			it?.let { trip -> saveTrip(trip) }
		}

		// Each emitted departure time is reformatted and revalidated, which also recomputes the
		// add button state.
		loggingViewModel.departureTimeFlow.observe(viewLifecycleOwner, Observer { time ->
			updateStartTime(time)
		})

		loggingViewModel.arrivalTimeFlow.observe(viewLifecycleOwner, Observer { time ->
			updateEndTime(time)
		})

		// close button
		binding.closeIcon.setOnClickListener {
			dismiss()
		}

		// The destination search that the rows open hands its choice to this dialog: the trip's end (SwitchCallback
		// kind 0), or its start when opened for the current location.
		searchHost = generateSequence(parentFragment) { it.parentFragment }.filterIsInstance<NavHostFragment>().firstOrNull()?.childFragmentManager
		searchHost?.addFragmentOnAttachListener(searchListener)
	}

	private var searchHost: FragmentManager? = null

	/**
	 * Fires for every fragment attached to the host's child manager. Only
	 * DestinationBottomSheetFragment instances get a callback, and each attach replaces the
	 * previous one.
	 */
	private val searchListener = FragmentOnAttachListener { _, fragment ->
		if (fragment is DestinationBottomSheetFragment) {
			// Missing arguments or a missing key yield false, so the choice goes to the trip's
			// end.
			val toStart = fragment.arguments?.getBoolean("isCurrentLocation") == true
			fragment.destinationCallback = { destination ->
				if (toStart) loggingViewModel.fromDestination.value = destination else SwitchCallback(this, 0).invoke(destination)
			}
		}
	}

	override fun onDestroyView() {
		// Removed before super so the host manager no longer refers to this dialog once its view
		// is gone.
		searchHost?.removeFragmentOnAttachListener(searchListener)
		super.onDestroyView()
	}

	private fun isTimeRangeValid(): Boolean {
		val departureTime = loggingViewModel.departureTimeFlow.value
		val arrivalTime = loggingViewModel.arrivalTimeFlow.value

		// The range counts as valid whenever either time is missing. Equal times are invalid
		// because the comparison is strict: with departure 10:00 and arrival 09:00 or 10:00 the
		// result is false, which shows the alert and turns the start field red.
		val valid = if (departureTime != null && arrivalTime != null) {
			arrivalTime > departureTime
		} else {
			null
		} ?: true

		return if (!valid) {
			context?.let { ctx ->
				DialogBuilder.Builder(ctx).apply {
					setTitle(R.string.select_different_start_time)
					setMessage(R.string.start_time_error_description)
					setPositiveButton(R.string.action_close)
				}.show()
			}

			binding.startTime.textView.apply {
				text = binding.startTime.textView.text as String
				setDayTextColor(R.color.fm_red)
				setNightTextColor(R.color.fm_red)
			}

			false
		} else {
			// On success, the normal colours are restored only when the start time is in the past.
			if (loggingViewModel.startDateChanged) {
				binding.startTime.textView.setTextWithColors(binding.startTime.textView.text as String)
			}

			true
		}
	}

	private fun updateAddButtonState() {
		// All four conditions must hold: a destination address, start and end times accepted as
		// past, and the flag set from the range check.
		binding.addTripButton.isEnabled =
			loggingViewModel.destinationAddress.value != null &&
				loggingViewModel.startDateChanged &&
				loggingViewModel.endDateChanged &&
				loggingViewModel.tripTypeSet
	}

	private fun showDatePicker(onDismiss: () -> Unit, onDateSelected: (Long?) -> Unit) {
		val s = CalendarConstraints.Builder().apply {
			// Opens on the current month and ends at the current instant; earlier months stay
			// reachable.
			setOpenAt(System.currentTimeMillis())
			setEnd(System.currentTimeMillis())
		}.build()

		// shift the preselected arrival time by the local UTC offset in whole hours
		val selection = loggingViewModel.arrivalTimeFlow.value
			?.plusHours(TimeUnit.MILLISECONDS.toHours(TimeZone.getDefault().getOffset(Date().time).toLong()).toInt())
			?.millis

		MaterialDatePicker.Builder.datePicker().apply {
			setCalendarConstraints(s)
			// The preselection always comes from the arrival time, even when the start row opens
			// the picker; null leaves nothing preselected. With an offset of 19,800,000 ms,
			// toHours truncates to 5, so a half-hour offset is dropped.
			setSelection(selection)
		}.build().apply {
			// The picker reports the chosen day as nullable milliseconds.
			addOnPositiveButtonClickListener { onDateSelected(it) }
			addOnDismissListener { onDismiss() }
		}.show(parentFragmentManager, toString())
	}

	/**
	 * Returns the text view when a time is given and Unit otherwise; the callers shown here ignore
	 * the result.
	 */
	private fun updateStartTime(time: DateTime?): Any {
		if (time != null) {
			val textView = binding.startTime.textView
			// A time after now clears startDateChanged and shows the text in red. A time at or
			// before now sets the flag and uses the normal colours.
			if (time.millis > System.currentTimeMillis()) {
				loggingViewModel.startDateChanged = false
				val locale = LocaleResolver.resolveLocale(textView.context).toLocale()
				val text = SimpleDateFormat("EEE MMM dd, HH:mm", locale).format(time.millis)
				textView.text = text
				textView.setDayTextColor(R.color.fm_red)
				textView.setNightTextColor(R.color.fm_red)
			} else {
				loggingViewModel.startDateChanged = true
				val locale = LocaleResolver.resolveLocale(textView.context).toLocale()
				val text = SimpleDateFormat("EEE MMM dd, HH:mm", locale).format(time.millis)
				textView.setTextWithColors(text)
			}
			// The range result is stored in tripTypeSet, which updateAddButtonState reads as its
			// fourth condition.
			loggingViewModel.tripTypeSet = isTimeRangeValid()
			updateAddButtonState()
			return textView
		}
		binding.startTime.textView.apply {
			text = getString(R.string.start_time)
			setDayTextColor(R.color.fm_gray_placeholder)
			setNightTextColor(R.color.fm_gray_placeholder)
		}
		return Unit
	}

	/**
	 * Mirrors updateStartTime for the end field, setting endDateChanged instead of
	 * startDateChanged.
	 */
	private fun updateEndTime(time: DateTime?): Any {
		if (time != null) {
			val textView = binding.endTime.textView
			if (time.millis > System.currentTimeMillis()) {
				loggingViewModel.endDateChanged = false
				val locale = LocaleResolver.resolveLocale(textView.context).toLocale()
				val text = SimpleDateFormat("EEE MMM dd, HH:mm", locale).format(time.millis)
				textView.text = text
				textView.setDayTextColor(R.color.fm_red)
				textView.setNightTextColor(R.color.fm_red)
			} else {
				loggingViewModel.endDateChanged = true
				val locale = LocaleResolver.resolveLocale(textView.context).toLocale()
				val text = SimpleDateFormat("EEE MMM dd, HH:mm", locale).format(time.millis)
				textView.setTextWithColors(text)
			}
			loggingViewModel.tripTypeSet = isTimeRangeValid()
			updateAddButtonState()
			return textView
		}
		binding.endTime.textView.apply {
			text = getString(R.string.end_time)
			setDayTextColor(R.color.fm_gray_placeholder)
			setNightTextColor(R.color.fm_gray_placeholder)
		}
		return Unit
	}

	private fun hideKeyboard() {
		// Only acts when the extra kilometres field holds focus, so a type tap does not touch the
		// keyboard otherwise.
		if (binding.extraKilometersField.editText.hasFocus()) {
			val view = binding.extraKilometersField.editText

			val imm: InputMethodManager? =
				view.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
			imm?.hideSoftInputFromWindow(view.windowToken, 2)
		}
	}

	private fun updateTripTypeButtons(selectedType: FMTrip.Type?) {
		hideKeyboard()
		// Tapping the selected type again clears it: PRIVATE then PRIVATE gives null and both
		// buttons turn grey.
		loggingViewModel.tripType = if (loggingViewModel.tripType == selectedType) null else selectedType
		val type = loggingViewModel.tripType

		with(binding) {
			val businessTripButton = businessTripButton
			val privateTripButton = privateTripButton

			when (type) {
				null -> {
					privateTripButton.setTextAppearance(R.style.MultiButtonGreyBorderOnly)
					businessTripButton.setTextAppearance(R.style.MultiButtonGreyBorderOnly)
				}

				FMTrip.Type.PRIVATE -> {
					privateTripButton.setTextAppearance(R.style.MultiButtonBlue)
					businessTripButton.setTextAppearance(R.style.MultiButtonGreyBorderOnly)
				}

				FMTrip.Type.BUSINESS -> {
					privateTripButton.setTextAppearance(R.style.MultiButtonGreyBorderOnly)
					businessTripButton.setTextAppearance(R.style.MultiButtonBlue)
				}
			}
		}
	}

	private fun saveTrip(trip: FMTrip) {
		val trips = tripsViewModel.trips.value

		// The list is changed in place and the same instance is posted so observers are notified.
		// If the list is null nothing is added, but the post still happens.
		trips?.add(trip)
		tripsViewModel.trips.postValue(tripsViewModel.trips.value)
		loggingViewModel.updateOdometerField()
		// Dismissing here also runs onDismissCallback through onDismiss.
		dismiss()
	}

	companion object {
		/**
		 * Sets the text and switches both day and night colours to the primary text colours,
		 * undoing any red or grey state left by earlier updates.
		 */
		fun NightmodeTextView.setTextWithColors(text: String) {
			this.text = text
			setDayTextColor(R.color.primaryTextColorBlack)
			setNightTextColor(R.color.primaryTextColorWhite)
		}
	}
}
