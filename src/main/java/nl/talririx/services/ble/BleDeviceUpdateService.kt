/*
 * Runs the Nordic DFU firmware update as a service. After the library builds its foreground and
 * progress notifications, it restyles them with this app's icon, title, text and color. The title
 * names "two" or "one", taken from the shared BleDeviceUpdater's isTwoUpdating flag.
 */
package nl.talririx.services.ble

import android.app.Activity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import nl.talririx.managers.ble.BleDeviceUpdater
import nl.talririx.managers.ble.BleDfuNotificationActivity
import no.nordicsemi.android.dfu.DfuBaseService
import rge.tech.usuarios.R

class BleDeviceUpdateService : DfuBaseService() {

    override fun isDebug(): Boolean = false
    /**
     * The library uses this class as the activity that a tap on the update notification opens.
     */
    override fun getNotificationTarget(): Class<out Activity> = BleDfuNotificationActivity::class.java

    override fun updateForegroundNotification(builder: NotificationCompat.Builder) {
        // The library fills the builder first, so the icon, title, text and color set afterwards
        // replace its values.
        super.updateForegroundNotification(builder)

        updateNotification(builder)
    }


    /**
     * The restyling is applied again on every progress change, so the library's update never
     * restores its own title or icon.
     */
    override fun updateProgressNotification(builder: NotificationCompat.Builder, progress: Int) {
        super.updateProgressNotification(builder, progress)

        updateNotification(builder)
    }

    private fun updateNotification(builder: NotificationCompat.Builder) {
        // The updater is looked up on each call, so the title follows the flag's current value at
        // each notification refresh.
        val updater = BleDeviceUpdater.getInstance(applicationContext)
        builder.apply {
            setSmallIcon(R.drawable.ic_fm_notified)
            setContentTitle(
                getString(
                    R.string.fm_device_dfu_notification_title,
                    if (updater.isTwoUpdating()) getString(R.string.two) else getString(R.string.one)
                )
            )
            setContentText(getString(R.string.fm_two_dfu_notification_content))
            setColor(ContextCompat.getColor(applicationContext, R.color.primaryColor))
        }
    }
}
