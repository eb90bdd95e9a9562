/*
 * A screen in the onboarding flow where the user enters an odometer reading for the vehicle. It
 * reads the current value from the activity-scoped view model, saves what the user typed back
 * through that same view model, and shares that view model with other onboarding screens. On view
 * creation it prefills the input, blocking until the stored value is read. On resume it focuses
 * the input and raises the keyboard. On pause it saves the parsed input. setBinding must succeed
 * before any of these can reach the views.
 */
package nl.talririx.features.talvera.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import app.databinding.OdometerFragmentBinding
import app.settings5.KeyboardUtils
import app.talvera.onboarding.OdometerFragmentArgs
import app.talvera.onboarding.OdometerOrSettingsCallback
import app.talvera.onboarding.OdometerValueJob
import app.talvera.onboarding.OdometerOrAlarmCallClickHandler
import app.talvera.onboarding.SaveOdometerValueJob
import app.talvera.onboarding.TalveRaOnboardingViewModel
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.FunctionAdapter
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.OdometerEditText
import nl.talririx.views.nightmode.NightmodeScrollView
import rge.tech.usuarios.R

class TalveRaOnboardingOdometerFragment : BaseBindingFragment<ViewBinding>() {

    val navArgs by navArgs<OdometerFragmentArgs>()

    /**
     * Scoped to the hosting activity, so the overview screen, which requests the same view model
     * type the same way, sees the value saved here.
     */
    val viewModel: TalveRaOnboardingViewModel by activityViewModels()

    override fun getPageTitle(): String {
        return getString(R.string.add_vehicle)
    }

    override fun onPause() {
        super.onPause()
        // Saving on every pause stores the reading whenever the screen leaves the foreground,
        // including navigation away, not only when the button is pressed.
        saveOdometer()
    }

    override fun onResume() {
        super.onResume()
        (binding as OdometerFragmentBinding?)?.odometerEditText?.inputField?.let { inputField ->
            // Release the previously focused view, then focus the odometer input and show the soft keyboard
            KeyboardUtils.lastView?.get()?.let { previousView ->
                KeyboardUtils.hideKeyboard(previousView)
            }
            // The weak reference lets the next screen find and hide the keyboard for this input
            // without keeping the view alive. The get() below still returns inputField because the
            // local variable holds it strongly.
            val focusedViewRef = WeakReference<View>(inputField)
            KeyboardUtils.lastView = focusedViewRef
            focusedViewRef.get()?.let { focusView ->
                focusView.requestFocus()
                // The safe cast yields null if the service is not an InputMethodManager, and then
                // no keyboard is requested.
                val manager = focusView.context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(focusView, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (binding as OdometerFragmentBinding?)?.odometerEditText?.value?.observe(
            viewLifecycleOwner,
            OdometerFragmentObserver(
                OdometerOrSettingsCallback(this, 0),
            ),
        )

        // runBlocking holds the main thread until the stored value is read, so the field is filled
        // before the view is shown. The result is narrowed with toInt.
        val currentOdometer = runBlocking(EmptyCoroutineContext) { OdometerValueJob(viewModel).run() }.toInt()
        // A stored value of zero or less leaves the input untouched, so a vehicle with no reading
        // starts with whatever text the layout holds.
        if (currentOdometer > 0) {
            (binding as OdometerFragmentBinding?)?.odometerEditText?.setOdometerText(currentOdometer.toString())
        }

        (binding as OdometerFragmentBinding?)?.button?.setOnClickListener(
            OdometerOrAlarmCallClickHandler(this, 0),
        )
    }

    fun saveOdometer() {
        // A missing binding turns the null text into the string "null" here, which then fails to
        // parse.
        val text = (binding as OdometerFragmentBinding?)?.odometerEditText?.inputField?.text.toString()
        // Unparsable input falls back to zero. For example "12345" gives 12345, while "", "12a" or
        // "99999999999" (beyond Int range) all give 0.
        val odometer = text.toIntOrNull() ?: 0
        // Launched in the view model's scope rather than the fragment's, so the save can finish
        // after this fragment is paused or destroyed.
        viewModel.viewModelScope.launch { SaveOdometerValueJob(viewModel, odometer).run() }
    }

    /**
     * Lookups run in layout order, and missingId is advanced before each one so the exception
     * names the first absent view. Some ids are only checked for presence and are not passed to
     * the binding.
     */
    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_odometer, null, false)
        // Id of the first required view that is missing
        var missingId = R.id.continueButton
        val button = ViewBindings.findChildViewById<MultiButton>(view, R.id.continueButton)
        if (button != null) {
            missingId = R.id.licencePlateDescription
            if (ViewBindings.findChildViewById<TextView>(view, R.id.licencePlateDescription) != null) {
                missingId = R.id.linearLayout
                if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout) != null) {
                    missingId = R.id.odoMeterTitle
                    val odoMeterTitle = ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.odoMeterTitle)
                    if (odoMeterTitle != null) {
                        missingId = R.id.odometerEditText
                        val odometerEditText =
                            ViewBindings.findChildViewById<OdometerEditText>(view, R.id.odometerEditText)
                        if (odometerEditText != null) {
                            missingId = R.id.talveRaLicensePlateContainer
                            if (ViewBindings.findChildViewById<NightmodeConstraintLayout>(
                                    view,
                                    R.id.talveRaLicensePlateContainer,
                                ) != null
                            ) {
                                // The root is cast to NightmodeScrollView, so a layout with a
                                // different root type throws ClassCastException here.
                                return OdometerFragmentBinding(
                                    view as NightmodeScrollView,
                                    button,
                                    odoMeterTitle,
                                    odometerEditText,
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Wraps the callback as a LiveData observer whose identity is the callback itself. LiveData
     * then treats wrappers around equal callbacks as one observer.
     */
    private class OdometerFragmentObserver(private val callback: OdometerOrSettingsCallback) :
        Observer<Any?>, FunctionAdapter {
        override fun getFunctionDelegate(): Function<*> = callback

        override fun onChanged(o: Any?) {
            callback(o)
        }

        /**
         * Only another Observer that is also a FunctionAdapter can be equal, and only if its
         * delegate equals this callback.
         */
        override fun equals(o: Any?): Boolean {
            if (o is Observer<*> && o is FunctionAdapter) {
                val functionDelegate = o.getFunctionDelegate()
                return callback == functionDelegate
            }
            return false
        }

        override fun hashCode(): Int {
            // Hashes the callback so that wrappers equal under equals also share a hash code.
            return callback.hashCode()
        }
    }
}
