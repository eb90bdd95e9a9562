/*
 * Builds compact JSON location reports and decides when a tracking session may start reporting,
 * keeping all session state in mutable fields of one singleton. isValidGpsFix first asks
 * isTrackingReady, which turns trackingActive on after a random 60 to 120 second delay from
 * startTime (or at once on a road with an 'A' prefix) and combines it with gpsReady. reset begins
 * a new session by issuing a fresh id and clearing that state. toJson reads RoadInfo,
 * MatrixSignManager and TelephonyManager on every call, so each report reflects their current
 * values.
 */
package app.progress

import android.content.Context
import android.location.Location
import android.telephony.TelephonyManager
import android.text.TextUtils
import app.analytics.getConfigurationManager
import app.cits5.MatrixSignManager
import app.config2.LocationCache
import app.config2.RoadInfo
import app.location3.GeoUtils
import nl.talririx.fmcore.models.enums.VMSSign
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object ConnectivityUtils {
    /** Whether the device has a network connection that reaches the internet. */
    fun isConnected(context: Context): Boolean {
        // A missing ConnectivityManager, no active network or no capabilities all count as not
        // connected.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Timestamps are written in UTC with milliseconds and no zone suffix, e.g. epoch 0 formats as
     * 1970-01-01T00:00:00.000.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US).apply {
        timeZone = TimeZone.getTimeZone("UTC")
    }

    var lastLocation: Location? = null
    var signalLevel = -1
    /**
     * Reference point for the tracking delay in isTrackingReady; reset moves it to the current
     * time.
     */
    var startTime: Long = System.currentTimeMillis()
    var trackingActive = false
    var gpsReady = false
    var speedAccumulator = 0f
    var id: String? = null
    /**
     * -1 means no delay has been drawn yet for this session.
     */
    var thresholdSeconds: Int = -1

    fun toJson(context: Context, location: Location, reportMatrixSigns: Boolean): JSONObject {
        val jsonObject = JSONObject()
        if (location.hasAccuracy()) {
            jsonObject.put("c", Math.round(location.accuracy))
        }
        if (location.hasBearing()) {
            jsonObject.put("h", Math.round(location.bearing))
        }
        if (location.hasSpeed()) {
            // Converts metres per second to km/h; Math.round on a Float gives an Int, so the
            // division truncates, e.g. 13.9 m/s gives round(50040.0) = 50040, then 50.
            jsonObject.put("s", (Math.round(location.speed * 60 * 60) / 1000))
        }
        // x holds longitude and y holds latitude.
        jsonObject.put("x", location.longitude)
        jsonObject.put("y", location.latitude)
        jsonObject.put("t", dateFormat.format(Date(location.time)))

        // The ms key is left out when the count is zero.
        val mapMatchedEvents = RoadInfo.getHmpCount()
        if (mapMatchedEvents != 0) {
            jsonObject.put("ms", mapMatchedEvents)
        }

        if (location.hasAltitude()) {
            jsonObject.put("a", Math.round(location.altitude))
        }

        if (reportMatrixSigns) {
            // Each sign becomes one character, or its speed for a speed limit, joined by commas,
            // e.g. a limit of 100 then a closed lane gives "100,X"; a null portal value yields an
            // empty string and no matrix key.
            val matrixSigns = (MatrixSignManager.getInstance(context) as MatrixSignManager).portalFlow.value?.getVMSSigns()?.map {
                when (it.value.type) {
                    VMSSign.LANE_CLOSED -> "X"
                    VMSSign.SPEED_LIMIT -> "${it.value.speed}"
                    VMSSign.DRIVE_TO_LEFT_LANE -> "↙"
                    VMSSign.DRIVE_TO_RIGHT_LANE -> "↘"
                    VMSSign.LANE_OPEN -> "⬇"
                    VMSSign.RESTRICTION_END -> "Ø"
                    VMSSign.DANGER -> "⚠"
                    else -> "_"
                }
            }?.toList()?.joinToString(",") ?: ""
            if (matrixSigns.isNotEmpty()) {
                jsonObject.put("matrix", matrixSigns)
            }
        }

        // The ss key is skipped when no signal strength reading is available.
        val signalStrength =
            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).signalStrength?.level
        if (signalStrength != null) {
            jsonObject.put("ss", signalStrength)
        }

        val road = RoadInfo.getCurrentRoad()
        if (!TextUtils.isEmpty(road)) {
            jsonObject.put("w", road)
        }

        return jsonObject
    }

    /**
     * Creates a UUID only when no id exists or forceNew is set; otherwise every call returns the
     * same id.
     */
    fun getSessionId(forceNew: Boolean): String? {
        if (TextUtils.isEmpty(id) || forceNew) {
            id = UUID.randomUUID().toString()
        }
        return id
    }

    fun isTrackingReady(): Boolean {
        getConfigurationManager()
        // On a road with an 'A' prefix readiness is granted immediately, bypassing both the delay
        // and gpsReady.
        if (RoadNames.hasRoadPrefix(RoadInfo.getCurrentRoad(), 'A')) {
            return true
        }
        if (!trackingActive) {
            // Pick a random threshold between 60 and 120 seconds once per session
            if (thresholdSeconds == -1) {
                // nextInt(61) yields 0 to 60, so the threshold falls in 60 to 120 seconds
                // inclusive.
                thresholdSeconds = Random().nextInt(61) + 60
            }
            // abs keeps elapsed time non-negative if the clock moved back; toSeconds truncates and
            // the check is strict, so with a threshold of 90 tracking turns on once 91 whole
            // seconds have passed.
            if (TimeUnit.MILLISECONDS.toSeconds(abs(System.currentTimeMillis() - startTime)) > thresholdSeconds) {
                trackingActive = true
            }
        }

        // Both the elapsed delay and gpsReady are required.
        var trackingReady = gpsReady && trackingActive

        // When tracking becomes ready with no last location yet, it is seeded from LocationCache.
        if(trackingReady && lastLocation == null){
            lastLocation = LocationCache.lastLocation
        }

        return trackingReady
    }

    fun isValidGpsFix(location: Location?, previousLocation: Location?): Boolean {
        if (!isTrackingReady()) {
            return false
        }
        getConfigurationManager()
        // Rejects null fixes, providers other than "gps", an exact 0.0 latitude or longitude, and
        // mock locations.
        if (location == null || "gps" != location.provider || location.latitude == 0.0 || location.longitude == 0.0 || GeoUtils.isMockLocation(
                location
            )
        ) {
            return false
        }
        // A fix carrying the same timestamp as the previous one is treated as a duplicate.
        return if (previousLocation != null && location.time == previousLocation.time) {
            false
        } else true
    }

    fun reset() {
        // getSessionId(true) already stores the new id in the field, so the next line writes the
        // same value again.
        val tempId = getSessionId(true)!!
        id = tempId
        startTime = System.currentTimeMillis()
        speedAccumulator = 0.0f
        gpsReady = false
        trackingActive = false
        lastLocation = null
        signalLevel =-1
        // Clearing the threshold makes the next session draw a fresh random delay.
        thresholdSeconds = -1
    }
}
