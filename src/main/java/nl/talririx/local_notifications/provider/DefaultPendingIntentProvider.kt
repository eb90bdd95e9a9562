/*
 * Wraps a notification intent in an immutable broadcast PendingIntent keyed by the hash of the
 * notification's id.
 */
package nl.talririx.local_notifications.provider

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import javax.inject.Inject
import nl.talririx.local_notifications.model.ScheduledNotification

internal class DefaultPendingIntentProvider
    @Inject
    constructor(private val context: Context) : PendingIntentProvider {
        override fun getPendingIntent(
            intent: Intent,
            notification: ScheduledNotification,
        ): PendingIntent {
            // The request code is the id's hash, so the same id always maps to the same
            // PendingIntent slot. FLAG_IMMUTABLE keeps the intent's extras from being altered by
            // whoever fires it.
            return PendingIntent.getBroadcast(
                context,
                notification.id.hashCode(),
                intent,
                PendingIntent.FLAG_IMMUTABLE,
            )
        }
    }
