/*
 * Records which LBA geometries the device enters and leaves, and turns the collected visits into
 * at most one notification. Enter and exit callbacks open and close PassedLBA entries in a shared
 * set, matched by LBA id and geometry id. getLBANotification then takes every entry, empties the
 * set and asks LBADataService to pick an LBA. All set access holds this object's monitor, so the
 * callbacks and the notification path may run on different threads.
 */
package nl.talririx.lba.manager

import android.app.Notification
import android.content.Context
import app.progress.DateFormatter
import dagger.hilt.android.EntryPointAccessors
import app.log2.AppLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import nl.talririx.lba.config.LBAConfig
import nl.talririx.lba.di.LBAEntryPoints
import nl.talririx.lba.model.LBA
import nl.talririx.lba.model.LBAGeometry
import nl.talririx.lba.model.LBANotificationType
import nl.talririx.lba.model.LBAPoint
import nl.talririx.lba.model.LBAPolygon
import nl.talririx.lba.model.PassedLBA
import nl.talririx.lba.service.LBADataService
import java.util.Date

object PassedLBAManager {

    /**
     * An entry whose exitedAt is null is a visit that is still open.
     */
    private val passedLBAsOnExit = HashSet<PassedLBA>()

    private fun getTypeString(geometry: LBAGeometry): String {
        return when (geometry) {
            is LBAPolygon -> "polygon"
            is LBAPoint -> "point"
            else -> "unknown"
        }
    }

    @Synchronized
    private fun getPassedLBAs(): List<PassedLBA> {
        // Visits that are still open are closed at snapshot time, so each returned entry has both
        // times set.
        passedLBAsOnExit.filter { it.exitedAt == null }.forEach {
            it.exitedAt = DateFormatter.formatter.value.format(Date())
        }
        // A copy is returned, so clearing the set afterwards leaves the caller's list intact.
        return ArrayList(passedLBAsOnExit)
    }

    @Synchronized
    fun clearPassedLBAs() {
        passedLBAsOnExit.clear()
    }

    @Synchronized
    fun onLBAGeometryEntered(lbaGeometry: LBAGeometry) {
        // A repeat enter for the same LBA and geometry while its visit is open is ignored; after
        // an exit, a new enter adds a fresh entry.
        if (!passedLBAsOnExit.none {
                it.lbaId == lbaGeometry.lba.id && it.geometryId == lbaGeometry.id && it.exitedAt == null
            }) {
            return
        }

        passedLBAsOnExit.add(
            PassedLBA(
                lba = lbaGeometry.lba,
                lbaId = lbaGeometry.lba.id,
                geometryId = lbaGeometry.id,
                enteredAt = DateFormatter.formatter.value.format(Date())
            )
        )

        val message =
            "[LBA] Passed LBA for notification. [lbaId: ${lbaGeometry.lba.id}, coordinateId: ${lbaGeometry.id}, type: ${getTypeString(
                lbaGeometry
            )}]"

        AppLog.getLogger()?.info(message)
        // If getInstance throws IllegalStateException, the failure is logged and the entry added
        // above is kept.
        try {
            FirebaseCrashlytics.getInstance().log(message)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    @Synchronized
    fun onLBAGeometryExited(lbaGeometry: LBAGeometry) {
        val trackedLba =
            passedLBAsOnExit.firstOrNull { it.lbaId == lbaGeometry.lba.id && it.geometryId == lbaGeometry.id && it.exitedAt == null }
        // If this geometry has no open visit, the exit is ignored and nothing is logged.
        trackedLba?.let {
            it.exitedAt = DateFormatter.formatter.value.format(Date())
            val message =
                "[LBA] Outside of passed LBA range. [lbaId: ${lbaGeometry.lba.id}, coordinateId: ${lbaGeometry.id}, type: ${getTypeString(
                    lbaGeometry
                )}]"
            AppLog.getLogger()?.info(message)
            try {
                FirebaseCrashlytics.getInstance().log(message)
            } catch (e: IllegalStateException) {
                AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
            }
        }
    }

    suspend fun getLBANotification(context: Context): Notification? {
        val lbaConfig = EntryPointAccessors.fromApplication(context, LBAEntryPoints::class.java).lbaConfig()
        // Snapshot and clear share one lock, so no enter or exit callback can slip in between and
        // be lost.
        val passedLBAs = synchronized(this) {
            getPassedLBAs().also { clearPassedLBAs() }
        }

        if (passedLBAs.isEmpty()) {
            return null
        }

        // Only an END_OF_TRIP LBA yields a notification; any other type returns null, as an empty
        // set does.
        val lba = LBADataService.getInstance(context).getLBAForNotification(passedLBAs)?.takeIf {
            it.notificationType == LBANotificationType.END_OF_TRIP
        }
        if (lba != null) {
            return lbaConfig.getNotificationForLBA(context, lba)
        }

        return null
    }
}
