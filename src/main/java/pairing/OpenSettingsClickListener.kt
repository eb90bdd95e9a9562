/*
 * Sends the user to this app's details page in system Settings, so that a permission can be
 * granted there. It also shows a long toast with the bluetooth permission message.
 */
package pairing

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import app.launcher.factory.ToastManager
import nl.talririx.features.bledevices.views.fragments.pairing.TalririxDevicePairingPermissionFragment
import rge.tech.usuarios.R

class OpenSettingsClickListener(
    private val v: View,
    private val fragment: TalririxDevicePairingPermissionFragment
) : View.OnClickListener {
    override fun onClick(view: View) {
        val packageUri = Uri.parse("package:${v.context.packageName}")
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri)
        // If the fragment is detached, no settings screen opens, but the toast below is still
        // shown.
        fragment.activity?.let { activity ->
            activity.startActivityForResult(intent, 1337)
        }
        val context = v.context
        // The cast throws ClassCastException if the holder returns an object of another type.
        val toastManager = ToastManager.holder.getInstance(context) as ToastManager
        val message = fragment.getString(R.string.bluetooth_permission_toast)
        toastManager.show(
            ToastManager.AlertState(
                message = message,
                duration = ToastManager.ToastDuration.LONG
            )
        )
    }
}
