/*
 * Handles OneSignal pushes as they arrive. It copies the notification, reads an event id and text
 * from it into the App object, and then hands the copy back through complete.
 */
package com.pelvario.utils

import android.content.Context
import com.onesignal.OSMutableNotification
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import com.pelvario.App
import logging.LogUtils

class NotificationService : OneSignal.OSRemoteNotificationReceivedHandler {

    var notification: OSMutableNotification? = null

    override fun remoteNotificationReceived(context: Context?, event: OSNotificationReceivedEvent?) {
        // If the context or the event is null, the method returns before complete is called.
        context ?: return
        event ?: return
        notification = event.notification.mutableCopy()
        val app = (context.applicationContext as App)

        LogUtils.logWithTitle(event, title = "NOTIFICACION")

        //obtener datos de notificacion
        val json = event.notification?.additionalData
        if(json != null){
            try {
                val intId = json.get("eventId")
                if (intId is String){
                    // A non-numeric string makes toInt throw; the catch logs the exception and
                    // skips the remaining assignment.
                    app.eventId = intId.toInt()
                } else if(intId is Int){
                    app.eventId = intId
                }

                app.eventText = event.notification.h
            } catch (e: Exception) {
                LogUtils.log(e)
            }
        }
        event.complete(notification)
    }
}
