/*
 * Keeps statistics for the current trip in an in-memory TripData and keeps lifetime totals in
 * PrefKeys preferences. Event methods for distance, time, parking, places, ratings, auto-starts
 * and avoided fines change TripData while holding the object's lock, then call saveTripData.
 * saveTripData stores TripData as JSON at most once per minute unless forced. Lifetime totals are
 * read, added to and written back, and some are also posted to StatisticsBus.
 * trackSpeedLimitReport records the limits of reports passed while speeding, and onFineAvoided
 * later uses those entries. resetTripData starts a new trip, and syncStatistics overwrites the
 * lifetime values with backend data.
 */
package tripstats

import android.content.Context
import android.os.SystemClock
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.preference.PreferenceManager
import app.analytics.getConfigurationManager
import app.config2.CountryFilter
import app.config2.LocationCache
import app.config2.RoadInfo
import app.core.coroutines.launchInScope
import app.lambdas.TripRatingLambda
import app.log2.AppLog
import app.preferences.ext.AppDataStore
import app.preferences.ext.Preference
import app.preferences.ext.addValue
import app.progress.PrefKeys
import app.report.ViewType
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.time.LocalDateTime
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.reports.BaseReport
import nl.talririx.fmcore.data.model.reports.SpeedCam
import nl.talririx.fmcore.data.model.reports.SpeedTrap
import nl.talririx.fmcore.models.data.statistics.StatisticsData
import nl.talririx.fmcore.models.data.tripdata.TripData
import nl.talririx.fmcore.models.data.tripdata.TripWarningData
import nl.talririx.fmcore.models.enums.UserPin
import nl.talririx.fmcore.models.eventbuses.StatisticsBus
import nl.talririx.services.autostart.AutoStartDetectionService

internal object TripStatisticsManager {

    /** Callers holding the manager as an instance use this name. */
    @JvmStatic
    val instance: TripStatisticsManager get() = this

    var lastDrivenUpdateTime = 0L
    /**
     * Meters driven in this trip. tripData.kmDriven is derived from it, and resetTripData zeroes
     * it.
     */
    private var distanceMeters = 0F
    private var ufoDistanceMeters = 0F
    private var timeDrivenMillis = 0L
    /**
     * Lets onMetersDriven add the 5 km trip-list entry only once until resetTripData clears it.
     */
    private var firstMilestoneReached = false
    var tripData = TripData()
    /**
     * elapsedRealtime of the last save check that got past the throttle. Because it starts at -1,
     * the first unforced save only goes through once the device has been up for at least about 60
     * s.
     */
    private var lastSaveTime = -1L

    /**
     * Maps each report passed while speeding to the limit in km/h seen at that time. onFineAvoided
     * removes an entry when it handles it, and resetTripData clears the whole map.
     */
    private val reportSpeedLimits = HashMap<BaseReport, Int>()

    fun isLoggedIn(): Boolean {
        return getConfigurationManager().isUserLoggedIn
    }

    /**
     * Records a report only for a logged-in user, and only for speed traps or speed cams that are
     * not red-light cams. A missing current speed counts as 0 km/h.
     */
    fun trackSpeedLimitReport(context: Context, report: BaseReport) {
        if (isLoggedIn()) {
            if (report is SpeedTrap || (report is SpeedCam && !report.speedCamType.isRedLight)) {
                val speed = LocationCache.getSpeedKmh() ?: 0F
                // Speed cams carry their own maxSpeed, while traps use the current road limit from
                // RoadInfo.
                val hmp = if (report is SpeedCam) {
                    report.maxSpeed
                } else {
                    RoadInfo.hmpCount
                }

                // A limit of 0 or less means no known limit, so nothing is recorded.
                if (hmp > 0) {
                    // Only track when driving more than 3 km/h over the limit
                    if (speed - 3 > hmp) {
                        reportSpeedLimits[report] = hmp
                    }
                }
            }
        }
    }

