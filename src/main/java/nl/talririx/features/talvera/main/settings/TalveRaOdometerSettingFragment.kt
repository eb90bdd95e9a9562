/*
 * Shows the stored odometer reading in an editable field, brings up the soft keyboard on that
 * field when the screen resumes, and hides it again on pause. setBinding inflates the layout and
 * checks that the required child views exist before wrapping the root, the edit text and the save
 * button in a ScrollFormBinding. onViewCreated casts binding back to that type, sets the title and
 * fills the field. It also passes the fragment to OdometerSaveClickListener on the button and to
 * OdometerButtonObserver on the field's value LiveData. onResume and onPause share the focused
 * view through the static KeyboardUtils.lastView.
 */
package nl.talririx.features.talvera.main.settings

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import app.databinding.ScrollFormBinding
import java.lang.ref.WeakReference
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.button.MultiButton
import nl.talririx.fmcore.views.nightmode.NightmodeConstraintLayout
import nl.talririx.fmcore.views.nightmode.NightmodeTextView
import nl.talririx.views.OdometerEditText
import nl.talririx.views.nightmode.NightmodeScrollView
import rge.tech.usuarios.R
import app.talvera.settings.HiltOdometerSettingFragmentBase
import app.talvera.settings.OdometerButtonObserver
import app.talvera.settings.OdometerSaveClickListener
import app.talvera.settings.odometerValue
import app.talvera.settings.TalveRaVehicleSettingsViewModel
import app.settings5.KeyboardUtils

/**
 * Both view models are activity-scoped, so they are shared with the host activity and its other
 * fragments rather than owned by this screen.
 */
class TalveRaOdometerSettingFragment : HiltOdometerSettingFragmentBase<ViewBinding>() {

    val talveRaViewModel: TalveRaViewModel by activityViewModels()

    val odometerViewModel: TalveRaVehicleSettingsViewModel by activityViewModels()

    override fun onPause() {
        super.onPause()
        // Hides the keyboard only if the view remembered in onResume has not yet been garbage
        // collected.
        KeyboardUtils.lastView?.get()?.let { lastView ->
            KeyboardUtils.hideKeyboard(lastView)
        }
        // Clearing the holder stops a later screen from acting on a view that belongs to this one.
        KeyboardUtils.lastView = null
    }

    override fun onResume() {
        super.onResume()
        (binding as? ScrollFormBinding)?.let { binding ->
            binding.odometerInput.inputField?.let { editText ->
                KeyboardUtils.lastView?.get()?.let { lastView ->
                    KeyboardUtils.hideKeyboard(lastView)
                }
                // A weak reference keeps the static holder from keeping the edit text, and with it
                // this fragment's views, alive after they are destroyed.
                val reference = WeakReference<View>(editText)
                KeyboardUtils.lastView = reference
                // Focus is requested before showSoftInput because the input method shows the
                // keyboard for the view that has input focus.
                reference.get()?.let { view ->
                    view.requestFocus()
                    view.context?.let { context ->
                        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                    }?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        talveRaViewModel.title.value = view.context.getString(R.string.my_vehicle)

        (binding as? ScrollFormBinding)?.button?.setOnClickListener(OdometerSaveClickListener(this))

        (binding as? ScrollFormBinding)?.odometerInput?.let { odometerInput ->
            val viewModel = odometerViewModel
            // runBlocking holds the main thread until the read on the IO dispatcher returns. The
            // cast to Number throws if the result is not numeric. For example, 12345.9 becomes
            // 12345 (toInt truncates toward zero) and is shown as "12345".
            val dispatcher = Dispatchers.IO
            // Reads the last stored odometer value synchronously and shows it as a whole number
            odometerInput.setOdometerText(
                (runBlocking(dispatcher) { viewModel.odometerValue() } as Number)
                    .toDouble().toInt().toString()
            )
        }

        (binding as? ScrollFormBinding)?.odometerInput?.value?.observe(
            viewLifecycleOwner,
            OdometerButtonObserver(this)
        )
    }

    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The parent is null and attachToRoot is false, so container is not used and the caller
        // decides where the view is attached.
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_odometer_settings, null, false)
        // The id last checked names the missing view in the exception below
        var missingId = R.id.licencePlateDescription
        // The views are checked in a fixed order and the first missing one stops the chain, so
        // only one missing id is ever reported.
        if (ViewBindings.findChildViewById<TextView>(view, R.id.licencePlateDescription) != null) {
            missingId = R.id.linearLayout
            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.linearLayout) != null) {
                missingId = R.id.odoMeterTitle
                if (ViewBindings.findChildViewById<NightmodeTextView>(view, R.id.odoMeterTitle) != null) {
                    missingId = R.id.odometerEditText
                    val text = ViewBindings.findChildViewById<OdometerEditText>(view, R.id.odometerEditText)
                    if (text != null) {
                        missingId = R.id.saveButton
                        val button = ViewBindings.findChildViewById<MultiButton>(view, R.id.saveButton)
                        if (button != null) {
                            missingId = R.id.talveRaLicensePlateContainer
                            if (ViewBindings.findChildViewById<NightmodeConstraintLayout>(
                                    view,
                                    R.id.talveRaLicensePlateContainer
                                ) != null
                            ) {
                                // Only the edit text and the button are kept. The other views are
                                // checked for presence only, and the root must be a
                                // NightmodeScrollView or the cast throws.
                                return ScrollFormBinding(view as NightmodeScrollView, text, button)
                            }
                        }
                    }
                }
            }
        }
        // If the odometerEditText check fails, missingId still holds that id, and getResourceName
        // turns it into the full "package:id/odometerEditText" name used in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
