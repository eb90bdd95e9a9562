/*
 * Decides which stored what's-new item, if any, to show as a dialog, and records when it was
 * shown. The constructor reads three JSON preferences (the item list, per-item first-met times and
 * per-item last-shown times) and gets the user's WhatsNewConfig through a Hilt entry point.
 * showEligibleWhatsNew runs every item through six private checks (version,
 * dates/install/commercial config, audience targeting, period statistics, repeat interval and
 * targeting delay). It then shows the first item that passes all of them and persists the updated
 * shown map. Both timestamp maps live for the manager's lifetime, are read and mutated by the
 * checks, and are written back to preferences as a side effect of evaluation.
 */
package app.whatsnew3

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.preference.PreferenceManager
import app.dash.PurchaseDialogs
import dagger.hilt.android.EntryPointAccessors
import app.log2.AppLog
import app.logsetup.LogSetup
import app.logtype.LogType
import app.logging.LogTags as Loggers
import app.settings5.InstallDateUtil
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.version.toVersionParts
import app.whatsnew.util.WhatsNewPrefKeys
import app.whatsnew.util.countWithinPeriod
import app.whatsnew.util.isWithinLimit
import app.whatsnew.util.logWhatsNew
import app.whatsnew.util.padToThreeEntries
import app.whatsnewconfig.AppConfigType
import app.whatsnewconfig.WhatsNewConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.whatsnew.controllers.WhatsNewDialog
import nl.talririx.whatsnew.models.WhatsNewItem
import org.slf4j.Logger
import java.time.Instant
import java.time.Period
import java.util.Calendar
import kotlin.time.Duration
import kotlin.time.DurationUnit

/**
 * State is loaded once in init, so items stored after construction are only picked up by a new
 * instance; one call to showEligibleWhatsNew shows at most one dialog.
 */
class WhatsNewManager(private val context: Context) {

    /** The stored dynamic whats-new items */
    private val whatsNewItems: ArrayList<WhatsNewItem>
    /**
     * Source of the user's period statistics, install-date context, purchase context and the
     * target info used by checkTargeting.
     */
    private val userWhatsNewConfiguration: WhatsNewConfig
    /**
     * Item id to epoch millis of the first evaluation of an item that has a targetingDelay; filled
     * in and persisted under firstMetKey by checkTargetingDelay, never overwritten once set.
     */
    private val firstMetTimestamps: HashMap<String, Long>
    /**
     * Item id to epoch millis of the latest showing; showEligibleWhatsNew mutates this same
     * instance, so later calls on this manager see new entries without rereading preferences.
     */
    private val whatsNewShownTimestamps: HashMap<String, Long>

    init {
        // Fetch Whats-New items preference
        val preference = WhatsNewPrefKeys.whatsNewItemsKey
        // Falling back to the JSON of the key's default value means an unset preference parses the
        // same way as a stored one.
        val json = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(preference.key, Gson().toJson(preference.defaultValue))
        // Any parse failure leaves an empty list, so nothing is shown instead of the constructor
        // failing.
        whatsNewItems = try {
            // Generic types are erased at runtime, so Gson needs the element type spelled out to
            // build WhatsNewItem objects rather than generic maps.
            val type =
                TypeToken.getParameterized(
                    ArrayList::class.java,
                    WhatsNewItem::class.java
                )
            // The elvis covers JSON that parses to null, keeping the list non-null.
            Gson().fromJson<ArrayList<WhatsNewItem>>(json, type.type) ?: arrayListOf()
        } catch (ex: Exception) {
            arrayListOf()
        }

        // Fetch Whats-New first met preference
        val firstMetPreference = WhatsNewPrefKeys.firstMetKey
        val firstMets = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(firstMetPreference.key, Gson().toJson(firstMetPreference.defaultValue))
        // javaObjectType gives the boxed Long, so Gson produces Long values instead of its default
        // Double for numbers in an untyped map.
        val firstMetsType =
            TypeToken.getParameterized(
                HashMap::class.java,
                String::class.java,
                Long::class.javaObjectType
            ).type
        // Unlike the item list, this parse is not inside a try, so a malformed stored value makes
        // the constructor throw.
        firstMetTimestamps = Gson().fromJson<HashMap<String, Long>>(firstMets, firstMetsType) ?: hashMapOf()

        // Fetch Whats-New item shown preference
        // All whats-new items that were ever shown to the user together with the time they were shown.
        val whatsNewShownPreference = WhatsNewPrefKeys.shownKey
        val whatsNewShown = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(whatsNewShownPreference.key, Gson().toJson(whatsNewShownPreference.defaultValue))
        val whatsNewShownType =
            TypeToken.getParameterized(
                HashMap::class.java,
                String::class.java,
                Long::class.javaObjectType
            ).type
        // Same shape and same failure behaviour as the first-met map above.
        whatsNewShownTimestamps = Gson().fromJson<HashMap<String, Long>>(whatsNewShown, whatsNewShownType) ?: hashMapOf()

        // User whats-new configuration
        userWhatsNewConfiguration =
            EntryPointAccessors.fromApplication(context, AppConfigType::class.java).whatsNewConfiguration()
    }

