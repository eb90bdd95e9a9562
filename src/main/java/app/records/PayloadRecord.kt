/*
 * Mutable b0_2 record holding a timestamp, an integer of flags and nullable byte data.
 */
package app.records

import com.useinsider.insider.b0_2

internal class PayloadRecord : b0_2(0) {
    var timestamp: Long = 0L
    var flags: Int = 0
    var data: ByteArray? = null
}
