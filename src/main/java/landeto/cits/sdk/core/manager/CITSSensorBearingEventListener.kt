/*
 * Combines accelerometer and magnetometer readings into a compass heading in whole degrees and
 * passes it to callback after each sensor event. The latest reading of each sensor is kept, and a
 * heading is computed only when getRotationMatrix succeeds. Until both sensors have reported, the
 * zero-filled arrays make that call return false, so nothing is emitted.
 */
package landeto.cits.sdk.core.manager

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager

class CITSSensorBearingEventListener(val callback: (Int) -> Unit) : SensorEventListener {
	private var accelerometerData: FloatArray = FloatArray(3)
	private var magnetometerData: FloatArray = FloatArray(3)
	private val rMatrix = FloatArray(9)
	private val iMatrix = FloatArray(9)
	private val orientationValues = FloatArray(3)

	override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

	override fun onSensorChanged(event: SensorEvent?) {
		event?.let {
			when (it.sensor.type) {
				Sensor.TYPE_ACCELEROMETER -> {
					// Cloned because the framework may reuse the event's values array.
					accelerometerData = it.values.clone()
				}
				Sensor.TYPE_MAGNETIC_FIELD -> {
					magnetometerData = it.values.clone()
				}
			}

			if (SensorManager.getRotationMatrix(rMatrix, iMatrix, accelerometerData, magnetometerData)) {
				val orientation = SensorManager.getOrientation(rMatrix, orientationValues)
				// The azimuth in radians lies in [-π, π]. Adding 360 and taking modulo 360 maps it
				// to 0..359, for example -89.7° → 270.3 → 270.
				val angle = (Math.toDegrees(orientation[0].toDouble()) + 360).toInt() % 360
				callback(angle)
			}
		}
	}
}
