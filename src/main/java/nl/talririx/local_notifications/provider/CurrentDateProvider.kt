/*
 * Supplies the current date and time as a LocalDateTime, without a zone.
 */
package nl.talririx.local_notifications.provider

import java.time.LocalDateTime

interface CurrentDateProvider {
    fun currentDate(): LocalDateTime
}