    /**
     * Check if a whats-new item is eligible.
     * If so, show the first eligible whats-new item.
     * */
    fun showEligibleWhatsNew(activity: Activity, fragmentManager: FragmentManager) {
        // This map will hold the shown whats-new items on run-time. This map doesn't heave to contain data.
        val whatsNewsShownTimestamp = whatsNewShownTimestamps

        // Check item by item
        val eligibleItems = whatsNewItems.filter { item: WhatsNewItem ->
            // Check if app version is within limit
            val versionOk = isAppVersionWithinLimitWhatsNew(
                item
            )

            // Check if configuration is within limit
            val configOk = checkConfig(userWhatsNewConfiguration, item)

            // Check if target audience matches
            val targetingOk = checkTargeting(userWhatsNewConfiguration, item)

            val checkIfPeriodOk = checkIfPeriodOk(item)

            val checkRepeatableInterval = checkRepeatableInterval(item, whatsNewsShownTimestamp)

            // Each check is stored in a val before the results are combined, so all six run for
            // every item with no short-circuit; checkTargetingDelay therefore records and persists
            // a first-met time for every delayed item, even one that fails another check.
            val checkTargetingDelay = checkTargetingDelay(
                item,
                firstMetTimestamps
            )

            // An item is eligible only if every check passed; for example, a shown item without a
            // repeatableInterval fails only on checkRepeatableInterval, and the log line below
            // lists each flag so the failing one can be seen.
            val isEligible = (versionOk
                    && configOk
                    && targetingOk
                    && checkTargetingDelay
                    && checkIfPeriodOk
                    && checkRepeatableInterval
                    )

            if (isEligible) {
                logInfo(
                    loggerFor(LogType.WHATS_NEW),
                    "[WhatsNewManager] [id: ${item.id}] is eligible for showing"
                )
            } else {
                logInfo(
                    loggerFor(LogType.WHATS_NEW),
                    "[WhatsNewManager] [id: ${item.id}] is not eligible for showing [versionOk $versionOk] [configOk $configOk] [targetingOk $targetingOk] [targetingDelayOk $checkTargetingDelay] [checkIfPeriodOk $checkIfPeriodOk] [checkRepeatableInterval $checkRepeatableInterval] [whatsNewsShownTimestamp: ${whatsNewsShownTimestamp[item.id]}]"
                )
            }

            isEligible
        }

        // The order of the stored list sets the priority: the earliest eligible item wins and
        // later ones wait for another call.
        val itemToPresent = eligibleItems.firstOrNull()

        if (itemToPresent != null) {
            // There is a whats-new item to be presented to the user.
            val whatsNewDialog = WhatsNewDialog()
            // The item must be assigned before show; its id also serves as the fragment tag.
            whatsNewDialog.whatsNewItem = itemToPresent
            whatsNewDialog.show(fragmentManager, itemToPresent.id)
            // The timestamp is taken after show is requested, and it is what
            // checkRepeatableInterval later measures the repeat interval from.
            whatsNewsShownTimestamp[itemToPresent.id] = System.currentTimeMillis()

            val preference = WhatsNewPrefKeys.shownKey
            // The stored JSON is reread and compared so the preference is written only when the
            // serialized map actually changed.
            val json = PreferenceManager.getDefaultSharedPreferences(activity)
                .getString(preference.key, Gson().toJson(preference.defaultValue))
            if (json != Gson().toJson(whatsNewsShownTimestamp)) {
                preference.putString(activity, Gson().toJson(whatsNewsShownTimestamp))
            }
            logInfo(
                AppLog.getDefaultLogger(),
                "[WhatsNewManager] Dynamic whats-new found for item ${itemToPresent.id}."
            )
        } else {
            // Reached both when the list is empty and when every item failed a check.
            logInfo(AppLog.getDefaultLogger(), "[WhatsNewManager] No dynamic whats-new found.")
        }
    }

