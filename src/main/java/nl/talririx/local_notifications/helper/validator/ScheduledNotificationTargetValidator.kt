package nl.talririx.local_notifications.helper.validator

import nl.talririx.local_notifications.model.ScheduledNotification

interface ScheduledNotificationTargetValidator {
    /** Whether the user matches the notification's target properties. */
    fun areTargetPropertiesValid(notification: ScheduledNotification): Boolean

    /** Whether notifications may be scheduled on this install at all. */
    fun isAllowedToScheduleForTarget(): Boolean
}
