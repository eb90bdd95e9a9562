/*
 * Samples motion sensors once a second and sends the latest readings over the WebSocket, tagged
 * with the session id and a base timestamp taken from the first sample seen. Changing
 * sensorSamplingEnabled restarts the task, and each tick also starts or stops the sensor manager
 * to match the flag.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.manager.CITSSensorManager
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.SensorData

class CITSSensorSamplingTask(context: Context,
                             webSocketManager: CITSWebSocketManager
) : BaseCITSTask(context, webSocketManager) {
	override val TAG get() = "MotionSensor"

	private val sensorManager = CITSSensorManager(context)
	private var initialSensorDateTime: Long = 0
	var sensorSamplingEnabled = false
		set(value) {
			// Only a real change restarts the task; setting the same value again does nothing.
			val needRestart = field != value
			field = value

			if (needRestart) {
				restart()
			}
		}

	companion object {
		private const val SENSOR_SAMPLING_FREQUENCY = 1000L
	}

	/**
	 * The sensor manager starts even when sampling is disabled; the first tick then stops it.
	 */
	override fun onStart() {
		sensorManager.start()
		scheduleAtFixedRate(::collectAndSendSensorData, SENSOR_SAMPLING_FREQUENCY)
	}
	override fun onStop() {
		sensorManager.stop()
	}

	internal fun collectAndSendSensorData() {
		if (!sensorSamplingEnabled) {
			if (sensorManager.isStarted) {
				sensorManager.stop()
			}

			return
		} else if (!sensorManager.isStarted) {
			sensorManager.start()
		}

		try {
			val sensorDataList = sensorManager.getLastKnownSensorData()
			if (sensorDataList.isEmpty()) {
				return
			}

			// Zero means unset; the base is taken once and kept across restarts, since neither
			// stop nor start clears it.
			if (initialSensorDateTime == (0).toLong()) {
				initialSensorDateTime = sensorDataList[0].timestamp
			}

			val jsonData = SensorData.generateSensorString(sensorDataList, sessionId, initialSensorDateTime)
			webSocketManager.sendMessage(message = jsonData, obuProxyType = OBUProxyModule.CITS)
		} catch (e: Exception) {
			CITSLogger.logError(TAG, "Error sending motion data: $e")
		}
	}
}