    /* PRIVATE METHODS */

    /** Selects the logger that belongs to the given log type. */
    private fun loggerFor(logType: LogType): Logger? {
        // Initialization must happen before any Loggers field is read.
        LogSetup.ensureInitialized()
        // There is no else branch, so adding a LogType constant needs a matching branch here.
        return when (logType) {
            LogType.DEFAULT -> Loggers.defaultLogger
            LogType.NAVIGATION -> Loggers.navigationLogger
            LogType.CITS -> Loggers.citsLogger
            LogType.WDW -> Loggers.wdwLogger
            LogType.DATA_USAGE -> Loggers.dataUsageLogger
            LogType.NOTIFICATION -> Loggers.notificationLogger
            LogType.TALRIRIX_DEVICE -> Loggers.deviceLogger
            LogType.LOCATION_UPDATES -> Loggers.locationUpdatesLogger
            LogType.PARKING -> Loggers.parkingLogger
            LogType.WHATS_NEW -> Loggers.whatsNewLogger
            LogType.MEMORY -> Loggers.memoryLogger
            LogType.AUTOSTART -> Loggers.autostartLogger
            LogType.REPORTS_AHEAD -> Loggers.reportsAheadLogger
        }
    }

    /** Logs the message to the given logger and to crashlytics. */
    private fun logInfo(logger: Logger?, message: String) {
        // A null logger skips only the local log; the message still goes to Crashlytics.
        logger?.info(message)
        try {
            // getInstance throws IllegalStateException when Firebase has not been initialized;
            // that case is downgraded to a warning so eligibility checking continues.
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logWarning("Exception logging to firebase crashlytics", e)
        }
    }

    /**
     * Returns whether an item may be shown again, based on its last shown time and its
     * repeatableInterval string.
     */
    private fun checkRepeatableInterval(
        item: WhatsNewItem,
        shownWhatsNew: HashMap<String, Long>
    ): Boolean {
        val repeatableInterval = item.repeatableInterval
        val lastTimeShown = shownWhatsNew[item.id]
        val currentTime = System.currentTimeMillis()

        // An item that was never shown always passes, whatever its interval.
        if (lastTimeShown == null) {
            // The item has not been shown yet
            return true
        }
        // Without an interval, a single showing blocks the item for good.
        if (repeatableInterval == null) {
            // The item is not repeatable and has been shown already
            return false
        }

        // Calculating time instants and compare
        // get time when it was last shown
        val targetTime = Calendar.getInstance()
        targetTime.timeInMillis = lastTimeShown

        // add interval
        val duration = Duration.parseOrNull(repeatableInterval)
        // Kotlin duration strings are tried first; for example, last shown at T with "12h" gives a
        // target of T + 43,200,000 ms.
        if (duration != null) {
            targetTime.timeInMillis += duration.inWholeMilliseconds
        } else {
            // fall back to an ISO-8601 period
            val period = try {
                // Strings that Kotlin Duration rejects, such as "P1M" (months), fall back to an
                // ISO period; if that also fails to parse, the item is treated as not yet due.
                Period.parse(repeatableInterval)
            } catch (e: Exception) {
                null
            } ?: return false
            // Period.parse folds weeks into days, so "P2W" adds 14 days; calendar fields handle
            // month lengths, so "P1M" from 31 January lands on the last day of February.
            targetTime.add(Calendar.DAY_OF_MONTH, period.days)
            targetTime.add(Calendar.MONTH, period.months)
            targetTime.add(Calendar.YEAR, period.years)
        }

        // take the current time to compare with
        val now = Calendar.getInstance()
        now.timeInMillis = currentTime

        // check if the targetTime already passed
        return targetTime.before(now)
    }

