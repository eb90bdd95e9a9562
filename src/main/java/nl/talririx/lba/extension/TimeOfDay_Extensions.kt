package nl.talririx.lba.extension

import nl.talririx.lba.model.TimeOfDay

/**
 * Compares hours, then minutes. Equal times are neither after nor before each other.
 */
internal fun TimeOfDay.after(timeOfDay: TimeOfDay): Boolean {
    if (this.hours > timeOfDay.hours) {
        return true
    } else if (this.hours == timeOfDay.hours) {
        return this.minutes > timeOfDay.minutes
    }
    return false
}

internal fun TimeOfDay.before(timeOfDay: TimeOfDay): Boolean {
    if (this.hours < timeOfDay.hours) {
        return true
    } else if (this.hours == timeOfDay.hours) {
        return this.minutes < timeOfDay.minutes
    }
    return false
}

/**
 * Checks if this time of day falls within given time range.
 *
 * @receiver current timeOfDay
 * @param startTime of range
 * @param endTime of range
 * @return true if this time lies strictly after startTime and strictly before endTime
 */
internal fun TimeOfDay.between(startTime: TimeOfDay, endTime: TimeOfDay): Boolean {
    return this.after(startTime) && this.before(endTime)
}

/**
 * Converts our time to the same time on the next day by adding 24 hours. A TimeOfDay has no date,
 * so a range that spans midnight (e.g. 11:00 PM to 5:00 AM) needs its end time moved to the next day
 * to keep endTime after startTime.
 */
internal fun TimeOfDay.oneDayLater(): TimeOfDay {
    // Hours may exceed 23 here, e.g. 02:15 becomes 26:15.
    return TimeOfDay(this.hours + 24, this.minutes)
}
