/*
 * Collects a license plate with a country selector as one onboarding step. Input filters and text
 * watchers toggle the submit button, and the view model's vehicleProfile also sets its enabled
 * state. When the view model reports a non-null rdwResult, the fragment saves the vehicle
 * information and moves on to the vehicle information step. Keyboard focus is tracked through a
 * weak reference in KeyboardUtils: onResume claims it for the plate field and onPause releases it,
 * unless forward navigation has asked to keep it.
 */
package nl.talririx.features.talvera.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.config2.CountryFilter
import countryinput.CountryInputWatcher
import app.ui3.SelectCountryClickListener
import app.databinding.CountrySelectBinding
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.core.coroutines.navigateSafely
import app.inputfilter.CharWhitelistFilter
import java.lang.ref.WeakReference
import app.settings5.KeyboardUtils
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.SelectCountryWithEditTextView
import nl.talririx.views.nightmode.NightmodeScrollView
import app.talvera.onboarding.LicensePlateInvalidCheck
import app.talvera.onboarding.LicensePlateClickListener
import app.talvera.onboarding.LicensePlateTextWatcher
import app.talvera.onboarding.TalveRaOnboardingViewModel
import rge.tech.usuarios.R

class TalveRaOnboardingLicensePlateFragment : BaseBindingFragment<CountrySelectBinding>() {

    /**
     * Scoped to the activity, so this is the same instance the onboarding activity gets through
     * viewModels, and vehicleProfile changes reach both.
     */
    val viewModel by activityViewModels<TalveRaOnboardingViewModel>()
    /**
     * Set to true just before navigating forward on an rdwResult, so the next onPause leaves the
     * keyboard open; onResume resets it.
     */
    var keepFocus = false

    /**
     * Matches the toolbar title the onboarding activity shows for this fragment.
     */
    override fun getPageTitle(): String = getString(R.string.add_vehicle)

    override fun onPause() {
        // Hides the keyboard for whichever view was last stored and clears the reference, so a
        // later onResume does not act on that view.
        if (!keepFocus) {
            KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
            KeyboardUtils.lastView = null
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        keepFocus = false
        // Does nothing when there is no binding or no edit text. Otherwise it first hides the
        // keyboard of the previously stored view, then stores the plate field, focuses it and asks
        // for the soft keyboard with SHOW_IMPLICIT.
        binding?.let { binding ->

            if (binding.countryInput.editText == null) {
                return@let
            }

            KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
            KeyboardUtils.lastView = WeakReference(binding.countryInput.editText)
            KeyboardUtils.lastView?.get()?.let { editText ->
                editText.requestFocus()

                val inputMethodManager =
                    editText.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputMethodManager?.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.let { binding ->
            val countryInput = binding.countryInput
            if (activity != null) {
                // On each country pick, a filter limited to that country's whitelisted characters
                // is added to the field's filters, and the country's suffix label is shown.
                countryInput.onCountrySelected = { country ->
                    binding.countryInput.editText.filters += CharWhitelistFilter(country.licensePlateConfig.whitelistedChar)
                    binding.countryInput.inputLayout.setSuffixText(country.licensePlateConfig.suffixLabel)
                }
                // Hook the submit button to the input once per button and check
                val submitConfig = Pair(binding.submitButton, LicensePlateInvalidCheck())
                // The watcher's callback enables the button only while the check returns false for
                // the current text and country code.
                if (submitConfig != countryInput.validatedButton) {
                    countryInput.validatedButton = submitConfig
                    val button = submitConfig.first
                    val onTextChanged = {
                        submitConfig.first.isEnabled = !submitConfig.second.invoke(countryInput.editText.text.toString(), countryInput.countryCode)
                    }
                    countryInput.editText.addTextChangedListener(CountryInputWatcher(countryInput, onTextChanged, button))
                }
            }
            // Puts the cursor after any existing text, adds a filter allowing '-', and attaches
            // the plate watcher, which is given this fragment, the binding and the field.
            this.binding?.countryInput?.editText?.apply {
                setSelection(length())
                filters += CharWhitelistFilter('-')
                addTextChangedListener(LicensePlateTextWatcher(this@TalveRaOnboardingLicensePlateFragment, binding, this))
            }
            // Set after the country callback and watchers are attached, taking the default from
            // CountryFilter.
            countryInput.countryCode = CountryFilter.country
        }
        // Both this observer and the text watcher write isEnabled, so whichever runs last decides;
        // here the button is enabled exactly when a vehicle profile exists.
        viewModel.vehicleProfile.observe(viewLifecycleOwner) { vehicleProfile ->
            binding?.submitButton?.isEnabled = vehicleProfile != null
        }
        viewModel.rdwResult.observe(viewLifecycleOwner) { result ->
            if (result != null) {
                // Set before navigating so the onPause that follows keeps the keyboard.
                keepFocus = true
                navigateToVehicleInformation()
            }
        }
        binding?.countryInput?.apply {
            countryCodes = viewModel.licensePlateCountries
            // The flag reflects the country code set above, and the label is applied only when
            // labelText is non-null.
            flagText.setText(UserCountries.getFlag(countryCode))
            labelText?.let {
                inputLayout.setLabel(it)
            }
            openListButton.setOnClickListener(
                SelectCountryClickListener(
                    this,
                ),
            )
        }

        binding?.let { binding ->
            binding.submitButton.setOnClickListener(LicensePlateClickListener(0, this, binding))
        }
        binding?.let { binding ->
            ViewCompat.setOnApplyWindowInsetsListener(binding.contentScroll) { view, windowInsets ->
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                view.updatePadding(
                    top = insets.top,
                    bottom = insets.bottom,
                )
                windowInsets
            }
        }
    }

    fun navigateToVehicleInformation() {
        // Saves through the view model before navigating to the vehicle information step.
        viewModel.saveVehicleInformation()
        findNavController().navigateSafely(
            ActionOnlyNavDirections(R.id.action_talveRaOnboardingLicencePlateFragment_to_talveRaOnboardingVehicleInformationFragment),
        )
    }

    /**
     * Checks the required views in order, with missingId always holding the id being checked, so
     * the exception names the first one missing. The root must be a NightmodeScrollView and is
     * passed for two of the binding's arguments.
     */
    override fun setBinding(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
    ): CountrySelectBinding {
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_license_plate, null, false)
        var missingId = R.id.continueButton
        val continueButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueButton)
        if (continueButton != null) {
            missingId = R.id.licencePlateDescription
            val licencePlateDescription = ViewBindings.findChildViewById<TextView>(view, R.id.licencePlateDescription)
            if (licencePlateDescription != null) {
                missingId = R.id.licensePlateContainer
                val licensePlateContainer =
                    ViewBindings.findChildViewById<SelectCountryWithEditTextView>(view, R.id.licensePlateContainer)
                if (licensePlateContainer != null) {
                    missingId = R.id.licensePlateTitleText
                    val licensePlateTitleText =
                        ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.licensePlateTitleText)
                    if (licensePlateTitleText != null) {
                        val scrollView = view as NightmodeScrollView
                        missingId = R.id.talveRaLicensePlateContainer
                        val talveRaLicensePlateContainer =
                            ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, R.id.talveRaLicensePlateContainer)
                        if (talveRaLicensePlateContainer != null) {
                            return CountrySelectBinding(
                                scrollView,
                                continueButton,
                                licencePlateDescription,
                                licensePlateContainer,
                                licensePlateTitleText,
                                scrollView,
                                talveRaLicensePlateContainer,
                            )
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
