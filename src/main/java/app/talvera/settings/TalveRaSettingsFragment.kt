/*
 * Builds the trip-logging settings screen. setBinding creates the binding that onViewCreated casts
 * and wires: one click listener per row, a rate field, and the bottom sheet content. The rate
 * field runs in both directions: a text watcher parses edits into the vehicle profile, and an
 * observer on tripStateFlow writes the stored rate back into the same field. onResume saves the
 * window's soft input mode and replaces it, and onPause puts it back, so the two must stay paired.
 */
package app.talvera.settings

import app.analytics2.AnalyticsLogger
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentTripLoggingSettingsBinding
import databinding.*
import java.text.DecimalFormat
import javax.inject.Inject
import app.settings5.KeyboardUtils
import kotlinx.coroutines.launch
import app.dialog.ClickActionListener
import app.dialog.TalveRaNotificationClickListener
import app.dialog.TalveRaVehicleClickListener
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.models.enums.TalveRaSettingType
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout
import nl.talririx.views.settings.SettingsNegativeButtonLayout
import nl.talririx.views.settings.SettingsNormalLayout
import pro.ProStatusProvider
import rge.tech.usuarios.R
import app.talvera.support.TalveRaHelper
import app.vehicle.VehicleProfileStore

@AndroidEntryPoint
class TalveRaSettingsFragment: HiltFragmentBase<ViewBinding>() {

    @Inject
    lateinit var proStatusProvider: ProStatusProvider

    /**
     * Scoped to this fragment, while talveRaViewModel is shared with the activity and its other
     * fragments.
     */
    val settingsViewModel: TalveRaSettingsViewModel by viewModels()
    val talveRaViewModel: TalveRaViewModel by activityViewModels()

    // Used for resetting the keyboard state.
    private var savedSoftInputMode: Int? = null

    // Used for resetting the keyboard state.
    override fun onPause() {
        super.onPause()
        // Hides the keyboard only if KeyboardUtils still holds a view for it.
        KeyboardUtils.lastView?.get()?.also {
            KeyboardUtils.hideKeyboard(it)
        }
        KeyboardUtils.lastView = null
        // Resets the shared setting type, so observers in the activity see no setting selected
        // once this screen pauses.
        talveRaViewModel.settingType.value = TalveRaSettingType.NONE
        // Restores the mode saved in onResume; if that read was null, the window is left
        // unchanged.
        savedSoftInputMode?.also {
            activity?.window?.setSoftInputMode(it)
        }
    }

    // Saves the current keyboard state so it can be restored in onPause.
    override fun onResume() {
        super.onResume()
        // Read before it is overwritten below; null when the fragment has no activity.
        savedSoftInputMode = activity?.window?.attributes?.softInputMode

        activity?.window?.let {
            // The window then neither resizes nor pans when the keyboard opens over this screen.
            it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        }
    }