    /**
     * Check if the user's statistics are within the period targeting of the item.
     */
    private fun checkIfPeriodOk(
        whatsNewItem: WhatsNewItem
    ): Boolean {

        // Without periodTargeting the check passes; otherwise each of five statistic categories
        // must pass in turn, and the first failure returns false.
        if (whatsNewItem.periodTargeting != null) {
            // get the period targeting stats
            val stats = userWhatsNewConfiguration.getUserWhatsNewStats()

            // First convert the filter settings to easy read
            val adsStats = stats.ads
            val adsPeriodStats = whatsNewItem.periodTargeting?.ads
            // check the filter for ads
            val adsOk = adsPeriodStats?.count
            // countWithinPeriod counts the user's ads entries that fall in the item's period, and
            // isWithinLimit compares that count with the item's configured count.
            val adsUserOk = countWithinPeriod(whatsNewItem.periodTargeting?.ads?.period, adsStats.toList())

            if (!isWithinLimit(adsUserOk, adsOk)) {
                logWhatsNew("[checkTargetingPeriod] [false] [periodTargeting.ads] Period targeting failed for ads (${whatsNewItem.periodTargeting?.ads}), app (${adsStats.joinToString()})", whatsNewItem)
                return false
            }

            // Same count-and-limit pattern, applied to driven-too-hard events.
            val drivenTooHardStats = stats.drivenTooHard
            val drivenTooHardPeriodStats = whatsNewItem.periodTargeting?.drivenTooHard

            val drivenTooHardOk = drivenTooHardPeriodStats?.count
            val drivenTooHardUserOk = countWithinPeriod(whatsNewItem.periodTargeting?.drivenTooHard?.period, drivenTooHardStats.toList())

            if (!isWithinLimit(drivenTooHardUserOk, drivenTooHardOk)) {
                logWhatsNew("[checkTargetingPeriod] [false] [periodTargeting.drivenTooHard] Period targeting failed for drivenTooHard (${whatsNewItem.periodTargeting?.drivenTooHard}), app (${drivenTooHardStats.joinToString()})", whatsNewItem)
                return false
            }

            // check if rating check is in limit
            val ratingStats = stats.ratings
            // Same pattern for ratings.
            val ratingPeriod = whatsNewItem.periodTargeting?.ratings

            // now calculate the filter settings for ratings
            val ratingOk = ratingPeriod?.count
            // check the period filter for the user
            val ratingUserOk = countWithinPeriod(whatsNewItem.periodTargeting?.ratings?.period, ratingStats.toList())

            if (!isWithinLimit(ratingUserOk, ratingOk)) {
                logWhatsNew("[checkTargetingPeriod] [false] [periodTargeting.ratings] Period targeting failed for ratings (${whatsNewItem.periodTargeting?.ratings}), app (${ratingStats.joinToString()})", whatsNewItem)
                return false
            }

            // check if trips check is in limit
            val tripStats = stats.trips
            // Same pattern for trips.
            val tripPeriod = whatsNewItem.periodTargeting?.trips

            // now calculate the filter settings for trips
            val tripOk = tripPeriod?.count

            // check the period filter for the user
            val tripUserOk = countWithinPeriod(whatsNewItem.periodTargeting?.trips?.period, tripStats.toList())

            if (!isWithinLimit(tripUserOk, tripOk)) {
                logWhatsNew("[checkTargetingPeriod] [false] [periodTargeting.trips] Period targeting failed for trips (${whatsNewItem.periodTargeting?.trips}), app (${tripStats.joinToString()})", whatsNewItem)
                return false
            }

            // check if navigationStats check is in limit
            val navigationStats = stats.navigationTrips
            // Same pattern for navigation trips, the last category checked.
            val navigationTrips = whatsNewItem.periodTargeting?.navigationTrips

            // now calculate the filter settings for navigation trips
            val navigationOk = navigationTrips?.count

            // check the period filter for the user
            val navigationTripsUserOk = countWithinPeriod(whatsNewItem.periodTargeting?.navigationTrips?.period, navigationStats.toList())

            if (!isWithinLimit(navigationTripsUserOk, navigationOk)) {
                logWhatsNew("[checkTargetingPeriod] [false] [periodTargeting.drivenTooHard] Period targeting failed for navigationTrips (${whatsNewItem.periodTargeting?.navigationTrips}), app (${navigationStats.joinToString()})", whatsNewItem)
                return false
            }
            // Reached only when all five categories passed.
            logWhatsNew("[checkTargetingPeriod] [true] Targeting period check passed", whatsNewItem)

            return true
        } else {
            logWhatsNew("[checkTargetingPeriod] [true] Period targeting passed since there was no period targeting", whatsNewItem)
            return true
        }
    }

