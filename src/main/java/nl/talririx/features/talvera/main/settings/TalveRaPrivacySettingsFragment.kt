/*
 * Privacy settings screen with a switch for saving speed per trip and a button that removes trip
 * history. setBinding checks that the required child views exist and then builds a
 * SettingsBinding. onViewCreated sets the title, fills the switch from a stored preference and
 * attaches click listeners that receive this fragment. It then observes
 * historyViewModel.resultLiveData so that the dialog held in eventLogger is dismissed once the
 * deletion reports a result. The deletion itself runs through removeTripHistoryAction in the view
 * model's coroutine scope.
 */
package nl.talririx.features.talvera.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.viewModelScope
import app.talvera.settings.deleteTripHistory
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import kotlinx.coroutines.launch
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import app.databinding.ActionDialogBinding
import app.databinding.SettingsBinding
import dialogs.ActionDialog
import nl.talririx.features.talvera.main.TalveRaViewModel
import nl.talririx.fmcore.views.nightmode.NightmodeView
import nl.talririx.views.settings.SettingsNegativeButtonLayout
import nl.talririx.views.settings.SettingsNormalLayout
import rge.tech.usuarios.R
import app.drararex.ui.SettingsViewModel
import app.talvera.settings.HiltPrivacySettingsFragmentBase
import app.talvera.settings.PrivacySettingsViewModel
import app.talvera.settings.RemoveTripHistoryClickListener
import app.talvera.settings.SpeedTrackingToggleListener
import app.talvera.settings.TalveRaSettingsViewModel
import app.settings5.KeyboardUtils
import app.settings5.PreferenceKeys

/**
 * All four view models are activity-scoped, so this screen shares them with the host activity and
 * its other fragments.
 */
class TalveRaPrivacySettingsFragment : HiltPrivacySettingsFragmentBase<ViewBinding>() {

    val talveRaViewModel: TalveRaViewModel by activityViewModels()

    val privacyViewModel: TalveRaSettingsViewModel by activityViewModels()

    val historyViewModel: PrivacySettingsViewModel by activityViewModels()

    val settingsViewModel: SettingsViewModel by activityViewModels()

    /**
     * Null when no dialog is open; the result observer only dismisses it when it is set.
     */
    var eventLogger: ActionDialog? = null
    /** Confirming the remove-trip-history dialog deletes the trip history in the view model's scope. */
    val removeTripHistoryAction: () -> Unit = {
        val context = context
        if (context != null) {
            // viewModelScope lets the deletion keep running after this fragment's view is gone. If
            // the fragment has no context when the action runs, nothing is deleted.
            historyViewModel.viewModelScope.launch {
                // Requires the fragment's context to be Hilt's FragmentContextWrapper; any other
                // context type makes this cast throw.
                historyViewModel.deleteTripHistory(context as FragmentContextWrapper)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard for whichever view a screen last registered, then clears the shared
        // holder so no stale view remains.
        KeyboardUtils.lastView?.get()?.let { lastView ->
            KeyboardUtils.hideKeyboard(lastView)
        }
        KeyboardUtils.lastView = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        talveRaViewModel.title.value = view.context.getString(R.string.privacy)

        (binding as? SettingsBinding)?.normalLayout?.let { layout ->
            layout.toggle.isChecked = PreferenceKeys.talveRaSaveSpeedPerTrip.get(privacyViewModel.application)
            // The switch starts from the stored preference, read through the view model's
            // application. A click anywhere on the row goes to the toggle listener.
            layout.setOnClickListener(SpeedTrackingToggleListener(layout, this))
        }

        // A null value is ignored, while any non-null Result, success or failure, closes the
        // dialog. Observing with viewLifecycleOwner detaches the observer when the view is
        // destroyed.
        val callback = androidx.lifecycle.Observer<Result<Int>?> { result -> if (result != null) eventLogger?.dismiss() }
        historyViewModel.resultLiveData.observe(viewLifecycleOwner, callback)

        (binding as? SettingsBinding)?.negativeButtonLayout?.setOnClickListener(RemoveTripHistoryClickListener(this))
    }

    override fun setBinding(layoutInflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        // The layout is inflated without a parent, so container is unused.
        val view = layoutInflater.inflate(R.layout.fragment_trip_logging_privacy_settings, null, false)
        // The id last checked names the missing view in the exception below
        var missingId = R.id.removeTripHistorySetting
        val layout = ViewBindings.findChildViewById<SettingsNegativeButtonLayout>(view, R.id.removeTripHistorySetting)
        if (layout != null) {
            missingId = R.id.toggleSaveSpeedPerTrip
            val layout1 = ViewBindings.findChildViewById<SettingsNormalLayout>(view, R.id.toggleSaveSpeedPerTrip)
            if (layout1 != null) {
                missingId = R.id.topSeparator
                if (ViewBindings.findChildViewById<NightmodeView>(view, R.id.topSeparator) != null) {
                    // The separator is only checked for presence. The root must be a
                    // ConstraintLayout or the cast throws.
                    return SettingsBinding(view as ConstraintLayout, layout, layout1)
                }
            }
        }
        // The message names the first required view found missing, such as
        // removeTripHistorySetting when that check fails.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
