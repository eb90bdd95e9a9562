/*
 * Mutable b0_2 record holding a count and three times; lastTime starts at -1 and the others at
 * zero.
 */
package app.records

import com.useinsider.insider.b0_2

internal class TimingRecord : b0_2(0) {
    var count: Int = 0
    var startTime: Long = 0L
    var endTime: Long = 0L
    var lastTime: Long = -1L
}