    /**
     * Inflates without attaching to the container and builds the binding by hand.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_settings, container, false)

        // Look up every required child view; the first missing one is reported by its id.
        var missingId = R.id.activateTalveRa
        // Each failed lookup leaves the run block through return@run, with missingId still holding
        // the id that failed, and control falls through to the throw below.
        run {
            val activateTalveRa =
                ViewBindings.findChildViewById<SettingsNegativeButtonLayout>(view, missingId) ?: return@run
            missingId = R.id.deactivateTalveRa
            val deactivateTalveRa =
                ViewBindings.findChildViewById<SettingsNegativeButtonLayout>(view, missingId) ?: return@run
            missingId = R.id.defaultTripPurpose
            val defaultTripPurpose =
                ViewBindings.findChildViewById<SettingsNormalLayout>(view, missingId) ?: return@run
            missingId = R.id.deviceSetting
            val deviceSetting =
                ViewBindings.findChildViewById<SettingsNormalLayout>(view, missingId) ?: return@run
            missingId = R.id.deviceSettingsBottomSheet
            val deviceSettingsBottomSheet =
                ViewBindings.findChildViewById<ComposeView>(view, missingId) ?: return@run
            missingId = R.id.faqSetting
            val faqSetting =
                ViewBindings.findChildViewById<SettingsNormalLayout>(view, missingId) ?: return@run
            missingId = R.id.notificationSetting
            val notificationSetting =
                ViewBindings.findChildViewById<SettingsNormalLayout>(view, missingId) ?: return@run
            missingId = R.id.perKilometerRateSetting
            val perKilometerRateSetting =
                ViewBindings.findChildViewById<SettingsEditTextWithoutButtonLayout>(view, missingId) ?: return@run
            missingId = R.id.privacySetting
            val privacySetting =
                ViewBindings.findChildViewById<SettingsNormalLayout>(view, missingId) ?: return@run
            missingId = R.id.topSeparator
            // Only checked for presence; it is not passed to the binding.
            ViewBindings.findChildViewById<NightmodeView>(view, missingId) ?: return@run
            missingId = R.id.vehicleSetting
            val vehicleSetting =
                ViewBindings.findChildViewById<SettingsNormalLayout>(view, missingId) ?: return@run

            // Assumes the layout root is a NightmodeConstraintLayout; any other root throws
            // ClassCastException.
            return FragmentTripLoggingSettingsBinding(
                view as NightmodeConstraintLayout,
                activateTalveRa,
                deactivateTalveRa,
                defaultTripPurpose,
                deviceSetting,
                deviceSettingsBottomSheet,
                faqSetting,
                notificationSetting,
                perKilometerRateSetting,
                privacySetting,
                vehicleSetting
            )
        }
        // Reached only after a failed lookup; the resource name makes the exception message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as FragmentTripLoggingSettingsBinding?)?.apply {
            // Observe the viewmodel and update state based on the talvera state.
            talveRaViewModel.isLoggingEnabled.observe(viewLifecycleOwner) { isLoggingEnabled ->
                updateLayoutForDeviceType()
            }

            // Initialize listeners
            vehicleSetting.setOnClickListener(TalveRaVehicleClickListener(this@TalveRaSettingsFragment, 1))
            deviceSetting.apply {
                proStatusProvider.isPro(context)
                // Hidden on creation, and nothing in this class shows it again.
                visibility = View.GONE
                setOnClickListener(TripTriggerClickListener(this@TalveRaSettingsFragment))
            }
            notificationSetting.setOnClickListener(TalveRaNotificationClickListener(this@TalveRaSettingsFragment, 1))
            privacySetting.setOnClickListener(PrivacySettingClickListener(this@TalveRaSettingsFragment))
            faqSetting.setOnClickListener(FaqClickListener(view, this@TalveRaSettingsFragment))
            defaultTripPurpose.setOnClickListener(ClickActionListener(this@TalveRaSettingsFragment, 1))

            perKilometerRateSetting.editTextView.apply {
                // The pattern gives two decimals with grouping, using the default locale's
                // symbols, so 0.23 shows as "0.23" or "0,23". The watcher is added after this, so
                // this default does not trigger a save.
                setText(DecimalFormat("#,##0.00").format(0.23f))

                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun afterTextChanged(s: Editable?) {}
                    // Runs on every change, including the setText calls from the tripStateFlow
                    // observer below.
                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        // This only reacts once the text holds a comma or a dot and at least four
                        // characters, as in "0,23" or "0.23". Text like "0,2" is ignored.
                        if (s != null && (s.contains(',') || s.contains('.')) && s.length >= 4) {
                            val viewModel = settingsViewModel
                            val rate = s.toString()
                            val application = viewModel.application
                            val vehicleProfile = viewModel.tripStateFlow
                            // Turns commas into dots, so "0,25" parses as 0.25. With comma
                            // grouping, "1,234.50" becomes "1.234.50" and toFloatOrNull returns
                            // null, so nothing is logged or saved.
                            val costPerKm = rate.replace(",", ".").toFloatOrNull()
                            if (costPerKm != null) {
                                // Logged for every text that parses, before the change check, so
                                // an unchanged value written back by the observer still logs this
                                // event.
                                AnalyticsLogger.logEventSimple(application, "trip_logging_vehicle_mileage_changed")
                                // With no current profile, the store's default profile is used and
                                // flagged as a TalveRa profile.
                                val profile = vehicleProfile.value
                                    ?: vehicleProfile.value
                                    ?: VehicleProfileStore.getInstance(application).defaultProfile.apply {
                                        isTalveRaProfile = true
                                    }
                                // Only store the profile when the rate actually changed.
                                if (costPerKm != vehicleProfile.value?.costPerKm) {
                                    // When a current profile exists, this is the same object the
                                    // flow holds, so its rate changes before the save runs.
                                    profile.costPerKm = costPerKm
                                    // Launched in the view model's scope, so the save is not
                                    // cancelled when this fragment's view goes away.
                                    viewModel.viewModelScope.launch {
                                        viewModel.saveVehicleProfile(profile)
                                    }
                                }
                            }
                        }
                    }
                })
            }

            // Writing the text fires the watcher. A stored 0.23 formats to "0.23", parses back
            // equal, and is not saved again. A stored 0.237 shows as "0.24", which differs from
            // the stored value, so 0.24 is saved.
            settingsViewModel.tripStateFlow.observe(viewLifecycleOwner) { perKilometerRateSetting.editTextView.setText(DecimalFormat("#,##0.00").format(it.costPerKm)) }

            // Setup both negative settings.
            activateTalveRa.apply {
                this.setOnClickListener(EnableTalveRaClickListener(view, this@TalveRaSettingsFragment))

                // Set a different text color for this positive action.
                binding.title.setTextColor(view.context.getColor(R.color.button_yes))
            }

            // Only one of the activate and deactivate rows is visible at a time; see
            // updateLayoutForDeviceType.
            deactivateTalveRa.setOnClickListener(DisableTalveRaClickListener(view, this@TalveRaSettingsFragment))
        }

        (binding as FragmentTripLoggingSettingsBinding?)?.deviceSettingsBottomSheet?.apply {
            // Ties the composition to the lifecycle of the fragment's view tree, so it is disposed
            // when the view is destroyed, not the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Hands this ComposeView to the composable as deviceSettingsComposeView, the same kind
            // of host that bottomSheetVisibilityCoroutine shows and hides.
            setContent {
                // Initialize bottom sheet composable.
                DeviceSettingsBottomSheetContent(
                    fragment = this@TalveRaSettingsFragment,
                    deviceSettingsComposeView = this
                )
            }
        }
    }

    /**
     * Shows either the activate or the deactivate option, depending on the trip logging state.
     * This method can be called externally as well.
     */
    fun updateLayoutForDeviceType() {
        // Needs an attached fragment; with a null activity this cast throws.
        val context = activity as Context
        // Reads the entitlement on each call; the isLoggingEnabled value that triggers this call
        // is not used.
        val isTalveRaActive = TalveRaHelper.hasTalveRaEntitlement(context)

        (binding as FragmentTripLoggingSettingsBinding?)?.apply {
            // Entitled: activate is gone and deactivate is visible; not entitled: the reverse.
            // With a null binding, nothing changes.
            activateTalveRa.isGone = isTalveRaActive
            deactivateTalveRa.isVisible = isTalveRaActive
        }
    }
}
