/*
 * Mutable b0_2 record holding a retry count and three long timestamps, all zero by default.
 */
package app.records

import com.useinsider.insider.b0_2

internal class SpanRecord : b0_2(0) {
    var retries: Int = 0
    var createdAt: Long = 0L
    var expiresAt: Long = 0L
    var updatedAt: Long = 0L
}
