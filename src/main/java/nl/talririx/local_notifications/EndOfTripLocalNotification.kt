package nl.talririx.local_notifications

import android.app.Notification

/**
 * A scheduled notification that fell due during a trip session is kept here instead of being
 * posted while driving.
 */
object EndOfTripLocalNotification {
    @Volatile
    private var localNotification: Notification? = null

    fun setLocalNotification(notification: Notification) {
        localNotification = notification
    }
}
