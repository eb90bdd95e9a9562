/*
 * Mutable b0_2 record holding one elapsed time in milliseconds, starting at zero.
 */
package app.records

import com.useinsider.insider.b0_2

internal class TimestampRecord : b0_2(0) {
    var elapsedMillis: Long = 0L
}
