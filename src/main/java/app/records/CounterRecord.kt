/*
 * Mutable b0_2 record holding two counts and two long stamps, all starting at zero.
 */
package app.records

import com.useinsider.insider.b0_2

internal class CounterRecord : b0_2(0) {
    var firstCount: Int = 0
    var secondCount: Int = 0
    var firstStamp: Long = 0L
    var secondStamp: Long = 0L
}
