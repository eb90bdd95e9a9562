/*
 * Sends confirmations for CITS events and active VMS signs to the CITS service and skips repeats
 * of the same event id for five minutes. Both confirmVmsSigns and confirmEvent reduce their input
 * to a version and an event id and pass it to sendEventConfirmation. That method reads and updates
 * the shared lastSentTimes map before calling the weakly held service.
 */
package app.cits

import android.os.SystemClock
import app.analytics.getPreferences
import app.log2.AppLog
import app.logging.LogTags
import com.google.firebase.crashlytics.FirebaseCrashlytics
import landeto.cits.sdk.core.model.response.generalObjects.BaseEvent
import landeto.cits.sdk.core.model.response.parking.tripadvice.ParkingsTripAdviceResponse
import landeto.cits.sdk.core.service.CITSService
import landeto.cits.sdk.core.utils.DateHelper
import java.lang.ref.WeakReference
import nl.talririx.fmcore.models.data.cits.QualaLin
import nl.talririx.fmcore.models.data.cits.VMSPortal
import nl.talririx.fmcore.models.enums.VMSSign

/**
 * Confirms received CITS events and VMS signs to the CITS service.
 */
object CitsManager {
    //Callbacks that receive a list of parkings.
    val parkingCallbacks = hashMapOf<String, (List<QualaLin>) -> Unit>()
    //Callbacks that receive a trip parking advice.
    val tripAdviceCallbacks = hashMapOf<String, (ParkingsTripAdviceResponse) -> Unit>()

    var lastEvent: BaseEvent? = null
    /**
     * Held weakly, so once the service is cleared or collected, the null-aware call in
     * sendEventConfirmation sends nothing.
     */
    var serviceRef: WeakReference<CITSService?> = WeakReference(null)

    /**
     * Maps each event id to the elapsedRealtime, in milliseconds, of its last send or skipped
     * repeat; version is not part of the key.
     */
    val lastSentTimes: HashMap<String, Long> = HashMap()

    fun confirmVmsSigns(vmsPortal: VMSPortal) {
        // Signs of type NOT_ACTIVE and signs with no id are skipped; each remaining sign is
        // confirmed separately.
        vmsPortal.getVMSSigns()
            .filter { it.value.type != VMSSign.NOT_ACTIVE }
            .forEach {
                it.value.id?.let { id ->
                    sendEventConfirmation(version = it.value.version, eventId = id)
                }
            }
    }

    fun sendEventConfirmation(version: Int, eventId: String) {
        val existingTime = lastSentTimes[eventId]
        // The window is 300000 ms on the monotonic clock, and it slides: if an event is confirmed
        // at 0 min and seen again at 4 and 8 min, it is not resent, because each repeat resets its
        // time.
        if (existingTime != null && SystemClock.elapsedRealtime() - existingTime <= 5 * 60 * 1000) {
            // Confirmed recently; only refresh the timestamp
            lastSentTimes[eventId] = SystemClock.elapsedRealtime()
            return
        }

        serviceRef.get()?.requestManager?.sendEventConfirmation(
            eventId,
            DateHelper.getTimestampUTC(),
            version
        )

        lastSentTimes[eventId] = SystemClock.elapsedRealtime()

        val logString = "[CitsManager] Sending confirmation for event [id $eventId] [version $version]"
        getPreferences().run { LogTags.citsLog?.info(logString) }

        try {
            FirebaseCrashlytics.getInstance().log(logString)
        } catch (e: IllegalStateException) {
            AppLog.logErrorThrowable("Exception logging to firebase crashlytics", e)
        }
    }

    fun confirmEvent(event: BaseEvent) {
        sendEventConfirmation(
            version = event.info.version,
            eventId = event.info.eventID
        )
    }
}
