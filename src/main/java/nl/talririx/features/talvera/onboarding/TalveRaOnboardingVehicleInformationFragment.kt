/*
 * Runs one onboarding screen where the user enters a vehicle brand and type. The layout is
 * inflated by hand into a DeviceSoundSection binding, and inflation fails with the name of the
 * first required view that is missing. onViewCreated fills the texts with the country code and
 * wires the text listeners, the continue-button observer, the insets handler and the click
 * listener. onResume focuses the type field once a make exists, otherwise the brand field. onPause
 * copies both fields into the activity-scoped profile view model and starts saveMakeAndModel
 * there.
 */
package nl.talririx.features.talvera.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.DeviceSoundSection
import app.settings5.KeyboardUtils
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.nightmode.NightmodeEditText
import nl.talririx.views.nightmode.NightmodeScrollView
import rge.tech.usuarios.R
import app.text.TextChangeListener
import app.talvera.onboarding.ContinueButtonObserver
import app.talvera.onboarding.OnboardingAction
import app.talvera.onboarding.OnboardingInvokeHandler
import app.talvera.onboarding.TalveRaOnboardingViewModel
import app.talvera.onboarding.VehicleInfoViewModel
import app.talvera.onboarding.VehicleInformationClickListener
import app.talvera.onboarding.VehicleInformationTextListener
import utils.doOnApplyWindowInsets
import app.core.coroutines.isNotNullOrEmpty
import java.lang.ref.WeakReference

class TalveRaOnboardingVehicleInformationFragment : BaseBindingFragment<DeviceSoundSection>() {

