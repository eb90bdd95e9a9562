/*
 * Records the start of a trip and predicts where it will end. A departure row goes into trips_db,
 * its rowid is stored in tripDao.sequence, and the start point is stored in tripDao.lastLocation.
 * If the start point lies inside a POI, that POI's past trips are loaded from trips_by_cluster and
 * built into routines, first for the same weekday and then for weekdays or weekends as a group. A
 * routine that covers the current time of day and is probable enough sets currentPoi, which is
 * then logged, posted on the bus and followed by detectPois(). Each database access is made while
 * holding its own DAO's lock.
 */
package app.talnelio

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.location.Location
import app.location3.GeoUtils
import app.log2.AppLog
import app.logging.LogTags
import app.main.ui.logDebug
import app.settings5.PreferenceKeys
import nl.talririx.models.data.talnelio.TripByPOI
import nl.talririx.models.eventbuses.MelsaVikBus
import org.joda.time.DateTime
import talnelio.TalneLioService
import kotlin.math.pow
import kotlin.math.sqrt

internal suspend fun TalneLioService.initializeTrip(startLocation: Location) {
    //Inserting the first entry in trip table
    val values = ContentValues()
    val departedAt = DateTime().toString()
    values.put("departureLat", startLocation.latitude)
    values.put("departureLong", startLocation.longitude)
    values.put("departedAt", departedAt)
    // A fresh Location holding only latitude and longitude is stored, so later changes to
    // startLocation do not reach tripDao.lastLocation.
    val tripStartLocation = Location("")
    tripStartLocation.latitude = startLocation.latitude
    tripStartLocation.longitude = startLocation.longitude
    this.tripDao.lastLocation = tripStartLocation
    synchronized(this.tripDao.lock) {
        val writableDatabase: SQLiteDatabase? = this.tripDao.dbHelper.writableDatabase
        if (writableDatabase != null) {
            try {
                writableDatabase.insert("trips_db", null, values)
                // The newest ROWID is read back and used as this trip's id. If the insert or query
                // throws, the exception is logged and sequence keeps its previous value.
                val cursor = writableDatabase.rawQuery(
                    "SELECT ROWID from trips_db order by ROWID DESC limit 1",
                    null
                )
                if (cursor.moveToFirst()) {
                    // Remember the id of the trip that was just inserted
                    this.tripDao.sequence = cursor.getInt(0)
                    this.tripDao.logDebug("Inserted Trip(id=${this.tripDao.sequence}) with values: $values")
                }
                cursor.close()
            } catch (e: SQLiteException) {
                AppLog.error("Exception while inserting trips: $e")
            } finally {
                // The database is closed after every attempt, whether it succeeded or failed.
                writableDatabase.close()
            }
        }
    }
    val listPOI = this.pois
    val listPOISize = listPOI?.size
    AppLog.debugTagged("POI","all POIs: [size: $listPOISize] ${this.pois}")
    //checking if the insert location belongs to a defined POI (the last matching one wins)
    var currentPoiId = 0
    // Distance is measured directly in degrees and compared with radius in the same units. For
    // example, offsets of 0.003 and 0.004 give 0.005, which matches when radius is at least 0.005.
    // Every POI is checked, so the last match in list order wins, and 0 means no POI matched.
    this.pois?.forEach { call ->
        val a = startLocation.latitude.minus(call.location.latitude)
        val b = startLocation.longitude.minus(call.location.longitude)
        val inside = sqrt(a.pow(2) + b.pow(2))
        if (inside <= call.radius) {
            currentPoiId = call.id
        }
    }
    val runDateTime = DateTime()
    AppLog.debugTagged("POI","Current POI id: $currentPoiId")
    if (currentPoiId != 0) {
        val previousTrips = ArrayList<TripByPOI>()
        synchronized(this.tripsByClusterDao.lock) {
            val writableDatabase: SQLiteDatabase? = this.tripsByClusterDao.dbHelper.writableDatabase
            if (writableDatabase != null) {
                try {
                    // Columns 1 to 4 are mapped to TripByPOI by position. A query error leaves
                    // previousTrips empty or partly filled, which may skip prediction.
                    val cursor = writableDatabase.rawQuery(
                        "SELECT * from trips_by_cluster WHERE departureClusterId = $currentPoiId",
                        null
                    )
                    try {
                        while (cursor.moveToNext()) {
                            previousTrips.add(
                                TripByPOI(
                                    cursor.getInt(1),
                                    cursor.getInt(2),
                                    DateTime(cursor.getString(3)),
                                    DateTime(cursor.getString(4))
                                )
                            )
                        }
                    } finally {
                        cursor.close()
                    }
                } catch (e: SQLiteException) {
                    AppLog.error("Exception while getting trips: $e")
                } finally {
                    writableDatabase.close()
                }
            }
        }
        // Only predict when there are at least 2 trips for this POI
        if (previousTrips.size > 1) {
            val currentDateTime = DateTime()
            // Step 1: Try Routine (same day) based prediction
            val groupedDayTrips =
                previousTrips.filter { it.departureDateTime.dayOfWeek == currentDateTime.dayOfWeek }
            // Routines are kept only if their min-to-max time window contains the current
            // millisecond of the day. The element that RoutineComparator sorts last is the one
            // used, and its probability must be strictly above 0.8.
            val routines = TalneLioService.buildRoutines(groupedDayTrips).filter { call ->
                call.minTime.millisOfDay <= runDateTime.millisOfDay && runDateTime.millisOfDay <= call.maxTime.millisOfDay
            }.sortedWith(RoutineComparator())
            if (routines.isNotEmpty() && routines.last().probability > 0.8) {
                // If probable POI found based on Routine, predict the destination
                this.currentPoi =
                    this.pois?.firstOrNull { it.id == routines.last().destinationPOIId }
            } else {
                // Step 2: Try Routine based on weekdays/weekends combined
                val currentDateTime = DateTime()
                // Joda numbers days 1 for Monday through 7 for Sunday, so 1 to 5 are weekdays and
                // 6 to 7 are the weekend. For example, a Saturday start (6) uses the weekend
                // routines.
                val groupedTripsWeekdays =
                    previousTrips.filter { 1 <= it.departureDateTime.dayOfWeek && it.departureDateTime.dayOfWeek < 6 }
                val groupedTripsWeekend =
                    previousTrips.filter { 6 <= it.departureDateTime.dayOfWeek && it.departureDateTime.dayOfWeek < 8 }
                val dayTrips =
                    (if ((1 <= currentDateTime.dayOfWeek) && (currentDateTime.dayOfWeek < 6)) {
                        // Day of week is a weekday
                        TalneLioService.buildRoutines(groupedTripsWeekdays)
                    } else {
                        TalneLioService.buildRoutines(groupedTripsWeekend)
                    }).filter { call ->
                        call.minTime.millisOfDay <= runDateTime.millisOfDay && runDateTime.millisOfDay <= call.maxTime.millisOfDay
                    }
                val daily = dayTrips.sortedWith(WeekRoutineComparator())
                // This fallback uses a lower threshold of 0.6. If no routine fits, or the last one
                // is not probable enough, currentPoi is left unchanged.
                if (daily.isEmpty()) {
                    // No routines for the current time
                } else if (daily.last().probability > 0.6) {
                    // if probable POI found based on Routine, predict destination
                    this.currentPoi =
                        this.pois?.find { it.id == daily.last().destinationPOIId }
                }
            }
        }//current else: not enough trips
    }

    if (PreferenceKeys.isLoggingEnabled(context)) {
        val msg =
            "predictProbableDestination($startLocation) SuggestedPOI: ${this.currentPoi}"
        LogTags.defaultLog.info(msg)
        AppLog.debug(
            "[TalneLio] " +
                    "Predicted POI from location ${GeoUtils.formatLocation(startLocation)}: ${this.currentPoi}"
        )
    }
    // Whatever currentPoi holds is posted. This can be null, or a value set before this call when
    // no prediction was made.
    MelsaVikBus.getBusTalneLio()
        .post(this.currentPoi)
    detectPois()
}
