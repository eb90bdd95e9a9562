/*
 * Models a route-shaped traffic report built around a list of GPS points. The start, end, length,
 * start geohash, first-leg bearing and a closed polygon are all derived from gpsPath on first read
 * and then cached in their backing fields. isLocationInside checks a device location and heading
 * against that path, with tolerances picked from the report type and road. Parcel writing and
 * reading must keep the same field order after the base class data, and additionalJson fills gmpId
 * and the tail path when assigned.
 */
package nl.talririx.fmcore.data.model.reports

import android.content.Context
import android.location.Location
import android.os.Parcel
import android.text.TextUtils
import app.config2.ReportState
import app.core.coroutines.getLocalizedContext
import app.location3.GeoUtils
import app.progress.ParcelUtils
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.PolyUtil
import geometry.PathPoint
import geometry.PathPolygon
import geometry.PathSegment
import java.util.regex.Pattern
import nl.talririx.fmcore.data.model.geohash.GeoHash
import org.json.JSONException
import org.json.JSONObject
import rge.tech.usuarios.R

abstract class BaseTrajectReport : BaseReport {

    /**
     * Filled either from a comma-separated string through setGeoHashes or from a parcel; entries
     * may be null when the parcel marks them absent.
     */
    var geoHashes: MutableList<GeoHash?> = ArrayList()
    var gmpId: String? = null
    /**
     * Lazily taken from the first path point; stays null while gpsPath is null or empty, so later
     * reads retry until a path exists.
     */
    var startLocation: Location? = null
        get() {
            if (field == null) {
                val path = gpsPath
                if (path != null) {
                    val firstGPSPoint = path.firstOrNull()
                    field = firstGPSPoint?.let { GeoUtils.toLocation(it) }
                }
            }
            return field
        }
    /**
     * Only set when additionalJson carries an encoded polyline under the tail key.
     */
    var tailGpsPath: List<LatLng>? = null
    /**
     * Cached after the first read, so gpsPath should be assigned before anything reads this, or
     * the stored total will not match a later path.
     */
    var totalLength: Float? = null
        get() {
            if (field == null) {
                var total = 0f
                if (gpsPath != null) {
                    var lastPoint: LatLng? = null
                    // Sums the straight distance between each pair of consecutive points; for
                    // points spaced 100 and 50 apart the total is 150, and a single point gives 0.
                    for (thisPoint in gpsPath!!) {
                        if (lastPoint != null) {
                            val result = FloatArray(3)
                            Location.distanceBetween(
                                lastPoint.latitude,
                                lastPoint.longitude,
                                thisPoint.latitude,
                                thisPoint.longitude,
                                result
                            )
                            // Index 0 of the result array holds the distance in meters; the other
                            // slots hold bearings and are ignored here.
                            total += (result[0])
                        }
                        lastPoint = thisPoint
                    }
                }
                field = total
            }
            return field
        }
    var locationUserFirstEntered: Location? = null
    /**
     * Five-character geohash of the start point, computed once startLocation is known.
     */
    override var geoHash: GeoHash? =  null
        get() {
            if (field == null && startLocation != null) {
                field = GeoHash.withCharacterPrecision(
                    startLocation!!.latitude,
                    startLocation!!.longitude,
                    5
                )
            }
            return field
        }
    /**
     * Like startLocation but from the last path point; a one-point path gives the same start and
     * end.
     */
    var endLocation: Location? = null
        get() {
            if (field == null && gpsPath != null) {
                val latLng = gpsPath!!.lastOrNull()
                field = latLng?.let { GeoUtils.toLocation(it) }
            }
            return field
        }
    /**
     * Needs at least two points; with fewer it stays null and is recomputed on each read.
     */
    open var bearingBetweenPoint1And2: Float? = null
        get() {
            val path = gpsPath
            if (field == null && path != null && path.size > 1) {
                val pointA = path[0]
                val pointB = path[1]
                field =
                    if (pointA == null || pointB == null) null else GeoUtils.bearingBetweenLocations(
                        GeoUtils.toLocation(pointA), GeoUtils.toLocation(pointB)
                    )
            }
            return field
        }
    /**
     * Reads always return startLocation; the backing field assigned by a setter is not used by
     * this getter.
     */
    override var location: Location? = null
        get() = startLocation
    var totalLengthOfRouteOnGpsPath: Float? = null
    var gpsPath: List<LatLng>? = null
    /**
     * Projects each path point to flat x/y values, tracks their bounding box, links consecutive
     * points into segments and finally closes the ring back to the first point.
     */
    var polygon: PathPolygon? = null
        get() {
            if (field == null) {
                var isFirst = true
                val CElements: MutableList<PathPoint> = mutableListOf()
                val segments: MutableList<PathSegment> = mutableListOf()

                var bounds: PathPolygon.Bounds? = null
                if (gpsPath != null) {
                    for (point in gpsPath!!) {
                        val latitude = point.latitude
                        val longitude = point.longitude
                        val pathPoint = PathPoint()
                        // Longitude is shifted by 180 before scaling, so x is non-negative for
                        // longitudes in the range -180 to 180.
                        val x = ((longitude + 180.0) * 111319.4453125).toFloat()
                        pathPoint.x = x //x-coordinate
                        //y-coordinate
                        val y = (2.00035E07 - Math.log(Math.tan(Math.toRadians(latitude) / 2.0 + 0.7853981633974483)) * 4.0075E07 / 6.283185307179586).toFloat()
                        // The log-tan expression above makes y fall as latitude rises.
                        pathPoint.y = y
                        // The first point seeds every bound; later points can only widen them.
                        if (isFirst) {
                            bounds = PathPolygon.Bounds()
                            bounds.maxX = x
                            bounds.minX = x
                            bounds.maxY = y
                            bounds.minY = y
                            isFirst = false
                        } else {
                            val currentField = bounds!!
                            if (x > currentField.maxX) {
                                currentField.maxX = x
                            } else if (x < currentField.minX) {
                                currentField.minX = x
                            }
                            if (y > currentField.maxY) {
                                currentField.maxY = y
                            } else if (y < currentField.minY) {
                                currentField.minY = y
                            }
                        }

                        CElements.add(pathPoint)
                        // A segment joins each new point to the one before it, so n points give
                        // n-1 segments here.
                        if (CElements.size > 1) {
                            val segmentStart = CElements[CElements.size - 2]
                            val segmentEnd = pathPoint
                            segments.add(PathSegment(segmentStart, segmentEnd))
                        }
                    }
                }

                // Also thrown when gpsPath is null or empty; since field stays null, every later
                // read throws again until the path has three points.
                if (CElements.size < 3) {
                    throw RuntimeException("Polygon must have at least 3 points")
                }
                // Closing segment from last to first; three points therefore yield three segments
                // in total.
                val segmentStart = CElements[CElements.size - 1]
                val segmentEnd = CElements[0]
                segments.add(PathSegment(segmentStart, segmentEnd))
                field = PathPolygon(segments, bounds!!)
            }
            return field
        }


