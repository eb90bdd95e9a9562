/*
 * Dispatches on mode to one of four unrelated callbacks: 0 handles car connection changes, 1
 * colours the HUD title by speed, 2 toggles the settings banner, and any other value releases a
 * destination overlay. Both application and p1 hold a different type in each mode and are cast
 * without checks, so a mismatched mode and payload throws ClassCastException.
 */
package app.di2

import nl.talririx.TalririxApplication
import nl.talririx.features.hud.views.activities.HUDActivity
import nl.talririx.fmcore.models.eventbuses.AndroidAutoEventBus
import nl.talririx.services.car.BaseCarAppService
import nl.talririx.services.car.util.CarNotificationUtil
import nl.talririx.services.parking.Parking4411Service
import settings.SettingsViewModel
import app.overlay.destination.BaseDestinationOverlay
import app.core.coroutines.launchInScope
import androidx.core.content.ContextCompat
import app.databinding.HudBinding
import kotlinx.coroutines.Dispatchers
import rge.tech.usuarios.R

@Suppress("unused")
internal class ApplicationCallback(private val application: Any, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val app = application as TalririxApplication
                val connection = p1 as Int
                // Posts on the bus only when the connection type changes, and always stores the
                // new value afterwards. Example: stored 0, new 2 posts 2; a second 2 posts
                // nothing.
                if (TalririxApplication.carConnectionType != connection) {
                    AndroidAutoEventBus.getBusAndroidAutoCarConnection().post(connection)
                }
                TalririxApplication.carConnectionType = connection
                // Only for connection type 2, with Android Auto not connected and an active
                // parking session, is the parking notification shown through CarNotificationUtil.
                if (connection == 2) {
                    val isConnected = BaseCarAppService.androidAutoIsConnected
                    if (!isConnected) {
                        val activeParkingSession = Parking4411Service.getInstance(app).activeParkingSession
                        if (activeParkingSession != null) {
                            CarNotificationUtil.showParkingNotification(app)
                        }
                    }
                }
            } 
            1 -> {
                val act = application as HUDActivity
                val isSpeeding = p1 as Boolean
                val binding = act.binding as HudBinding
                // True uses fm_red and false uses fm_white, so the title colour follows each
                // speeding update.
                binding.detailPanel.titleText.setTextColor(
                    ContextCompat.getColor(
                        act, 
                        if (isSpeeding) R.color.fm_red else R.color.fm_white
                    )
                )
                
            }
            2 -> {
                // After this cast, application is smart-cast to SettingsViewModel for the rest of
                // the branch.
                application as SettingsViewModel
                val userIsScrolling = p1 as Boolean
                application.setBannerVisible(userIsScrolling)
            }
            else -> {
                application as BaseDestinationOverlay
                // cancelOverlay is launched only for the cancellation exception. release is
                // launched for any payload, including null, in a separate Main-dispatcher launch.
                if (p1 is BaseDestinationOverlay.OverlayCancelledException) {
                    launchInScope(Dispatchers.Main) {
                        application.cancelOverlay()
                    }
                }
                launchInScope(Dispatchers.Main) {
                    application.release()
                }
            }
        }
    }
}
