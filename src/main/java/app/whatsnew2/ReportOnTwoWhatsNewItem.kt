/*
 * Decides whether to show the Report on Two what's-new dialog, based on a shown flag and whether
 * an FM Two device has been paired. A user with no paired device is marked as shown on the first
 * check, so pairing later never brings the screen back. Showing the screen or calling initialize
 * also sets the flag.
 */
package app.whatsnew2

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentManager
import app.core.coroutines.launchInScope
import app.dialog6.ReportOnTwoWhatsNewDialog
import app.settings5.PreferenceKeys
import dagger.hilt.android.EntryPointAccessors
import domain.model.EventSource
import nl.talririx.fmcore.data.enums.FMDeviceVersion
import nl.talririx.managers.ble.BleDeviceManager
import kotlinx.coroutines.Dispatchers

class ReportOnTwoWhatsNewItem : WhatsNewBaseScreen() {

    override fun isAvailable(context: Application): Boolean {
        val hasBeenShown = PreferenceKeys.reportOnTwoWhatsNewShown.getBoolean(context)

        val hasPairedFmTwoDevice =
            BleDeviceManager.getInstance(context).pairedTypes.contains(FMDeviceVersion.TWO)

        // If a user does not have a pairing FM Two device they should not be eligible for the
        // what's new, but make sure this does not show in further releases if they pair once.
        if (!hasBeenShown && !hasPairedFmTwoDevice) {
            // This branch only runs once, because it sets the shown flag.
            val preferencesStore = EntryPointAccessors.fromApplication(context, EventSource::class.java).flow
            PreferenceKeys.reportOnTwoWhatsNewShown.putBoolean(context, true)
            // The callout flag is saved asynchronously, so the save may not have finished when
            // isAvailable returns.
            launchInScope(Dispatchers.Default) {
                preferencesStore.showReportOnFmTwoCallout.save(false)
            }
            return false
        }

        // Once past the early return, a flag that is not yet set means a device is paired, so this
        // works out to not-yet-shown. Examples: shown=false with a device gives true, and
        // shown=true gives false.
        return !hasBeenShown && hasPairedFmTwoDevice
    }

    override fun show(activity: Activity, manager: FragmentManager) {
        super.show(activity, manager)

        PreferenceKeys.reportOnTwoWhatsNewShown.putBoolean(activity, true)

        ReportOnTwoWhatsNewDialog().show(manager, "ReportOnTwo")
    }

    override val id: String
        get() = "ReportOnTwo"

    /**
     * Marks the screen as seen without displaying anything or touching the callout flag.
     */
    override fun initialize(context: Context) {
        PreferenceKeys.reportOnTwoWhatsNewShown.putBoolean(context, true)
    }
}