    /**
     * An item without a version passes immediately; otherwise only the first entries of the padded
     * item version and of "1.0.0" are compared.
     */
    private fun isAppVersionWithinLimitWhatsNew(
        response: WhatsNewItem
    ): Boolean {
        val versionSplit = (response.version
            ?: return true).split(".").padToThreeEntries()
        val defaultVersion = "1.0.0".split(".").padToThreeEntries()

        return !(defaultVersion[0] < versionSplit[0])
    }

    /** Returns true when the app version is at least the given minimum version. */
    private fun whatsnewCheckIfOlderThanTarget(minAppVersion: String?, appVersion: String): Boolean {
        // A null minimum sets no lower bound.
        if (minAppVersion == null) return true
        val targetParts = minAppVersion.split(".").toVersionParts()
        val appParts = appVersion.split(".").toVersionParts()
        // Numeric parts are compared left to right; for example, minimum "2.10" against app
        // "2.9.5" gives 2 = 2, then 10 > 9, so the result is false.
        for (i in 0 until minOf(targetParts.size, appParts.size)) {
            val targetPart = targetParts[i].toInt()
            val appPart = appParts[i].toInt()
            if (targetPart < appPart) return true
            if (targetPart > appPart) return false
        }
        // When the shared parts are equal, length decides: minimum "2.1" with app "2.1.0" passes
        // (2 <= 3), and minimum "2.1.0" with app "2.1" fails.
        return targetParts.size <= appParts.size
    }

    /** Returns true when the app version is at most the given maximum version. */
    private fun whatsnewCheckIfNewerThanTarget(maxAppVersion: String?, appVersion: String): Boolean {
        // A null maximum sets no upper bound.
        if (maxAppVersion == null) return true
        val targetParts = maxAppVersion.split(".").toVersionParts()
        val appParts = appVersion.split(".").toVersionParts()
        // This mirrors the minimum check; for example, maximum "3.0" against app "2.9" gives 3 >
        // 2, so the result is true.
        for (i in 0 until minOf(targetParts.size, appParts.size)) {
            val targetPart = targetParts[i].toInt()
            val appPart = appParts[i].toInt()
            if (targetPart > appPart) return true
            if (targetPart < appPart) return false
        }
        // With equal shared parts, maximum "3.0" and app "3.0.1" fail (2 >= 3 is false), so an app
        // version that extends the maximum counts as newer.
        return targetParts.size >= appParts.size
    }