    constructor() : super()

    /**
     * The first matching condition picks the distance tolerance: 200 for the average speed check
     * branch, 16 for an average speed check on A12, and 30 in every other case.
     */
    fun isLocationInside(location: Location, currentRoad: String): Boolean {
        val maxDistanceAllowed =
            if (this.isAvgSpeedCheck() && equals(ReportState.avgSpeedCheck)) {
                (200 * 1).toDouble()
            } else if (this.isAvgSpeedCheck() && currentRoad.equals("A12")) {
                (16 * 1).toDouble()
            } else if (isTrafficJam() && ReportState.checked) {
                (30 * 1).toDouble()
            } else {
                (30 * 1).toDouble()
            }
        return isLocationInside(location, maxDistanceAllowed)
    }

    /**
     * Returns false without a usable path; otherwise the match considers distance to the path and
     * how well the heading agrees with it.
     */
    open fun isLocationInside(location: Location, maxDistanceAllowed: Double): Boolean {
        return if (gpsPath != null && !gpsPath!!.isEmpty()) {
            GeoUtils.isHeadingMatch(
                GeoUtils.toGoogleLatLng(location),
                location.bearing,
                gpsPath!!,
                maxDistanceAllowed,
                getMaxBearing()
            )
        } else {
            false
        }
    }

    /**
     * Bearing tolerance handed to the heading match; the road N201 gets a wider window than other
     * roads.
     */
    private fun getMaxBearing(): Double {
        return if (road == "N201") {
            45.0
        } else {
            20.0
        }
    }

    /**
     * The field is stored before parsing, so a JSONException from getString leaves the new object
     * assigned and any earlier key already applied.
     */
    var additionalJson: JSONObject? = null
        @Throws(JSONException::class)
        set(additionalJson) {
            field = additionalJson
            if (additionalJson != null && additionalJson.has(
                    GMP_ID
                )
            ) {
                this.gmpId = additionalJson.getString(GMP_ID)
            }
            if (additionalJson != null && additionalJson.has(
                    GPS_TAIL
                )
            ) {
                // The tail value is an encoded polyline string decoded into points.
                this.tailGpsPath = PolyUtil.decode(additionalJson.getString(GPS_TAIL))
            }
        }

    /**
     * Reads exactly what writeToParcel writes after the base data: the geohash list, then the path
     * count and coordinates.
     */
    constructor(parcel: Parcel) : super(parcel) {
        run {
            val multiValued: MutableList<GeoHash?> = mutableListOf()
            // Each list and each entry is preceded by a presence byte, and an absent entry is kept
            // as a null element.
            if (parcel.readByte().toInt() == 1) {
                val listLen = parcel.readInt()
                for (i in 0 until listLen) {
                    val geoHashBase32 =
                        if (parcel.readByte().toInt() == 1) ParcelUtils.readString(parcel) else null
                    multiValued.add(if (geoHashBase32 != null) GeoHash.fromGeohashString(geoHashBase32) else null)
                }
            }
            this.geoHashes = multiValued
        }
        // A count of -1 (null path) or 0 (empty path) skips the array read and leaves gpsPath
        // null.
        val gpsPathLen = parcel.readInt()
        if (gpsPathLen > 0) {
            val gpsPath = DoubleArray(gpsPathLen * 2)
            parcel.readDoubleArray(gpsPath)
            this.gpsPath = GeoUtils.toLatLngListFromArray(gpsPath)
        }
    }

