/*
 * Receives the DFU library's callbacks in one shared object and logs each of them. Start,
 * progress, abort, completion and error callbacks become events posted to busDfuEvents. Every
 * event carries the values of update and updateReason as they are when the callback fires, so they
 * must be set before the process starts. latestEvent keeps the most recent event, and its setter
 * does the posting, so within this object an event reaches the bus only through that assignment.
 */
package nl.talririx.services.ble

import app.log2.AppLog
import nl.talririx.features.bledevices.models.data.BleDfuAbortedEvent
import nl.talririx.features.bledevices.models.data.BleDfuErrorEvent
import nl.talririx.features.bledevices.models.data.BleDfuEvent
import nl.talririx.features.bledevices.models.data.BleDfuFinishedEvent
import nl.talririx.features.bledevices.models.data.BleDfuStartedEvent
import nl.talririx.features.bledevices.models.data.BleDfuUpdateEvent
import nl.talririx.features.bledevices.models.data.update.BleDeviceUpdate
import nl.talririx.features.bledevices.models.enums.UpdateReason
import nl.talririx.models.eventbuses.busDfuEvents
import no.nordicsemi.android.dfu.DfuProgressListener

object BleDfuProgressListener : DfuProgressListener {

    // users can set this for additional information/context
    var updateReason: UpdateReason = UpdateReason.UNKNOWN

    // state
    var latestEvent: BleDfuEvent? = null
        set(value) {
            // Assigning null only clears the stored event and posts nothing.
            field = value
            value?.let { busDfuEvents.post(it) }
        }
    /**
     * Passed into every event as it stands, so events carry null when it was never set.
     */
    var update: BleDeviceUpdate? = null

    /**
     * Connection and preparation callbacks only log; they create no event and leave latestEvent
     * unchanged.
     */
    override fun onDeviceConnected(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onDeviceConnected $deviceAddress")
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onDeviceConnecting $deviceAddress")
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onDeviceDisconnected $deviceAddress")
    }

    override fun onDeviceDisconnecting(deviceAddress: String?) {
        AppLog.debug("BleDfuProgressListener: onDeviceDisconnecting $deviceAddress")
    }

    override fun onDfuAborted(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onDfuAborted $deviceAddress")
        latestEvent = BleDfuAbortedEvent(deviceAddress, update, updateReason)
    }

    override fun onDfuCompleted(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onDfuCompleted $deviceAddress")
        latestEvent = BleDfuFinishedEvent(deviceAddress, update, updateReason)
        // Cleared right after the finished event is posted, so latestEvent reads null once an
        // update completes, while an aborted or failed run keeps its event.
        latestEvent = null
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onDfuProcessStarted $deviceAddress")
        latestEvent = BleDfuStartedEvent(deviceAddress, update, updateReason)
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onDfuProcessStarting $deviceAddress")
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onEnablingDfuMode $deviceAddress")
    }

    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        AppLog.debug("BleDfuProgressListener: onError $deviceAddress")
        // error and errorType are passed through as the library's numeric codes, together with its
        // optional message.
        val event = BleDfuErrorEvent(deviceAddress, error, errorType, message, update, updateReason)
        latestEvent = event
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        AppLog.debug("BleDfuProgressListener: onFirmwareValidating $deviceAddress")
    }

    override fun onProgressChanged(deviceAddress: String, percent: Int, speed: Float, avgSpeed: Float, currentPart: Int, partsTotal: Int) {
        AppLog.debug("BleDfuProgressListener: onProgressChanged $deviceAddress")
        // Every progress callback posts a new event; currentPart and partsTotal show which part of
        // a multi-part image is being sent.
        latestEvent = BleDfuUpdateEvent(deviceAddress, percent, currentPart, partsTotal, update, updateReason)
    }
}
