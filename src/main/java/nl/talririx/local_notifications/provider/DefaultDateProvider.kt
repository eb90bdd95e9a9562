/*
 * Supplies the current local date and time from the system clock through LocalDateTime.now().
 */
package nl.talririx.local_notifications.provider

import java.time.LocalDateTime
import javax.inject.Inject

internal class DefaultDateProvider @Inject constructor() : CurrentDateProvider {
    override fun currentDate() = LocalDateTime.now()
}
