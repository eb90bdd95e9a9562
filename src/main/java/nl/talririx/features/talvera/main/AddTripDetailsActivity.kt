/*
 * Shows a trip-detail dialog with a form panel, a failure panel and a success panel, and lets the
 * user classify the most recent trip and enter a private detour. The view model's LiveData drives
 * the screen: trips fills the form, tripType sets which type button is highlighted, and tripResult
 * swaps the form for the success or failure panel. Saving copies the last trip, applies the chosen
 * type and typed detour, and hands it to UpdateTripCoroutine, whose outcome returns through
 * tripResult. The binding is assembled by hand in inflateBinding, which throws if any required
 * child view is absent.
 */
package nl.talririx.features.talvera.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale
import nl.talririx.triphistory.domain.model.FMTrip
import torvivia.TripDetailsRefreshCoroutine
import torvivia.UpdateTripCoroutine
import androidx.viewbinding.ViewBindings
import app.contextfactory.TalveRaManager
import app.databinding.ButtonPanelBinding
import app.databinding.FirstPanelBinding
import app.databinding.SecondPanelBinding
import app.databinding.ThirdPanelBinding
import dagger.hilt.android.AndroidEntryPoint
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.nightmode.NightmodeEditText
import rge.tech.usuarios.R
import torvivia.BusinessTypeClickListener
import torvivia.PrivateTypeClickListener
import torvivia.TripDetailsActionClickListener
import torvivia.TalveRaViewModel

@AndroidEntryPoint
class AddTripDetailsActivity : Hilt_AddTripDetailsActivity<ButtonPanelBinding>() {
    /**
     * Created lazily on first access by the viewModels() delegate, so it must not be read before
     * the activity is attached.
     */
    val viewModel: TalveRaViewModel by viewModels()

    /**
     * super is not called, so Back does not finish the activity; it only sends the close
     * broadcast.
     */
    override fun onBackPressed() {
        closeApp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides the status bar while this screen is shown.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN

        // Set on every creation, including recreation after a configuration change.
        TalveRaManager.valuesReset = true

        // The view model is scoped to this activity and outlives recreation. Each observer is tied
        // to this activity's lifecycle, so it is dropped on destroy and re-added here.
        // Only the trip saved last is stored, so the list holds the trip to classify.
        viewModel.trips.observe(this, Observer { trips ->
            val trip = trips.lastOrNull() ?: return@Observer
            val detourKm = trip.privateDetourDistanceKm
            // Whole values drop the decimal part: 3.0 shows as "3", while 2.5 shows as "2.5".
            binding.secondPanel.extraKilometersEditText.setText(if (detourKm % 1.0 == 0.0) detourKm.toInt().toString() else detourKm.toString())
            binding.secondPanel.timeAndDistanceText.text = createTimeAndDistanceString(trip)
        })

        // A null type leaves both buttons in their current selection state.
        viewModel.tripType.observe(this, Observer { tripType ->
            when (tripType) {
                FMTrip.Type.PRIVATE -> {
                    // Exactly one of the two type buttons is selected at a time. The other is
                    // reset, so switching type never leaves both highlighted.
                    binding.secondPanel.businessButton.isSelected = false
                    binding.secondPanel.privateButton.isSelected = true
                }
                FMTrip.Type.BUSINESS -> {
                    binding.secondPanel.businessButton.isSelected = true
                    binding.secondPanel.privateButton.isSelected = false
                }
                null -> {}
            }
        })

        viewModel.tripResult.observe(this, Observer { tripResult ->
            when {
                // Null means no save has finished yet, so the form stays as it is.
                tripResult == null -> {
                }
                tripResult.isSuccess -> {
                    showSuccessState()
                }
                else -> {
                    showFailedState()
                }
            }
        })

        binding.secondPanel.privateButton.setOnClickListener(
            PrivateTypeClickListener(this)
        )

        binding.secondPanel.businessButton.setOnClickListener(
            BusinessTypeClickListener(this)
        )

        binding.firstButton.setOnClickListener { saveTrip() }

        binding.secondButton.setOnClickListener(
            TripDetailsActionClickListener(this)
        )
    }