    /**
     * Passes once the item's targetingDelay has elapsed since the item was first evaluated on this
     * device.
     */
    private fun checkTargetingDelay(item: WhatsNewItem, firstMets: HashMap<String, Long>): Boolean {
        val preference = WhatsNewPrefKeys.firstMetKey
        val json = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(preference.key, Gson().toJson(preference.defaultValue))
        // The first-met time is recorded on the first evaluation only, and only for items that
        // have a delay; existing entries are kept, so the delay counts from the first sighting.
        if (item.targetingDelay != null && firstMets[item.id] == null) {
            firstMets[item.id] = System.currentTimeMillis()
        }
        // The map is persisted right away, and only when its JSON differs from the stored value,
        // so a first-met time survives even if nothing is shown.
        if (json != Gson().toJson(firstMets)) {
            preference.putString(context, Gson().toJson(firstMets))
        }

        val returnValue = if (item.targetingDelay == null) {
            logWhatsNew(
                "[checkTargetingDelay] [true] Targeting delay check passed since targetingDelay was null",
                item
            )
            true
        } else if (firstMets == null) {
            logWhatsNew(
                "[checkTargetingDelay] [false] Targeting delay check failed since firstMets was null",
                item
            )
            false
        } else {
            val firstMetTimestamp = firstMets[item.id]
            if (firstMetTimestamp != null) {
                // targetingDelay is an ISO period; for example, "P3D" with first met at T passes
                // once now is later than T plus three calendar days.
                val period = java.time.Period.parse(item.targetingDelay)
                val firstMetTimestampAsDate = Instant.ofEpochMilli(firstMetTimestamp)
                // The period is added in the system time zone so that day and month steps follow
                // the local calendar.
                val firstMetTimestampWithDelay = firstMetTimestampAsDate.atZone(java.time.ZoneId.systemDefault()).plus(period).toInstant()
                // Strictly after: at exactly the delayed moment the check still fails.
                val result = Instant.now().isAfter(firstMetTimestampWithDelay)
                if (result) {
                    val message = "[checkTargetingDelay] [true] Targeting delay check passed. First met: $firstMetTimestampAsDate, delay: ${item.targetingDelay}, firstMetWithDelay = $firstMetTimestampWithDelay, now: ${Instant.now()}"
                    logWhatsNew(message, null)
                } else {
                    val message = "[checkTargetingDelay] [false] Targeting delay check failed. First met: $firstMetTimestampAsDate, delay: ${item.targetingDelay}, firstMetWithDelay = $firstMetTimestampWithDelay, now: ${Instant.now()}"
                    logWhatsNew(message, null)
                }
                result
            } else {
                logWhatsNew(
                    "[checkTargetingDelay] [false] Targeting delay check failed since firstMetTimestamp was null",
                    null
                )
                false
            }
        }
        return returnValue
    }

    /**
     * Checks the date window, the install date and the commercial flag, returning false at the
     * first rule that fails.
     */
    private fun checkConfig(configuration: WhatsNewConfig, info: WhatsNewItem): Boolean {
        // The current time must be strictly after startDate; an equal instant fails.
        if (!Calendar.getInstance().time.after(info.startDate)) {
            logWhatsNew(
                "[checkConfig] [false] [startDate] currentDate (${Calendar.getInstance().time}) was not after startDate (${info.startDate})",
                info
            )
            return false
        }

        // The current time must be strictly before endDate, so the window is open at both ends.
        if (!Calendar.getInstance().time.before(info.endDate)) {
            logWhatsNew(
                "[checkConfig] [false] [endDate] currentDate (${Calendar.getInstance().time}) was not before endDate (${info.endDate})",
                info
            )
            return false
        }

        // A user who installed after the item's start date sees it only when showAtFreshInstall is
        // set.
        if (InstallDateUtil.getInstallDate(configuration.context).after(info.startDate)) {
            if (!info.showAtFreshInstall) {
                logWhatsNew(
                    "[checkConfig] [false] [showAtFreshInstall] appInstallDate (${InstallDateUtil.getInstallDate(configuration.context)}) was not after startDate (${info.startDate})",
                    info
                )
                return false
            }
        }

        // A commercial item passes only when PurchaseDialogs.isDashUnavailable returns true for
        // this context.
        if (info.commercial != null && info.commercial == true) {
            if (!PurchaseDialogs.isDashUnavailable(configuration.context)) {
                logWhatsNew(
                    "[checkConfig] [false] [commercial] User disabled ads and WhatsNew was commercial",
                    info
                )
                return false
            }
        }
        logWhatsNew("[checkConfig] [true] Config check passed", info)
        return true
    }