    /**
     * Splits on commas by hand, keeping empty inner entries but dropping trailing empty ones; an
     * empty input leaves an empty list.
     */
    fun setGeoHashes(s: String) {
        geoHashes = ArrayList()
        if (!TextUtils.isEmpty(s)) {
            val multiValued: List<String>
            val pattern = Pattern.compile("\\,")
            val matcher = pattern.matcher(s)
            // With no comma the whole string is a single entry.
            if (!matcher.find()) {
                multiValued = listOf(s)
            } else {
                val list: MutableList<String> = mutableListOf()
                var start = 0
                do {
                    list.add(s.subSequence(start, matcher.start()).toString())
                    start = matcher.end()
                } while (matcher.find())
                list.add(s.subSequence(start, s.length).toString())
                multiValued = list
            }
            // Drop trailing empty entries
            val filteredStrings: Collection<String> = run {
                // Walks back from the end to the last non-empty entry; for "u1hk, u1hm," the split
                // gives three entries, and only the first two are kept.
                if (multiValued.isNotEmpty()) {
                    val iterator: ListIterator<String> =
                        multiValued.listIterator(multiValued.size)
                    while (iterator.hasPrevious()) {
                        if (iterator.previous().isNotEmpty()) {
                            // nextIndex after previous() is the index of the found entry, so
                            // adding one keeps it.
                            return@run multiValued.take(iterator.nextIndex() + 1)
                        }
                    }
                }
                emptyList()
            }
            for (hash in filteredStrings) {
                // Trimming removes spaces and control characters, so " u1hm" parses as "u1hm"; an
                // entry of only spaces survives filtering and is trimmed afterwards.
                geoHashes.add(hash.trim { it <= ' ' }.let { GeoHash.fromGeohashString(it) })
            }
        }
    }

    /**
     * Field order here must stay in step with the parcel constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        super.writeToParcel(dest, flags)
        val geoHashes: List<GeoHash?>? = this.geoHashes
        // geoHashes is declared non-null, so the presence byte written here is always 1.
        dest.writeByte((if (geoHashes != null) 1 else 0).toByte())
        geoHashes?.let { geoHashes ->
            dest.writeInt(geoHashes.size)
            for (hash in geoHashes) {
                dest.writeByte((if (hash != null) 1 else 0).toByte())
                hash?.let {
                    ParcelUtils.writeString(
                        it.toBase32(),
                        dest
                    )
                }
            }
        }
        // Writes the point count, or -1 for a null path; the coordinates follow only when the path
        // has points, and the reader allocates two doubles per point.
        dest.writeInt(if (this.gpsPath != null) gpsPath!!.size else -1)
        (if (gpsPath == null || gpsPath!!.isEmpty()) null else gpsPath)?.let { gpsPath ->
            dest.writeDoubleArray(
                GeoUtils.toFlatArray(gpsPath)
            )
        }
    }

    override fun reportTitleRes(): Int {
        return R.string.common_trajectcontrole
    }
    /**
     * Resolves the same title string as reportTitleRes, through a context from
     * getLocalizedContext.
     */
    override fun reportTitleText(context: Context): String {
        val localizedContext: Context = getLocalizedContext(context)
        return localizedContext.getString(R.string.common_trajectcontrole)
    }


    // Holds progress data
    data class ProgressResult(
        var hasResult: Boolean  = false,
        var hasRouteResult: Boolean  = false,

        var currentProgress: Float = 0f,
        var remainingProgress: Float = 0f,
        var maxProgress: Float = 0f,

        var currentProgressForRoute: Float = 0f,
        var remainingProgressForRoute: Float =0f,
        var maxProgressForRoute: Float=0f,

        // in minutes
        var currentProgressMinutes: Float=0f,
        var remainingProgressMinutes: Float=0f,
        var maxProgressMinutes: Float=0f,

        var currentProgressMinutesForRoute: Float=0f,
        var remainingProgressMinutesForRoute: Float=0f,
        var maxProgressMinutesForRoute:Float= 0f,

        var distanceFromStart: Float = 0f,
        var distanceToEnd: Float = 0f,
        var progressInPercent: Float = 0f,
        var navigationStatus: Boolean? = null,
        var distanceFromStartUserHasDriven: Float = 0f,
        var distanceToEndUserHasToDrive: Float = 0f,
    )

    /**
     * Key names looked up in additionalJson by its setter.
     */
    companion object {
        private const val GMP_ID = "gmpId"
        private const val GPS_TAIL = "tailGpsPath"
    }

}
