/*
 * Buffers gyroscope and accelerometer readings as SensorData entries until getLastKnownSensorData
 * drains them. A new reading fills the last entry when that entry still lacks this sensor's
 * values; otherwise it opens a new entry. start and stop register and unregister this object on
 * the main thread. The handlers and the drain are synchronized on the instance, so sensor
 * callbacks and readers do not interleave.
 */
package landeto.cits.sdk.core.manager

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.SystemClock

import landeto.cits.sdk.core.extensions.runOnMainThread
import landeto.cits.sdk.core.model.request.SensorData

import java.util.concurrent.TimeUnit

class CITSSensorManager(val context: Context) : SensorEventListener {
	private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

	private val gyroscopeSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
	private val accelerometerSensor: Sensor? = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)

	/**
	 * Grows without bound until drained.
	 */
	private val lastKnownSensorData: MutableList<SensorData> = mutableListOf()

	var isStarted = false
		private set

	@Synchronized
	private fun handleAccelerometerEvent(event: SensorEvent) {
		val lastEntry = lastKnownSensorData.lastOrNull()

		// Example: accel A1, gyro G1, accel A2, accel A3 yields [A1+G1], [A2], [A3]. Each entry
		// keeps the timestamp of the reading that created it.
		if (lastEntry != null && lastEntry.accelerometerData.isEmpty()) {
			lastEntry.accelerometerData = event.values.clone()
		} else {
			val sensorData = SensorData(
				accelerometerData = event.values.clone(),
				timestamp = getTimestampUnixMS(event)
			)
			lastKnownSensorData.add(sensorData)
		}
	}

	@Synchronized
	private fun handleGyroscopeEvent(event: SensorEvent) {
		val lastEntry = lastKnownSensorData.lastOrNull()

		if (lastEntry != null && lastEntry.gyroscopeData.isEmpty()) {
			lastEntry.gyroscopeData = event.values.clone()
		} else {
			val sensorData = SensorData(
				gyroscopeData = event.values.clone(),
				timestamp = getTimestampUnixMS(event)
			)
			lastKnownSensorData.add(sensorData)
		}
	}

	@Synchronized
	fun getLastKnownSensorData(): List<SensorData> {
		// Copy then clear, so each reading is returned once; a second call with no new events
		// returns an empty list.
		val clone = lastKnownSensorData.toMutableList()
		lastKnownSensorData.clear()
		return clone
	}

	override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

	override fun onSensorChanged(event: SensorEvent?) {
		event?.let {
			when (it.sensor.type) {
				Sensor.TYPE_ACCELEROMETER -> {
					handleAccelerometerEvent(event)
				}
				Sensor.TYPE_GYROSCOPE -> {
					handleGyroscopeEvent(event)
				}
			}
		}
	}

	fun start() {
		// Set at once, although registration happens later when the main thread runs the posted
		// block.
		isStarted = true
		runOnMainThread {
			// A device without this sensor yields null here, and that sensor is skipped silently.
			gyroscopeSensor?.let { sensorManager.registerListener(this@CITSSensorManager, it, POLLING_FREQUENCY) }
			accelerometerSensor?.let { sensorManager.registerListener(this@CITSSensorManager, it, POLLING_FREQUENCY) }
		}
	}

	fun stop() {
		isStarted = false
		runOnMainThread {
			// Removes this listener from every sensor it was registered for.
			sensorManager.unregisterListener(this@CITSSensorManager)
		}
	}

	companion object {
		/**
		 * 1,000,000 µs / 100 = 10,000 µs sampling period, which requests about 100 readings per
		 * second.
		 */
		private val POLLING_FREQUENCY = (TimeUnit.SECONDS.toMicros(1).toInt() / 100)

		private fun getTimestampUnixMS(event: SensorEvent): Long {
			// Treats event.timestamp as elapsed-realtime nanoseconds and shifts it onto wall-clock
			// time, so an event 5 ms old maps to now minus 5 ms.
			return System.currentTimeMillis() + TimeUnit.NANOSECONDS.toMillis(event.timestamp - SystemClock.elapsedRealtimeNanos())
		}
	}
}