    override fun inflateBinding(): ButtonPanelBinding {
        // Inflated without a parent and not attached; the returned root becomes the binding root.
        val view = layoutInflater.inflate(R.layout.view_trip_logging_add_trip_detail_dialog, null, false)

        // Error for a required child view that is absent from the inflated layout
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Each lookup fails fast with the resource name of the missing id. Lookups whose result is
        // not kept only check that the view exists.
        val actionButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.actionButton)
            ?: throw missingView(view, R.id.actionButton)
        val finishButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.finishButton)
            ?: throw missingView(view, R.id.finishButton)

        val failedStateView = ViewBindings.findChildViewById<View>(view, R.id.viewFailedState)
            ?: throw missingView(view, R.id.viewFailedState)
        ViewBindings.findChildViewById<ImageView>(failedStateView, R.id.iconFailed)
            ?: throw missingView(failedStateView, R.id.iconFailed)
        ViewBindings.findChildViewById<NightmodeTextView>(failedStateView, R.id.titleFailed)
            ?: throw missingView(failedStateView, R.id.titleFailed)
        // The panel root must be a ConstraintLayout; any other type throws ClassCastException
        // here.
        val failedState = FirstPanelBinding(failedStateView as ConstraintLayout)

        val normalStateView = ViewBindings.findChildViewById<View>(view, R.id.viewNormalState)
            ?: throw missingView(view, R.id.viewNormalState)
        ViewBindings.findChildViewById<NightmodeView>(normalStateView, R.id.bottomDivider)
            ?: throw missingView(normalStateView, R.id.bottomDivider)
        val businessButton = ViewBindings.findChildViewById<MultiButton>(normalStateView, R.id.businessButton)
            ?: throw missingView(normalStateView, R.id.businessButton)
        ViewBindings.findChildViewById<ImageView>(normalStateView, R.id.carIcon)
            ?: throw missingView(normalStateView, R.id.carIcon)
        val destinationText = ViewBindings.findChildViewById<NightmodeTextView>(normalStateView, R.id.destinationText)
            ?: throw missingView(normalStateView, R.id.destinationText)
        val errorText = ViewBindings.findChildViewById<TextView>(normalStateView, R.id.errorText)
            ?: throw missingView(normalStateView, R.id.errorText)
        val extraKilometersEditText =
            ViewBindings.findChildViewById<NightmodeEditText>(normalStateView, R.id.extraKilometersEditText)
                ?: throw missingView(normalStateView, R.id.extraKilometersEditText)
        ViewBindings.findChildViewById<LinearLayout>(normalStateView, R.id.locationContainer)
            ?: throw missingView(normalStateView, R.id.locationContainer)
        ViewBindings.findChildViewById<NightmodeTextView>(normalStateView, R.id.markAsTitle)
            ?: throw missingView(normalStateView, R.id.markAsTitle)
        val privateButton = ViewBindings.findChildViewById<MultiButton>(normalStateView, R.id.privateButton)
            ?: throw missingView(normalStateView, R.id.privateButton)
        val timeAndDistanceText =
            ViewBindings.findChildViewById<NightmodeTextView>(normalStateView, R.id.timeAndDistanceText)
                ?: throw missingView(normalStateView, R.id.timeAndDistanceText)
        ViewBindings.findChildViewById<NightmodeTextView>(normalStateView, R.id.talveRaDialogTitle)
            ?: throw missingView(normalStateView, R.id.talveRaDialogTitle)
        // Argument order must match the SecondPanelBinding constructor, since the three
        // MultiButton and text parameters share types.
        val normalState = SecondPanelBinding(
            normalStateView as ConstraintLayout,
            businessButton,
            destinationText,
            errorText,
            extraKilometersEditText,
            privateButton,
            timeAndDistanceText
        )

        val successStateView = ViewBindings.findChildViewById<View>(view, R.id.viewSuccessState)
            ?: throw missingView(view, R.id.viewSuccessState)
        ViewBindings.findChildViewById<ImageView>(successStateView, R.id.iconSuccess)
            ?: throw missingView(successStateView, R.id.iconSuccess)
        val successState = ThirdPanelBinding(successStateView as ConstraintLayout)

        return ButtonPanelBinding(
            view as ConstraintLayout,
            actionButton,
            finishButton,
            failedState,
            normalState,
            successState
        )
    }

    /**
     * Sends the chosen type and the private detour of the shown trip to the back end; the result
     * arrives through the view model's tripResult.
     */
    private fun saveTrip() {
        // Does nothing if no trip has been loaded yet. The type and detour are set on the object
        // returned by copy(), not on the one held in trips.
        val trip = viewModel.trips.value?.lastOrNull()?.copy() ?: return
        // Falls back to the trip's existing type when the user has not chosen one.
        trip.type = viewModel.tripType.value ?: trip.type
        // Unparseable input keeps the stored detour: "" or "4,5" gives null and changes nothing,
        // while "4.5" sets 4.5.
        binding.secondPanel.extraKilometersEditText.text?.toString()?.toDoubleOrNull()?.let { trip.privateDetourDistanceKm = it }
        // Runs in lifecycleScope, so the update is cancelled if the activity is destroyed before
        // it completes.
        lifecycleScope.launch { UpdateTripCoroutine(viewModel, trip).run() }
    }

    private fun createTimeAndDistanceString(trip: FMTrip): String {
        // Uses 24-hour time in the device locale, giving for example "08:05 - 09:40 · " followed
        // by the rounded distance.
        val time = SimpleDateFormat("HH:mm", Locale.getDefault())
        return "${time.format(trip.startTime)} - ${time.format(trip.endTime)} · ${trip.tripDistanceRoundedString(this)}"
    }

    /** The success panel replaces the form; the app closes two seconds later. */
    private fun showSuccessState() {
        // Exactly one of the three panels is left visible.
        binding.secondPanel.root.visibility = View.GONE
        binding.firstPanel.root.visibility = View.GONE
        binding.thirdPanel.root.visibility = View.VISIBLE
        // Also runs in lifecycleScope, so it stops if the activity is destroyed first.
        lifecycleScope.launch { TripDetailsRefreshCoroutine(this@AddTripDetailsActivity).run() }
    }

    /**
     * The form is hidden here too, so after a failure the type buttons and detour field are no
     * longer shown.
     */
    private fun showFailedState() {
        binding.secondPanel.root.visibility = View.GONE
        binding.thirdPanel.root.visibility = View.GONE
        binding.firstPanel.root.visibility = View.VISIBLE
    }

    fun closeApp() {
        // The action string comes from resources; any receiver registered for that action receives
        // it.
        val intentClose = Intent(getString(R.string.intent_close_app))
        sendBroadcast(intentClose)
    }
}