    /**
     * Audience filter that checks each targeting field in a fixed order and returns false at the
     * first mismatch; a null field sets no constraint.
     */
    private fun checkTargeting(configuration: WhatsNewConfig, item: WhatsNewItem): Boolean {
        // An item without targeting passes every audience rule.
        val targeting =
            item.targeting ?: return true.also { logWhatsNew("[checkTargeting] [true] No targeting available, targeting check passed", item) }

        // The app version must be at or above minAppVersion (see whatsnewCheckIfOlderThanTarget).
        if (!whatsnewCheckIfOlderThanTarget(
                targeting.minAppVersion,
                configuration.buildTargetInfo().appVersion
            )
        ) {
            logWhatsNew(
                "[checkTargeting] [false] [minAppVersion] WhatsNew targeted for minAppVersion (${targeting.minAppVersion}) but was incompatible with app (${configuration.buildTargetInfo().appVersion})",
                item
            )
            return false
        }

        // The app version must be at or below maxAppVersion.
        if (!whatsnewCheckIfNewerThanTarget(
                targeting.maxAppVersion,
                configuration.buildTargetInfo().appVersion
            )
        ) {
            logWhatsNew(
                "[checkTargeting] [false] [maxAppVersion] WhatsNew targeted for maxAppVersion (${targeting.maxAppVersion}) but was incompatible with app (${configuration.buildTargetInfo().appVersion})",
                item
            )

            return false
        }

        // !x!! parses as !(x!!), so the check fails when the app value differs from the target;
        // for example, a target of true with an app value of false gives false == false, so the
        // item fails.
        if (targeting.hasPaymentMethod != null && (!targeting.hasPaymentMethod!! == configuration.buildTargetInfo().hasPaymentMethode)) {
            logWhatsNew(
                "[checkTargeting] [false] [hasPaymentMethod] WhatsNew targeted for hasPaymentMethod (${targeting.hasPaymentMethod}) but was incompatible with app (${configuration.buildTargetInfo().hasPaymentMethode})",
                item
            )

            return false
        }

        // Same mismatch rule for neverParked.
        if (targeting.neverParked != null && (!targeting.neverParked!! == configuration.buildTargetInfo().neverParked)) {
            logWhatsNew(
                "[checkTargeting] [false] [neverParked] WhatsNew targeted for neverParked (${targeting.neverParked}) but was incompatible with app (${configuration.buildTargetInfo().neverParked})",
                item
            )
            return false
        }

        // Same mismatch rule for parkingEnabled.
        if (targeting.parkingEnabled != null && (!targeting.parkingEnabled!! == configuration.buildTargetInfo().parkingEnabled)) {
            logWhatsNew(
                "[checkTargeting] [false] [parkingEnabled] WhatsNew targeted for parkingEnabled (${targeting.parkingEnabled}) but was incompatible with app (${configuration.buildTargetInfo().parkingEnabled})",
                item
            )
            return false
        }

        // Same mismatch rule for loggedIn.
        if (targeting.loggedIn != null && (!targeting.loggedIn!! == configuration.buildTargetInfo().loggedIn)) {
            logWhatsNew(
                "[checkTargeting] [false] [loggedIn] WhatsNew targeted for loggedIn (${targeting.loggedIn}) but was incompatible with app (${configuration.buildTargetInfo().loggedIn})",
                item
            )
            return false
        }

        fun checkDeviceTarget(): Boolean {
            // Each device entry means "must have" when true and "must not have" when false; the
            // target fails if any entry is violated, and a null map passes.
            val hasDeviceTargetFailed = targeting.device?.let { deviceMap ->
                val deviceListFromApp = configuration.buildTargetInfo().device
                !deviceMap.all {
                    val appContainsDevice = deviceListFromApp.contains(it.key)
                    return@all (appContainsDevice && it.value) || !appContainsDevice && !it.value
                }
            } ?: false

            // also runs the logging on the failure flag, and the negation turns it into a pass
            // result.
            return !hasDeviceTargetFailed.also { err ->
                if (err) {
                    logWhatsNew(
                        "[checkTargeting] [false] [device] WhatsNew targeted for devices (${
                            targeting.device?.map { m -> "${m.key} -> ${m.value}" }?.joinToString(", ", "", "")
                        }) but was incompatible with app (${
                            configuration.buildTargetInfo().device.joinToString(", ", "", "")
                        })",
                        item
                    )
                }
            }
        }

        if (!checkDeviceTarget()) return false

        fun checkSubscriptionTarget(): Boolean {
            val hasTargetFailed = targeting.subscription?.let { entries ->
                val subs = configuration.buildTargetInfo().subscription
                // The same must-have/must-not-have rule applies to subscriptions matched by sku;
                // any single violation fails the target.
                entries.any { entry ->
                    val sub = subs.firstOrNull { sub -> sub.sku == entry.key }
                    return@any (sub != null && !entry.value) || (sub == null && entry.value)
                }
            } ?: false

            if (hasTargetFailed) {
                // The failure message is built inside a try, so an exception while logging cannot
                // escape; the check still returns its result.
                try {
                    logWhatsNew(
                        "[checkTargeting] [false] [subscription] WhatsNew targeted for subscriptions (${targeting.subscription?.map { m -> "${m.key.sku} -> ${m.value}" }?.joinToString(", ", "", "")}) but was incompatible with app (${configuration.buildTargetInfo().subscription.joinToString(", ", "", "")})",
                        item
                    )
                } catch (ex: Exception) {
                    AppLog.logError("[checkTargeting] [false] [subscription] Error while logging", ex)
                }
            }

            return !hasTargetFailed
        }

        if (!checkSubscriptionTarget()) return false

        // The app's language code must be in the target list; an empty list rejects every
        // language.
        if (targeting.language != null
            && (targeting.language?.contains(configuration.buildTargetInfo().language.code) == false)
        ) {
            logWhatsNew(
                "[checkTargeting] [false] [language] WhatsNew targeted for language (${
                    targeting.language?.joinToString(
                        ", ",
                        "",
                        ""
                    )
                }) but was incompatible with app (${configuration.buildTargetInfo().language})",
                item
            )
            return false
        }

        // The user's country, converted to its code, must be listed.
        if (targeting.country != null
            && (targeting.country?.contains(UserCountries.getCountryCode(configuration.buildTargetInfo().country)) == false)
        ) {
            logWhatsNew(
                "[checkTargeting] [false] [country] WhatsNew targeted for country (${
                    targeting.country?.joinToString(
                        ", ",
                        "",
                        ""
                    )
                }) but was incompatible with app (${UserCountries.getCountryCode(configuration.buildTargetInfo().country)})",
                item
            )
            return false
        }

        val subscriptions = configuration.buildTargetInfo().subscription
        // Each entry maps a subscription to a time range, truncated to whole days. With a 7-day
        // range, the target fails if the subscription auto-renews, has more than 7 days left, or
        // is missing (daysLeft is null). Five days left passes. With a range of 0, a missing
        // subscription passes.
        val whatsNewIsCompatibleWithExpire = targeting.subscriptionExpires?.all { target ->
            val daysRangeToExpire =
                Duration.parse(target.value).toLong(DurationUnit.DAYS).toInt()
            val activeSubscription =
                subscriptions.find { sub -> sub.sku == target.key }

            val isTargetIncompatible = (activeSubscription != null && activeSubscription.autoRenew)
                    || (activeSubscription?.daysLeft != null && daysRangeToExpire > 0 && activeSubscription.daysLeft!! > daysRangeToExpire)
                    || (activeSubscription?.daysLeft == null && daysRangeToExpire > 0)

            return@all !isTargetIncompatible
        } ?: true

        // One incompatible entry is enough to reject the item, and the log lists every targeted
        // and active subscription.
        if (!whatsNewIsCompatibleWithExpire) {
            logWhatsNew(
                "[checkTargeting] [false] [subscriptionExpires] WhatsNew targeted for subscriptionExpires (${targeting.subscriptionExpires?.map { m -> "${m.key.sku} -> ${m.value}" }?.joinToString(", ", "", "")}}) but was incompatible with app (${configuration.buildTargetInfo().subscription.map { s -> "${s.sku.sku} -> autoRenew: ${s.autoRenew}, daysLeft: ${s.daysLeft}" }.joinToString(", ", "", "")})",
                item
            )
            return false
        }

        // Reached only when every targeting rule above passed.
        logWhatsNew("[checkTargeting] [true] Targeting check passed", item)

        return true
    }
}
