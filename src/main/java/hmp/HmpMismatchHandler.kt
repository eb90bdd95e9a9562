/*
 * Clears a shared HmpRecord reference when two records face clearly different directions. The
 * caller passes the latest record and a reference record. If either bearing pair differs by more
 * than 90 degrees, the mismatch is logged to the app log and to Crashlytics, and then hmpRef is
 * set to null. A pair is compared only when both of its values are non-null.
 */
package hmp

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.location3.GeoUtils

import kotlin.jvm.internal.Ref

import app.log2.AppLog

internal class HmpMismatchHandler(
        private val hmpRef: Ref.ObjectRef<HmpRecord?>
) : Function2<HmpRecord, HmpRecord, Unit> {
    override fun invoke(lastHmp: HmpRecord, hmpSafe: HmpRecord) {
        lastHmp.let { roadNew ->
            hmpSafe.let { road ->
                val bearing = roadNew.bearing2
                val hmpBearing = road.bearing2

                // Clear the reference when either bearing pair differs by more than 90 degrees
                if ((road.bearing1 != null && roadNew.bearing1 != null &&
                            GeoUtils.angleDifference(roadNew.bearing1.toFloat(), road.bearing1.toFloat()) > 90f) ||
                    (hmpBearing != null && bearing != null &&
                            GeoUtils.angleDifference(bearing.toFloat(), hmpBearing.toFloat()) > 90f)
                ) {
                    val msg = "HMP LOGS - locateHmpForLocation, hmp = $bearing && $hmpBearing"
                    AppLog.getDefaultLogger()?.info(msg)

                    // If Crashlytics throws an IllegalStateException, the error is only logged, so
                    // the reference below is still cleared.
                    try {
                        FirebaseCrashlytics.getInstance().log(msg)
                    } catch (e: IllegalStateException) {
                        AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
                    }

                    hmpRef.element = null
                }
            }
        }
    }
}
