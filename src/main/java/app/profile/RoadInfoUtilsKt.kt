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
 * Converts a stored record into an [Hmp]; non-positive speed values become null.
 */
fun HmpRecord.toHmp(): Hmp {
    val hmp = Hmp()
    hmp.id = this.id
    hmp.road = this.road
    hmp.hectometer = this.hectometer
    hmp.side = this.side
    val speed = this.maxSpeed
    // maxSpeed must be present; a null throws NullPointerException. Zero or negative becomes null.
    hmp.maxSpeed = if (speed!! <= 0) null else speed
    // A missing variable speed is treated as 0 and so ends up null.
    val variableSpeed = this.variableMaxSpeed ?: 0
    hmp.variableMaxSpeed = if (variableSpeed <= 0) null else variableSpeed
    hmp.latitude = this.latitude
    hmp.longitude = this.longitude
    hmp.direction = this.direction
    hmp.letter = this.letter
    // Rounded to the nearest whole degree, e.g. 12.5 gives 13 and 12.4 gives 12.
    this.heading?.toFloat()?.let { hmp.heading = Math.round(it) }
    this.bearing?.toFloat()?.let { hmp.bearing = Math.round(it) }
    return hmp
}
