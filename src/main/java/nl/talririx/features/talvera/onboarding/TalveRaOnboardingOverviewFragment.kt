/*
 * A summary screen shown after a vehicle has been added or updated in the onboarding flow. The
 * navigation argument skippedAddVehicle picks between the "updated" and "added" wording for both
 * the page title and the heading text. The screen observes vehicleProfile on the activity-scoped
 * view model shared with the odometer screen. It also starts a background job with that view model
 * and wires the continue button. setBinding inflates the layout and checks every required view
 * before onViewCreated touches the binding.
 */
package nl.talririx.features.talvera.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.LicensePlateFormBinding
import app.talvera.onboarding.DeferredFragmentAction
import app.talvera.onboarding.HiltInjectedFragment
import app.talvera.onboarding.OnboardingCallback
import app.talvera.onboarding.OverviewFragmentArgs
import app.talvera.onboarding.TalveRaClickListener
import app.talvera.onboarding.TalveRaOnboardingViewModel
import app.talvera.onboarding.UpdateFleetClientContinuation
import app.core.coroutines.launchInScope
import app.core.coroutines.ViewUtils
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.parking.licenseplates.LicensePlateView
import rge.tech.usuarios.R

class TalveRaOnboardingOverviewFragment : HiltInjectedFragment<ViewBinding>() {

    /**
     * Resolved lazily from the fragment arguments on first access, so it is first read in
     * getPageTitle or onViewCreated.
     */
    private val navArgs by navArgs<OverviewFragmentArgs>()

    val viewModel: TalveRaOnboardingViewModel by activityViewModels()

    override fun getPageTitle(): String {
        // True selects vehicle_updated and false selects vehicle_added. The same choice is
        // repeated for the heading in onViewCreated so the two stay in step.
        return if (navArgs.skippedAddVehicle) {
            getString(R.string.vehicle_updated)
        } else {
            getString(R.string.vehicle_added)
        }
    }

    /**
     * The container action is handed to ViewUtils.whenLaidOut instead of being called directly.
     * All binding accesses use safe calls, so a null binding skips each step silently.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding as LicensePlateFormBinding?)?.container?.let { ViewUtils.whenLaidOut(it) { DeferredFragmentAction(this, 0).invoke() } }

        (binding as LicensePlateFormBinding?)?.textB?.text = if (navArgs.skippedAddVehicle) {
            getString(R.string.vehicle_updated)
        } else {
            getString(R.string.vehicle_added)
        }

        // Registered against viewLifecycleOwner, so profile updates stop reaching this screen when
        // its view is destroyed, even though the view model outlives it.
        viewModel.vehicleProfile.observe(
            viewLifecycleOwner,
            OverviewFragmentObserver(OnboardingCallback(this, 0)),
        )

        (binding as LicensePlateFormBinding?)?.button?.setOnClickListener(TalveRaClickListener(this, 0))
        // Runs on Dispatchers.Default and is not awaited, so onViewCreated returns before the job
        // finishes. Any view updates from it must come back through the observed view model.
        launchInScope(Dispatchers.Default) { UpdateFleetClientContinuation(viewModel).run() }
    }

    /**
     * Thirteen ids are checked in this order, but only the root and eight views reach the binding;
     * label views are checked for presence only. For example, if brandText and brandValueText
     * exist but carImage does not, missingId is carImage when the chain stops, and the exception
     * names it.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_overview, null, false)
        // Id of the first required view that is missing
        var missingId = R.id.brandText
        if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.brandText) != null) {
            missingId = R.id.brandValueText
            val brandValueText = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.brandValueText)
            if (brandValueText != null) {
                missingId = R.id.carImage
                if (ViewBindings.findChildViewById<ImageView>(view, R.id.carImage) != null) {
                    missingId = R.id.confetti
                    val confetti = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.confetti)
                    if (confetti != null) {
                        missingId = R.id.continueButton
                        val continueButton = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueButton)
                        if (continueButton != null) {
                            missingId = R.id.licenceText
                            if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.licenceText) != null) {
                                missingId = R.id.licenceValueText
                                val licenceValueText =
                                    ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.licenceValueText)
                                if (licenceValueText != null) {
                                    missingId = R.id.licensePlateView
                                    val licensePlateView =
                                        ViewBindings.findChildViewById<LicensePlateView>(view, R.id.licensePlateView)
                                    if (licensePlateView != null) {
                                        missingId = R.id.odometerText
                                        if (ViewBindings.findChildViewById<NightmodeTextView>(
                                                view,
                                                R.id.odometerText,
                                            ) != null
                                        ) {
                                            missingId = R.id.odometerValueText
                                            val odometerValueText = ViewBindings.findChildViewById<NightmodeTextView>(
                                                view,
                                                R.id.odometerValueText,
                                            )
                                            if (odometerValueText != null) {
                                                missingId = R.id.overviewTitle
                                                val overviewTitle = ViewBindings.findChildViewById<NightmodeTextView>(
                                                    view,
                                                    R.id.overviewTitle,
                                                )
                                                if (overviewTitle != null) {
                                                    // The root is cast before typeText is checked, so a
                                                    // layout with the wrong root type throws
                                                    // ClassCastException even when typeText or
                                                    // typeValueText is also missing.
                                                    val root = view as NightmodeConstraintLayout
                                                    missingId = R.id.typeText
                                                    if (ViewBindings.findChildViewById<NightmodeTextView>(
                                                            view,
                                                            R.id.typeText,
                                                        ) != null
                                                    ) {
                                                        missingId = R.id.typeValueText
                                                        val typeValueText =
                                                            ViewBindings.findChildViewById<NightmodeTextView>(
                                                                view,
                                                                R.id.typeValueText,
                                                            )
                                                        if (typeValueText != null) {
                                                            return LicensePlateFormBinding(
                                                                root,
                                                                brandValueText,
                                                                confetti,
                                                                continueButton,
                                                                licenceValueText,
                                                                licensePlateView,
                                                                odometerValueText,
                                                                overviewTitle,
                                                                typeValueText,
                                                            )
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
        // getResourceName returns the full package:type/entry name of the id. It throws
        // Resources.NotFoundException if the id is not in the resources.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Same observer pattern as on the odometer screen. Equality and hash follow the wrapped
     * callback, so LiveData sees wrappers around equal callbacks as one observer.
     */
    private class OverviewFragmentObserver(private val callback: OnboardingCallback) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = callback

        override fun onChanged(o: Any?) {
            // Every value emitted by vehicleProfile, including null, is passed unchanged to the
            // callback.
            callback(o)
        }

        /**
         * Anything that is not both an Observer and a FunctionAdapter is unequal. Otherwise only
         * the delegates are compared.
         */
        override fun equals(o: Any?): Boolean {
            if (o is Observer<*> && o is FunctionAdapter) {
                val functionDelegate = o.getFunctionDelegate()
                return callback == functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            // Kept consistent with equals by hashing only the callback.
            return callback.hashCode()
        }
    }
}
