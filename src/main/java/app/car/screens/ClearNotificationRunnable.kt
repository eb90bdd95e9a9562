/*
 * Clears the map screen's reached-destination flag and text and redraws the screen, then cancels
 * the notification with id 9758 through NotificationManagerCompat.
 */
package app.car.screens

import android.annotation.SuppressLint
import androidx.core.app.NotificationManagerCompat

/**
 * Resets the [CarMapScreen.destinationReached] state and removes its notification.
 */
@SuppressLint("MissingPermission")
class ClearNotificationRunnable(
    private val screen: CarMapScreen,
) : Runnable {

    override fun run() {
        screen.destinationReached = false
        screen.destinationText = null
        screen.invalidate()

        val notificationManagerCompat = NotificationManagerCompat.from(screen.carContext)
        notificationManagerCompat.cancel(9758)
    }

}
