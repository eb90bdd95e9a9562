/*
 * Handles the close button on the connected screen. It logs an analytics event named after the
 * device type, then closes the pairing activity and brings up MainActivity.
 */
package pairing

import app.analytics2.AnalyticsLogger
import android.content.Intent
import android.view.View
import app.databinding.ContentBinding
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingConnectedFragment
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.managers.ble.BleDeviceType

class ConnectedCloseClickListener(
    private val fragment: TalririxDevicePairingConnectedFragment,
    private val binding: ContentBinding,
) : View.OnClickListener {
    /**
     * Throws before logging or navigating if the fragment has no arguments or they lack
     * "deviceType".
     */
    override fun onClick(v: View) {
        val context = binding.root.context

        // The event name takes "two" for FM_TWO and "one" for any other type, e.g.
        // "Talririx_two_pairing_connected_close_button_tap".
        AnalyticsLogger.logEvent(
            context,
            "Talririx_%s_pairing_connected_close_button_tap".format(
                when (ConnectedFragmentArgs.fromBundle(fragment.requireArguments()).deviceType) {
                    BleDeviceType.FM_TWO -> "two"
                    else -> "one"
                }
            ),
            mapOf()
        )

        // The current activity is finished before MainActivity is started. With
        // FLAG_ACTIVITY_SINGLE_TOP, an instance already at the top of the task is reused instead
        // of a new one being created.
        fragment.activity?.finish()
        val intent = Intent(fragment.context, MainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        fragment.startActivity(intent)
    }
}
