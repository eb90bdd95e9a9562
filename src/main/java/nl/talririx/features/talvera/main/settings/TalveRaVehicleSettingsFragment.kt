/*
 * Edits the vehicle make, model and licence plate and saves the vehicle profiles whenever the
 * fragment pauses. Views are filled from the activity-scoped TalveRaVehicleSettingsViewModel's
 * vehicleProfile LiveData. Edits and row clicks go to listeners built from this fragment. onPause
 * writes the profiles to the user account on the calling thread, then starts updateFleetClient on
 * the IO dispatcher. setBinding builds a VehicleSettingsBinding by hand, and onViewCreated casts
 * binding back to that type.
 */
package nl.talririx.features.talvera.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings

import app.account2.AccountManager
import app.base.fragment.BaseBindingFragment
import app.core.coroutines.launchInScope
import databinding.VehicleSettingsBinding
import app.talvera.settings.TalveRaVehicleSettingsViewModel
import app.talvera.settings.VehicleSettingsOdometerClickListener
import app.talvera.settings.updateFleetClient
import app.report3.TypedClickListener
import app.settings.extra.onBrandSelected
import app.settings.extra.onModelSelected

import kotlinx.coroutines.Dispatchers

import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.settings.SettingsEditTextWithoutButtonLayout
import nl.talririx.views.settings.SettingsNormalLayout

import rge.tech.usuarios.R

class TalveRaVehicleSettingsFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * Activity-scoped, so profile state outlives this fragment and is shared with other fragments
     * of the same activity.
     */
    val viewModel by activityViewModels<TalveRaVehicleSettingsViewModel>()
    private val talveRaViewModel by activityViewModels<TalveRaViewModel>()

    override fun onPause() {
        super.onPause()

        // Stores the vehicle profiles on the account, then runs the update on the IO dispatcher
        val viewModel = this.viewModel
        val application = viewModel.application
        // When there is no user account this step is skipped, but the fleet client update below is
        // still launched.
        AccountManager.getInstance(application).userAccount?.setVehicleProfiles(application)

        launchInScope(Dispatchers.IO) {
            viewModel.updateFleetClient()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding as VehicleSettingsBinding?)?.run {

            talveRaViewModel.title.value = view.context.getString(R.string.my_vehicle)

            // Always reset to zero kilometres, for example "0 " followed by the kilometers string.
            // The profile observer below never writes this row.
            odometerSetting.setValueText("0 ${getString(R.string.kilometers)}")

            // Bound to the view lifecycle, so updates stop once the view is destroyed. A null
            // profile passes null to all three fields.
            viewModel.vehicleProfile.observe(viewLifecycleOwner) { profile ->
                carBrandSetting.editTextView.setText(profile?.make)
                carTypeSetting.editTextView.setText(profile?.model)
                licencePlateSetting.setValueText(profile?.licensePlate)
            }

            // The brand and model handlers are built from this fragment, so they act on this
            // fragment's view model and views.
            carBrandSetting.onValueChanged = onBrandSelected(this@TalveRaVehicleSettingsFragment)

            carTypeSetting.onValueChanged = onModelSelected(this@TalveRaVehicleSettingsFragment)

            licencePlateSetting.setOnClickListener(TypedClickListener(this@TalveRaVehicleSettingsFragment, 1))

            odometerSetting.setOnClickListener(VehicleSettingsOdometerClickListener(this@TalveRaVehicleSettingsFragment))
        }
    }

    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // Inflated with a null parent, unlike the trip purpose fragment which passes container, so
        // the root's layout params are not resolved against a parent.
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_vehicle_settings, null, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = R.id.carBrandSetting
        val carBrand = ViewBindings.findChildViewById<SettingsEditTextWithoutButtonLayout>(view, R.id.carBrandSetting)
        if (carBrand != null) {
            missingId = R.id.carTypeSetting
            val carType = ViewBindings.findChildViewById<SettingsEditTextWithoutButtonLayout>(view, R.id.carTypeSetting)
            if (carType != null) {
                missingId = R.id.licencePlateSetting
                val licencePlate = ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.licencePlateSetting)
                if (licencePlate != null) {
                    missingId = R.id.odometerSetting
                    val odometer = ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.odometerSetting)
                    if (odometer != null) {
                        missingId = R.id.topSeparator
                        if (ViewBindings.findChildViewById<NightmodeView>(view, R.id.topSeparator) != null) {
                            // topSeparator is checked for but not kept in the binding. The root
                            // must be a NightmodeLinearLayout, or this cast throws.
                            return VehicleSettingsBinding(view as NightmodeLinearLayout, carBrand, carType, licencePlate, odometer)
                        }
                    }
                }
            }
        }
        // If odometerSetting is absent, the message names odometerSetting, since missingId was set
        // just before that lookup failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
