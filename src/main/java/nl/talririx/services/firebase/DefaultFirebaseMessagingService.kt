/*
 * Handles Firebase Cloud Messaging callbacks. Incoming messages go either to the Insider SDK or,
 * when they carry the parking refresh deeplink, to a reload of the active parking session from the
 * server. New tokens are saved through PushRepository on the IO dispatcher, but only while a user
 * account exists.
 */
package nl.talririx.services.firebase

import app.account2.AccountManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.useinsider.insider.Insider
import app.core.coroutines.launchInScope
import dagger.hilt.android.AndroidEntryPoint
import app.deeplink.MenuItem2
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import app.log2.AppLog
import nl.talririx.services.parking.Parking4411Service
import app.push2.PushRepository
import app.model.DeviceToken

@AndroidEntryPoint
class DefaultFirebaseMessagingService : Hilt_DefaultFirebaseMessagingService() {

    @Inject
    lateinit var accountManagerFM: AccountManager

    @Inject
    lateinit var pushRepository: PushRepository

    override fun onMessageReceived(message: RemoteMessage) {
        val deeplink: String? = if (message.data.containsKey("deeplink")) message.data["deeplink"] else null
        // Messages sent by Insider are handled by its own SDK
        if (message.data.containsKey("source") && message.data["source"].equals("Insider")) {
            Insider.Instance.handleFCMNotification(applicationContext, message)
        } else if (deeplink == MenuItem2.PARKING_REFRESH.key().first()) {
            AppLog.logInfo("DefaultFirebaseMessagingService Received parking refresh notification")
            Parking4411Service.getInstance(applicationContext).obtainActiveSessionFromServer()
        }
    }

    override fun onNewToken(token: String) {
        AppLog.logInfo("DefaultFirebaseMessagingService New Firebase Token received: $token")
        // With no signed-in account the new token is only logged, not saved.
        if (accountManagerFM.userAccount != null) {
            launchInScope(Dispatchers.IO) {
                val saveDeviceTokenResult = pushRepository.saveDeviceToken(
                    DeviceToken(
                        deviceToken = token
                    )
                )
                // A failed save is logged with its exception and not retried here.
                saveDeviceTokenResult.onSuccess {
                    AppLog.logInfo("DefaultFirebaseMessagingService Device token saved")
                }.onFailure {
                    AppLog.logException("DefaultFirebaseMessagingService Device token not saved", it)
                }
            }
        }
    }
}