    /**
     * Overwrites the local lifetime statistics with backend values and converts units. For
     * example, 12.5 km is stored as 12500 m, a 4200 ms sprint as 4.2 s, and 90 s of driving as
     * 90000 ms. The current trip's TripData is not touched.
     */
    fun syncStatistics(context: Context, data: StatisticsData) {
        PrefKeys.userKilometersDriven.putFloat2(context, data.distanceDrivenInKm.toFloat() * 1000)
        PrefKeys.userUfoKmDriven.putFloat2(context, data.ufoKmDriven.toFloat() * 1000)
        PrefKeys.userTimesSpotted.putInt2(data.numberOfRatings, context)
        PrefKeys.userTimesInTraffic.putInt2(data.timesInTraffic, context)
        // When the backend sends no list, the stored set is kept. Otherwise its entries are copied
        // into a new HashSet.
        data.countriesVisited?.also {
            PrefKeys.userVisitedCountries.putStringSet2(context, HashSet<String>().apply {
                it.forEach { country -> add(country) }
            })
        }
        data.provincesVisited?.also {
            PrefKeys.userVisitedProvinces.putStringSet2(context, HashSet<String>().apply {
                it.forEach { province -> add(province) }
            })
        }
        PrefKeys.userWasPro.putBoolean2(context, data.ambassador)
        PrefKeys.userUsedAppConsecutivelyTop.putInt2(data.topConsecutiveDays, context)

        PrefKeys.userFinishedNavigation.putInt2(data.navigationsFinished, context)
        PrefKeys.userAvoidedSpeeding.putInt2(data.finesAvoided, context)
        PrefKeys.fmProHighestSpeed.putInt2(data.topSpeedInKmH, context)
        PrefKeys.fmProZerotohundred.putFloat2(context, data.topSprintInMilliseconds / 1000F)
        PrefKeys.journeyMillisecondsTraveled.putLong2(context, TimeUnit.SECONDS.toMillis(data.timeDrivenInSeconds))
        PrefKeys.userParkedOnce.putBoolean2(context, data.userParkedOnce)
        "[TripStatistics] Synced with backend: $data".also {
            AppLog.getDefaultLogger()?.info(it)
            // An IllegalStateException from Crashlytics is only logged, so the sync still returns
            // normally after the preferences have been written.
            try {
                FirebaseCrashlytics.getInstance().log(it)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
    }

    /**
     * The update block runs on tripData while the lock is held. The save that follows is
     * throttled, so the change may stay only in memory for up to a minute.
     */
    fun updateTripData(context: Context, update: TripData.() -> Unit) = synchronized(this) {
        tripData.update()
        saveTripData(context, force = false)
    }

    /**
     * The WarningsForwarder is used as the update block. It only reads tripData and passes the
     * warning objects to callback, which therefore runs while the lock is held.
     */
    fun updateTripWarnings(
        context: Context,
        fmOneEnabled: Boolean,
        fmTwoEnabled: Boolean,
        fmDotEnabled: Boolean,
        callback: (TripWarningData) -> Unit
    ) = updateTripData(context, WarningsForwarder(callback, fmOneEnabled, fmTwoEnabled, fmDotEnabled))

    /**
     * The country code is added to the trip set on every call, but it is added to the lifetime set
     * in preferences only when it is new. The lifetime set is read before the lock is taken.
     */
    fun addCountryVisited(countryId: Int, context: Context) {
        // Country id 37 is never recorded
        if (!isLoggedIn() || countryId == 37) {
            return
        }
        val shortCode = UserCountries.getCountryCode(countryId).uppercase(Locale.US)
        val countries = PrefKeys.userVisitedCountries.getStringSet(context).toMutableSet()
        synchronized(this) {
            tripData.countriesVisited.add(shortCode)
            saveTripData(context, false)
        }
        if (!countries.contains(shortCode)) {
            countries.add(shortCode)
            PrefKeys.userVisitedCountries.putStringSet2(context, countries)
        }
    }

    /**
     * Counts an auto-start in the per-trip fmTwo or fmOne counter, and the service is used as the
     * Context for saving.
     */
    fun onAutoStarted(serviceContext: AutoStartDetectionService, fmTwo: Boolean) {
        synchronized(this) {
            if (fmTwo) {
                tripData.fmTwoAutoStarted++
            } else {
                tripData.fmOneAutoStarted++
            }
            saveTripData(serviceContext, false)
        }
    }

    /**
     * Per-trip kilometers come from rounding the running meter total: 1499 m gives 1 km and 1500 m
     * gives 2. The running total itself is changed outside the lock. The lifetime meters in
     * preferences are increased by the same amount, and the total rounded to km is posted to
     * StatisticsBus.
     */
    fun onMetersDriven(context: Context, meters: Float) {
        distanceMeters += meters
        synchronized(this) {
            tripData.kmDriven = (distanceMeters / 1000F).roundToInt()
            saveTripData(context, false)
        }

        val totalDrivenMeters = PrefKeys.userKilometersDriven.getFloat(context, null) + meters
        PrefKeys.userKilometersDriven.putFloat2(context, totalDrivenMeters)
        StatisticsBus.getBusTotalDistanceInKm().post((totalDrivenMeters / 1000F).roundToInt())

        // With no stored pin, the white default pin name is used. A stored name that is not a
        // UserPin constant makes valueOf throw.
        if (UserPin.valueOf(PrefKeys.currentUserPin.getString(context) ?: "DEFAULT_USER_PIN_WHITE") == UserPin.UFO) {
            ufoDistanceMeters += meters
            synchronized(this) {
                tripData.ufoKmDriven = (ufoDistanceMeters / 1000F).roundToInt()
                saveTripData(context, false)
            }
            val totalUfoDrivenMeters = PrefKeys.userUfoKmDriven.getFloat(context, null) + meters
            PrefKeys.userUfoKmDriven.putFloat2(context, totalUfoDrivenMeters)
        }
        // Record the trip once 5 km have been driven
        if (!firstMilestoneReached && distanceMeters - 5000 >= 0F) {
            launchInScope(Dispatchers.IO) {
                Preference(
                    AppDataStore.getDataStore2(context),
                    stringSetPreferencesKey("pref_trips_list"),
                    emptySet(),
                ).addValue(LocalDateTime.now().toString())
            }
            // The flag is set right after launching and cleared by resetTripData, so the entry is
            // written at most once per trip.
            firstMilestoneReached = true
        }
    }

    /**
     * Trip seconds are truncated from the running milliseconds, so a total of 90500 ms gives 90 s.
     * The lifetime milliseconds are increased and then posted to StatisticsBus.
     */
    fun onTimeDriven(context: Context, millis: Long) {
        timeDrivenMillis += millis
        synchronized(this) {
            tripData.timeDrivenInSeconds = TimeUnit.MILLISECONDS.toSeconds(timeDrivenMillis)
            saveTripData(context, false)
        }
        val totalTimeDrivenMillis = PrefKeys.journeyMillisecondsTraveled.getLong(context) + millis
        PrefKeys.journeyMillisecondsTraveled.putLong2(context, totalTimeDrivenMillis)
        StatisticsBus.getBusTotalTimeDrivenInMilliseconds().post(totalTimeDrivenMillis)
    }

    fun onParkingStarted(context: Context) {
        synchronized(this) {
            tripData.parkingStarted++
            saveTripData(context, false)
        }
    }

    /**
     * The interval is truncated to whole seconds and added. If stopDate is before startDate, the
     * difference is negative and lowers the total.
     */
    fun addParkingTime(context: Context, startDate: Date, stopDate: Date) {
        synchronized(this) {
            tripData.parkingTimeInSeconds += TimeUnit.MILLISECONDS.toSeconds(stopDate.time - startDate.time)
            saveTripData(context, false)
        }
    }

    /**
     * A null province or a logged-out user returns early. Otherwise the province is added to the
     * trip set, and it is added to the lifetime set only when it is new.
     */
    fun addProvinceVisited(context: Context, province: String?) {
        if (!isLoggedIn() || province == null) {
            return
        }
        val provinces = PrefKeys.userVisitedProvinces.getStringSet(context).toMutableSet()
        synchronized(this) {
            tripData.provincesVisited.add(province)
            saveTripData(context, false)
        }
        if (!provinces.contains(province)) {
            provinces.add(province)
            PrefKeys.userVisitedProvinces.putStringSet2(context, provinces)
        }
    }

    /**
     * The rating always updates TripData. The lifetime spotted count is not increased for DETAILS
     * views. A timestamp is also appended to the ratings list on the IO dispatcher.
     */
    fun onReportRated(context: Context, report: BaseReport, viewType: ViewType) {
        updateTripData(context) { TripRatingLambda(1, viewType, report).invoke(this) }
        if (viewType != ViewType.DETAILS) {
            PrefKeys.userTimesSpotted.putInt2(PrefKeys.userTimesSpotted.getInt(context) + 1, context)
        }
        launchInScope(Dispatchers.IO) {
            Preference(
                AppDataStore.getDataStore2(context),
                stringSetPreferencesKey("pref_ratings_list"),
                emptySet(),
            ).addValue(LocalDateTime.now().toString())
        }
    }

    /**
     * This only acts on a report that trackSpeedLimitReport recorded. If the current speed is now
     * at or below the recorded limit, both the lifetime and the trip counters increase. For
     * example, a limit of 80 with a speed of 78 counts. The entry is removed either way, so each
     * recorded report counts at most once.
     */
    fun onFineAvoided(context: Context, report: BaseReport) {
        if (!isLoggedIn()) {
            return
        }

        reportSpeedLimits[report]?.also { limit ->
            if ((LocationCache.getSpeedKmh() ?: 0F) <= limit) {
                // User is not speeding anymore
                val timesAvoided = PrefKeys.userAvoidedSpeeding.getInt(context) + 1
                PrefKeys.userAvoidedSpeeding.putInt2(timesAvoided, context)
                synchronized(this) {
                    tripData.finesAvoided++
                    saveTripData(context, false)
                }
            }
            reportSpeedLimits.remove(report)
        }
    }

    /**
     * Writes an empty TripData as JSON right away, without the save throttle, and only if the
     * stored JSON differs. lastSaveTime is left as it is.
     */
    fun resetTripData(context: Context) {
        TripData().also {
            if (PreferenceManager.getDefaultSharedPreferences(context).getString(
                    PrefKeys.sessionTripData.key,
                    Gson().toJson(PrefKeys.sessionTripData.defaultValue),
                ) != Gson().toJson(it)
            ) {
                PrefKeys.sessionTripData.putString2(context, Gson().toJson(it))
            }
        }
        lastDrivenUpdateTime = 0L
        distanceMeters = 0F
        ufoDistanceMeters = 0F
        timeDrivenMillis = 0L
        firstMilestoneReached = false
        reportSpeedLimits.clear()
        // The new TripData must be in place before the calls below, so that the current country
        // and province are added to the new trip. Their saves are unforced and may be skipped by
        // the throttle.
        tripData = TripData()
        addCountryVisited(CountryFilter.country, context)
        addProvinceVisited(context, CountryFilter.province)
    }

    /**
     * Unless force is set, this returns when less than 60000 ms have passed since the last save.
     * For example, after a save at 10000 ms, a call at 50000 ms is skipped and a call at 70000 ms
     * goes ahead. The JSON is written only when it differs from the stored string, which falls
     * back to the JSON of the default value.
     */
    fun saveTripData(context: Context, force: Boolean) {
        synchronized(this) {
            val now = SystemClock.elapsedRealtime()
            if (now - lastSaveTime < 60000L && !force) {
                return
            }
            PrefKeys.sessionTripData.also {
                if (PreferenceManager.getDefaultSharedPreferences(context).getString(
                        PrefKeys.sessionTripData.key,
                        Gson().toJson(it.defaultValue),
                    ) != Gson().toJson(tripData)
                ) {
                    PrefKeys.sessionTripData.putString2(context, Gson().toJson(tripData))
                }
            }
            // This is updated even when nothing was written, so an unchanged TripData still starts
            // a new 60 s window.
            lastSaveTime = SystemClock.elapsedRealtime()
        }
    }
}
