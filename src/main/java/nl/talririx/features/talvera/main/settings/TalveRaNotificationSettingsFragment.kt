/*
 * Shows a single setting that switches the after-trip notification on or off. setBinding inflates
 * the layout, requires the toggleNotification view and throws an error naming it if it is absent.
 * onViewCreated sets the shared title, starts the toggle from the stored preference and attaches a
 * SwitchingClickListener. onPause hides the keyboard recorded in KeyboardUtils.lastView and clears
 * that holder.
 */
package nl.talririx.features.talvera.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.base.fragment.BaseBindingFragment
import databinding.NotificationSettingsBinding
import app.main.ui.SwitchingClickListener
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.nightmode.NightmodeLinearLayout
import nl.talririx.views.settings.SettingsNormalLayout
import rge.tech.usuarios.R
import app.talvera.settings.TalveRaSettingsViewModel
import app.settings5.KeyboardUtils
import app.settings5.PreferenceKeys

class TalveRaNotificationSettingsFragment : BaseBindingFragment<ViewBinding>() {

    override fun setBinding(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
    ): ViewBinding {
        val view = layoutInflater.inflate(
            R.layout.fragment_trip_logging_notification_settings,
            null,
            false,
        )
        val toggleNotification = ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.toggleNotification)
        if (toggleNotification == null) {
            // The error message includes the resource name, so the missing id can be read.
            val resourceName = view.resources.getResourceName(R.id.toggleNotification)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // If the layout root is not a NightmodeLinearLayout, this cast throws ClassCastException.
        return NotificationSettingsBinding(view as NightmodeLinearLayout, toggleNotification)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        (binding as NotificationSettingsBinding?)?.apply {
            tripViewModel.title.value = view.context.getString(R.string.notifications)
            toggleNotification.apply {
                suppressClick = false
                // The switch starts from the stored preference, which is read through the
                // application held by the settings view model.
                toggle.isChecked = PreferenceKeys.talveRaNotificationAfterTheTrip.get(notificationViewModel.application)
                // The listener gets this layout and this fragment.
                setOnClickListener(SwitchingClickListener(2, this@apply, this@TalveRaNotificationSettingsFragment))
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // This runs after super.onPause, while the license plate screen hides the keyboard before
        // calling super.
        KeyboardUtils.lastView?.get()?.let { KeyboardUtils.hideKeyboard(it) }
        KeyboardUtils.lastView = null
    }

    /**
     * Both view models are scoped to the activity, so the title and settings are shared with other
     * fragments in it.
     */
    private val tripViewModel by activityViewModels<TalveRaViewModel>()
    private val notificationViewModel by activityViewModels<TalveRaSettingsViewModel>()
}
