package nl.talririx.local_notifications.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Separate table holding only ids; the primary key keeps each id once.
 */
@Entity
data class ScheduledNotificationId(
    @PrimaryKey
    val id: String,
)
