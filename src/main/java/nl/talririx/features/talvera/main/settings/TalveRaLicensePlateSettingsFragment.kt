/*
 * Lets the user edit the vehicle's license plate and its country, then save and go back.
 * setBinding inflates the layout and checks the required child views in a fixed order, returning a
 * CountrySearchBinding or throwing an error that names the first missing view. onViewCreated wires
 * the country input, the validated save button and the text watchers, then observes three streams:
 * the country list, the save result and the vehicle profile. onResume focuses the plate field,
 * shows the keyboard and records the field in KeyboardUtils.lastView; onPause uses that shared
 * holder to hide the keyboard and then clears it.
 */
package nl.talririx.features.talvera.main.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.CountrySearchBinding
import app.inputfilter.CharWhitelistFilter
import java.lang.ref.WeakReference
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.SelectCountryWithEditTextView
import nl.talririx.views.nightmode.NightmodeScrollView
import rge.tech.usuarios.R
import app.talvera.settings.CountryListObserver
import app.talvera.settings.LicensePlateClickListener
import app.talvera.settings.LicensePlateTextVisibilityObserver
import app.talvera.settings.LicensePlateTextWatcher
import app.talvera.settings.LicensePlateViewModel
import app.talvera.settings.TalveRaVehicleSettingsViewModel
import app.settings5.KeyboardUtils
import app.talvera.onboarding.LicensePlateInvalidCheck
import countryinput.CountryInputWatcher

class TalveRaLicensePlateSettingsFragment : BaseBindingFragment<ViewBinding>() {

    override fun onPause() {
        // Hides the keyboard for whatever view was last registered, then clears the holder so a
        // later screen does not act on this fragment's view.
        KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
        KeyboardUtils.lastView = null
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding as CountrySearchBinding?)?.apply {
            countryInput.editText?.apply {
                // Any previously registered view loses the keyboard first, so only this field
                // holds it.
                KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
                // A weak reference keeps the shared holder from keeping this edit text alive after
                // the view is gone.
                val reference = WeakReference<View>(this)
                KeyboardUtils.lastView = reference
                reference.get()?.apply {
                    requestFocus()
                    context?.getSystemService(Context.INPUT_METHOD_SERVICE)?.let { imm ->
                        if (imm is InputMethodManager) {
                            // The flag 1 is InputMethodManager.SHOW_IMPLICIT.
                            imm.showSoftInput(this, 1)
                        }
                    }
                }
            }
        }
    }

    override fun setBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): ViewBinding {
        // The view is inflated without a parent, and this view becomes the binding root.
        val view = layoutInflater.inflate(
            R.layout.fragment_trip_logging_license_plate_settings,
            null,
            false,
        )
        // Tracks the id of the view that could not be found, for the error message
        var missingId = R.id.licencePlateDescription
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.licencePlateDescription)
        if (description != null) {
            missingId = R.id.licensePlateContainer
            val container = ViewBindings.findChildViewById<SelectCountryWithEditTextView>(view, R.id.licensePlateContainer)
            if (container != null) {
                missingId = R.id.licensePlateTitleText
                // The title text must exist, but the binding does not keep it.
                if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.licensePlateTitleText) != null) {
                    missingId = R.id.saveButton
                    val saveButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.saveButton)
                    if (saveButton != null) {
                        // If the layout root is not a NightmodeScrollView, this cast throws
                        // ClassCastException instead of the missing-view error.
                        val root = view as NightmodeScrollView
                        if (ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, R.id.talveRaLicensePlateContainer) != null) {
                            return CountrySearchBinding(root, description, container, saveButton)
                        }
                        // Unlike the other ids, this one is set only after its check fails,
                        // because no view is looked up after it.
                        missingId = R.id.talveRaLicensePlateContainer
                    }
                }
            }
        }
        // For example, with the save button missing, missingId is still R.id.saveButton, so the
        // message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding as CountrySearchBinding?)?.apply {
            // Each country selection builds a fresh visibility observer bound to this fragment and
            // passes it the selected value.
            countryInput.onCountrySelected = { LicensePlateTextVisibilityObserver(this@TalveRaLicensePlateSettingsFragment).invoke(it) }
            countryInput.skipLabelRes = -1
            countryInput.nextLabelRes = R.string.action_save
            val validatedButton = submitButton to LicensePlateInvalidCheck()
            // Only attach a new watcher when the button/validator pair changes
            if (validatedButton != countryInput.validatedButton) {
                countryInput.validatedButton = validatedButton
                val button = validatedButton.first
                // This watcher gets an empty callback and the save button from the pair just
                // stored.
                countryInput.editText.addTextChangedListener(CountryInputWatcher(countryInput, {}, button))
            }
        }

        // The title goes to the activity-scoped view model, so views that share the activity can
        // read it.
        loggingViewModel.title.value = view.context.getString(R.string.my_vehicle)

        (binding as CountrySearchBinding?)?.apply {
            countryInput.apply {
                editText.apply {
                    // The filter is added to the field's existing filters, so none of them are
                    // replaced.
                    filters += CharWhitelistFilter('-')
                    // The field may now carry two watchers: this one and the CountryInputWatcher
                    // added above.
                    addTextChangedListener(LicensePlateTextWatcher(this@TalveRaLicensePlateSettingsFragment, countryInput))
                }
            }
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
        licensePlateViewModel.countries.observe(
            viewLifecycleOwner,
            Observer { CountryListObserver(this@TalveRaLicensePlateSettingsFragment).invoke(it) },
        )

        // The result is reset to null before leaving. That way the activity-scoped LiveData does
        // not hand the old result to the next instance of this screen and pop it at once. The null
        // check also ignores the update caused by this reset.
        tripViewModel.resultLiveData.observe(
            viewLifecycleOwner,
            Observer { result -> if (result != null) { tripViewModel.resultLiveData.value = null; (binding as CountrySearchBinding?)?.submitButton?.stopLoadingAnimation(); findNavController().popBackStack() } },
        )

        // The country code is always overwritten, but the plate is filled only while the field is
        // empty, so text the user has typed is kept on later emissions.
        tripViewModel.vehicleProfile.observe(
            viewLifecycleOwner,
            Observer { profile -> (binding as CountrySearchBinding?)?.countryInput?.apply { countryCode = profile.licensePlateCountry; if (editText.text.isEmpty()) editText.setText(profile.licensePlate) } },
        )

        (binding as CountrySearchBinding?)?.apply {
            // The listener gets the whole binding and this fragment.
            submitButton.setOnClickListener(LicensePlateClickListener(this@apply, this@TalveRaLicensePlateSettingsFragment))
        }
    }

    /**
     * loggingViewModel and tripViewModel are scoped to the activity and shared with other
     * fragments in it.
     */
    private val loggingViewModel by activityViewModels<TalveRaViewModel>()
    val tripViewModel by activityViewModels<TalveRaVehicleSettingsViewModel>()
    /**
     * This view model is scoped to the fragment, so its country list does not outlive this screen.
     */
    val licensePlateViewModel by viewModels<LicensePlateViewModel>()
}
