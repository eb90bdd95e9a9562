package notifications

import android.content.Context
import rge.tech.usuarios.R

/**
 * The notification channel groups, and which channels this build creates.
 */
object NotificationChannels {

    enum class Group {
        SERVICE,
        ALERT,
        OTHER,
        CAR,
    }

    @JvmStatic
    fun getGroupName(context: Context, group: Group): String =
        context.getString(
            when (group) {
                Group.SERVICE -> R.string.notification_group_service
                Group.ALERT -> R.string.notification_group_alert
                Group.OTHER -> R.string.notification_group_other
                Group.CAR -> R.string.notification_group_car
            }
        )

    /** A channel is created only when its id is among the enabled ids. */
    @JvmStatic
    fun isEnabled(channelId: String, enabledChannelIds: Array<String>): Boolean = channelId in enabledChannelIds
}
