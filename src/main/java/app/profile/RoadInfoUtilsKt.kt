package app.profile

import hmp.HmpRecord
import nl.talririx.fmcore.service.roadinfo.model.Hmp
import okio.Buffer
import java.io.EOFException

/**
 * Checks whether the first 16 code points contain no control characters other than whitespace.
 */
fun Buffer.isPrintableUtf8(): Boolean {
    try {
        val source = peek()
        var stringLength = 0L
        // Only the first 16 code points are checked; peek reads ahead without consuming the
        // buffer.
        while (stringLength < 16L && !source.exhausted()) {
            val codePoint = source.readUtf8CodePoint()
            if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) return false
            stringLength++
        }
        return true
    } catch (e: EOFException) {
        // A multi-byte sequence cut off at the end of the buffer counts as not printable.
        return false
    }
}

/**
 * Converts a stored record into an [Hmp]; non-positive speed values become null. The record's
 * geohash goes to [Hmp.direction] and its two bearings to [Hmp.speedLimitUp]/[Hmp.speedLimitDown],
 * the fields their readers use for them.
 */
fun HmpRecord.toHmp(): Hmp {
    val hmp = Hmp()
    hmp.roadId = this.road
    hmp.roadName = this.road
    hmp.hectometre = this.hmp
    hmp.rawCode = this.baan
    val speed = this.maxSpeedDay
    // The day speed must be present; a null throws NullPointerException. Zero or negative becomes null.
    hmp.daySpeedLimit = if (speed!! <= 0) null else speed
    hmp.nightSpeedLimit = this.maxSpeedNight?.takeIf { it > 0 }
    // A missing variable speed is treated as 0 and so ends up null.
    val variableSpeed = this.maxSpeedVariable ?: 0
    hmp.defaultSpeedLimit = if (variableSpeed <= 0) null else variableSpeed
    hmp.latitude = this.latitude
    hmp.longitude = this.longitude
    hmp.direction = this.geohash
    hmp.speedLimitUp = this.bearing1
    hmp.speedLimitDown = this.bearing2
    return hmp
}
