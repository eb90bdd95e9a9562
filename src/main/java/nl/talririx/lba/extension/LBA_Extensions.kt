package nl.talririx.lba.extension

import android.content.Context
import android.location.Location
import android.telephony.TelephonyManager

import account.UserProfile

import app.config2.LocationCache
import app.config2.ReportCache

import nl.talririx.route_guidance.extensions.safeLet

import app.account2.AccountManager

import app.log2.AppLog

import app.prefs.PrefKey

import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.TimeOfDay
import nl.talririx.lba.preference.LBA_ON_EXIT_LAST_SHOWN
import nl.talririx.lba.util.LBATargetValidation

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.math.abs

/**
 * This function will return a cool down preference specific for the given LBA
 * @return PrefKey instance
 */
private fun LBA.getCoolDownPreference() = PrefKey("pref_lba_cooldown_$id", -1L)

/**
 * For an LBA to be valid, the total travel time needs to be within the range defined by the trigger_min_time and trigger_max_time.
 */
internal fun LBA.hasEnoughTimePassed(
    currentTime: Long = Calendar.getInstance().timeInMillis
): Boolean {
    // Minutes are truncated, so 119,999 ms since the trip start counts as 1 minute. A missing
    // bound always passes.
    val startTime = ReportCache.startTime
    val elapsedMinutes = TimeUnit.MILLISECONDS.toMinutes(currentTime - startTime)
    val isValidMinTime = minTravelTime?.let { elapsedMinutes >= it } ?: true
    val isValidMaxTime = maxTravelTime?.let { elapsedMinutes <= it } ?: true
    return isValidMinTime && isValidMaxTime
}

/**
 * Checks whether departure and arrival locations are within range (if specified)
 * AND if we had a warning during our travel.
 */
internal fun LBA.isEndOfTripValid(): Boolean {
    // An LBA targeting users in a jam is rejected unless a warning occurred during the trip.
    if (userInJam && !ReportCache.hasWarning) {
        return false
    }
    // Only checked when both the user's and the LBA's departure location are known
    val isDepartWithinRadius = safeLet(
        LocationCache.previousLocation,
        departLocationPoint,
        departRadius
    ) { userDepartLocation: Location, lbaDepartLocation: Location, radius: Int ->
        userDepartLocation.distanceTo(lbaDepartLocation) <= radius
    } ?: true

    // Only checked when both the user's and the LBA's arrival location are known
    val isArrivalWithinRadius = safeLet(
        LocationCache.lastLocation,
        arrivalLocationPoint,
        arrivalRadius
    ) { userArrivalLocation: Location, lbaArrivalLocation: Location, radius: Int ->
        userArrivalLocation.distanceTo(lbaArrivalLocation) <= radius
    } ?: true

    return isDepartWithinRadius && isArrivalWithinRadius
}

/**
 * Checks whether the LBA is on cool down.
 */
internal fun LBA.isOnCoolDown(
    context: Context
): Boolean {
    // A timeToWait of zero or less disables the cool down. With 30 minutes, the LBA stays blocked
    // for 1,800,000 ms after setOnCoolDown. Because of abs, a stored time that lies ahead of now
    // also blocks.
    return timeToWait > 0 && abs(
        System.currentTimeMillis() - getCoolDownPreference().getLong(
            context
        )
    ) < (TimeUnit.MINUTES.toMillis(timeToWait.toLong()))
}

/**
 * Returns false without a telephony service or SIM operator. The first three digits are the MCC
 * and the rest the MNC, e.g. "12345" gives "123" and "45". An unset mcc or carrier, or too short a
 * code, passes.
 */
internal fun LBA.isSIMValid(
    context: Context
): Boolean {
    (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.let {
        it.simOperator?.let { simOperator ->
            val isMCCValid = mcc?.takeIf { simOperator.length >= 3 }?.let {
                val mccFromSim = simOperator.substring(0, 3)
                LBATargetValidation.isSimFieldValidForLBAField(it, mccFromSim)
            } ?: true

            val isMNCValid = carrier?.takeIf { simOperator.length > 3 }?.let {
                val mncFromSim = simOperator.substring(3)
                LBATargetValidation.isSimFieldValidForLBAField(it, mncFromSim)
            } ?: true

            if (isMCCValid && isMNCValid) {
                return true
            }
        }
    }

    return false
}

/**
 * Checks if current time falls within time range of an LBA.
 * Supports LBAs that begin near midnight and last for a few hours
 * into the next day (like, spanning over midnight)
 * e.g. 11:30 - 10:04
 */
internal fun LBA.isTimeSlotValid(
    currentTimeOfDay: TimeOfDay = TimeOfDay.now()
): Boolean {
    // A missing start or end time means there is no time restriction.
    return if (startTime != null && endTime != null) {
        return when {
            // Bounds are exclusive, so equal start and end never match. Over midnight, 23:30–10:04
            // becomes 23:30–34:04, and 01:00 is retried as 25:00, which falls inside.
            endTime.before(startTime) -> {
                // Time span is over midnight e.g. 11:30 - 10:04
                currentTimeOfDay.between(
                    startTime,
                    endTime.oneDayLater()
                ) || currentTimeOfDay.oneDayLater().between(
                    startTime,
                    endTime.oneDayLater()
                )
            }
            else -> {
                currentTimeOfDay.between(
                    startTime,
                    endTime
                )
            }
        }
    } else true
}

/**
 * Checks whether the signed in user's profile allows for the LBA's gender and age targeting.
 */
internal fun LBA.isUserProfileValid(
    context: Context,
    currentTime: Long = Calendar.getInstance().timeInMillis,
    userProfile: UserProfile? = AccountManager.getInstance(context).user
): Boolean {
    // Gender targeting fails when no user profile is available.
    this.gender?.let {
        if (userProfile == null || this.gender != userProfile.getGender()) {
            AppLog.debug("[LBA] LBA targeting invalid: gender ${this.gender}")
            return false
        }
    }

    this.ageRange?.let { ageRange ->
        // Age in years, or null when the birthday is unknown
        val age = userProfile?.getBirthday()?.let { date ->
            date.time.let {
                // Dividing days by 365 ignores leap days, e.g. 7,300 days gives 20.
                TimeUnit.MILLISECONDS.toDays(
                    currentTime - it
                ) / 365L
            }
        }?.toInt()
        if (!ageRange.isInRange(age)) {
            AppLog.debug("[LBA] LBA targeting invalid: age range ${ageRange.minAge} .. ${ageRange.maxAge}")
            return false
        }
    }

    return true
}

/**
 * Sets a cool down on an LBA. This will update its unique cool down preference and
 * set the global [LBA_ON_EXIT_LAST_SHOWN] cool down preference.
 */
internal fun LBA.setOnCoolDown(
    context: Context
) {
    LBA_ON_EXIT_LAST_SHOWN.putLong(context, System.currentTimeMillis())
    getCoolDownPreference().putLong(context, System.currentTimeMillis())
}