    override fun setBinding(layoutInflater: LayoutInflater, group: ViewGroup?): DeviceSoundSection {
        // The view is inflated with no parent and is not attached. Its root must be a
        // NightmodeScrollView, because the cast below throws a ClassCastException otherwise.
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_vehicle_information, null, false)
        // Tracks the id of the view that is looked up, for the error message when it is missing
        var missingId = R.id.continueButton
        // Every lookup sits inside the previous null check, and missingId is set just before each
        // one. Whichever lookup first returns null leaves its own id in missingId when control
        // falls through to the throw.
        val continueButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueButton)
        if (continueButton != null) {
            val scrollView = view as NightmodeScrollView
            missingId = R.id.talveRaVehicleInformationContainer
            val container = ViewBindings.findChildViewById<NightmodeConstraintLayout>(view, R.id.talveRaVehicleInformationContainer)
            if (container != null) {
                missingId = R.id.vehicleBrandContainer
                val brandContainer = ViewBindings.findChildViewById<View>(view, R.id.vehicleBrandContainer)
                if (brandContainer != null) {
                    missingId = R.id.vehicleBrandEditText
                    val brandEditText = ViewBindings.findChildViewById<NightmodeEditText>(view, R.id.vehicleBrandEditText)
                    if (brandEditText != null) {
                        missingId = R.id.vehicleTypeContainer
                        val typeContainer = ViewBindings.findChildViewById<View>(view, R.id.vehicleTypeContainer)
                        if (typeContainer != null) {
                            missingId = R.id.vehicleTypeEditText
                            val typeEditText = ViewBindings.findChildViewById<NightmodeEditText>(view, R.id.vehicleTypeEditText)
                            if (typeEditText != null) {
                                missingId = R.id.vehicleTypeTitle
                                val typeTitle = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.vehicleTypeTitle)
                                if (typeTitle != null) {
                                    // The root scroll view fills two argument positions of the
                                    // binding constructor.
                                    return DeviceSoundSection(scrollView, continueButton, scrollView, container, brandContainer, brandEditText, typeContainer, typeEditText, typeTitle)
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if only vehicleTypeTitle is absent, missingId still holds
        // R.id.vehicleTypeTitle, so the exception message carries that resource's full name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * VehicleInfoViewModel is scoped to this fragment and created on first access of
     * vehicleViewModel. TalveRaOnboardingViewModel comes from the host activity, so it outlives
     * this fragment.
     */
    private val vehicleViewModelLazy = viewModels<VehicleInfoViewModel>()
    val vehicleViewModel: VehicleInfoViewModel get() = vehicleViewModelLazy.value
    private val profileViewModelLazy = activityViewModels<TalveRaOnboardingViewModel>()

    override fun getPageTitle(): String = getString(R.string.add_vehicle)

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        binding?.run {
            // The country code is passed as the format argument to the title and to both hints.
            tvVivTitle.text = view.context.getString(R.string.what_is_your_vehicle_brand, vehicleViewModel.countryCode)
            edtBrand.hint = view.context.getString(R.string.brand_of_the_vehicle, vehicleViewModel.countryCode)
            edtType.hint = view.context.getString(R.string.type_of_the_car, vehicleViewModel.countryCode)

            // Brand and type edits go to different handlers, and both handlers get this fragment.
            binding?.edtBrand?.addTextChangedListener(TextChangeListener(VehicleInformationTextListener(this@TalveRaOnboardingVehicleInformationFragment)))
            binding?.edtType?.addTextChangedListener(TextChangeListener(OnboardingInvokeHandler(this@TalveRaOnboardingVehicleInformationFragment, 0)))

            // Observers bound to viewLifecycleOwner stop receiving updates when the fragment's
            // view is destroyed, not when the fragment itself is.
            vehicleViewModel.canContinue.observe(viewLifecycleOwner, ContinueButtonObserver(this@TalveRaOnboardingVehicleInformationFragment))

            profileViewModelLazy.value.vehicleProfile.observe(viewLifecycleOwner) { vehicleProfile: BaseVehicleProfile? -> onVehicleProfileChanged(vehicleProfile) }

            // The insets callback is applied to the scroll view and receives the current binding.
            binding?.let { insetsBinding -> insetsBinding.nsViivInfo.doOnApplyWindowInsets(OnboardingAction(insetsBinding, 0)) }

            mbVivContinue.setOnClickListener(VehicleInformationClickListener(this@TalveRaOnboardingVehicleInformationFragment, 0))
        }
    }

    /**
     * Saving on every pause pushes the typed text to the shared view model whenever this screen
     * leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        saveVehicleInfo()
    }

    override fun onResume() {
        super.onResume()
        // A null profile, a null make or an empty make all send focus to the brand field.
        if (profileViewModelLazy.value.vehicleProfile.value?.make.isNotNullOrEmpty()) {
            binding?.let { showKeyboardLatestView(it.edtType) }
        } else {
            binding?.let { showKeyboardLatestView(it.edtBrand) }
        }
    }

    // Releases the previously focused view, then focuses the given one and shows the soft keyboard for it
    private fun showKeyboardLatestView(editText: View) {
        // The keyboard is hidden for the view stored by the last call before the new one is
        // recorded. Because that view is held weakly, it may already be gone, and then nothing is
        // hidden.
        KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
        val latestView = WeakReference<View>(editText)
        KeyboardUtils.lastView = latestView
        // The weak reference can give null, and in that case focus and keyboard are skipped.
        val focusView = latestView.get() ?: return
        focusView.requestFocus()
        // The safe cast leaves inputMethodManager null if the service is unavailable, so
        // showSoftInput is skipped. SHOW_IMPLICIT asks for the keyboard without forcing it.
        val inputMethodManager = focusView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun onVehicleProfileChanged(vehicleProfile: BaseVehicleProfile?) {
    }

    fun saveVehicleInfo() {
        val profileViewModel = profileViewModelLazy.value
        // Both fields are read before anything is written, so the stored values and the saved
        // values match.
        val make = binding?.edtBrand?.text.toString()
        val model = binding?.edtType?.text.toString()
        // make and model are set on the view model right away, while saveMakeAndModel runs later
        // in viewModelScope. That scope is cancelled only when the activity-scoped view model is
        // cleared, not when this fragment goes away.
        profileViewModel.make = make
        profileViewModel.model = model
        profileViewModel.viewModelScope.launch { profileViewModel.saveMakeAndModel(make, model) }
    }
}
