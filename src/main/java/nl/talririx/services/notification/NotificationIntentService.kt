/*
 * Runs notification actions on IntentService's worker thread. Only ACTION_STOP_ROUTE does
 * anything: it stops the route through DalleZaService. Null intents and other actions are ignored.
 */
package nl.talririx.services.notification

import android.app.IntentService
import android.content.Intent
import dalleza.DalleZaService

class NotificationIntentService : IntentService("NotificationIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        when (intent?.action) {

            ACTION_STOP_ROUTE -> {
                DalleZaService.getInstance(applicationContext).stopRoute(false)
            }
        }
    }

    companion object {
        const val ACTION_STOP_ROUTE = "fm_stop_route"
    }
}
