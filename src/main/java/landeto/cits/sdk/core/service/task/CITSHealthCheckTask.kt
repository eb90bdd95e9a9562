/*
 * Sends a HealthCheck message every ten minutes and arms a one-minute timeout on the main looper.
 * If handleHealthCheckResponse does not cancel the timeout in time, or the reply status is NOK,
 * restartServiceCallback runs. The Handler holds at most one pending timeout, because every path
 * clears it before posting, on reply and on start or stop.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import android.os.Handler
import android.os.Looper
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.utils.DateHelper
import org.json.JSONException
import org.json.JSONObject

class CITSHealthCheckTask(context: Context,
                          webSocketManager: CITSWebSocketManager,
                          val restartServiceCallback: () -> Unit
) : BaseCITSTask(context, webSocketManager) {
	override val TAG get() = "HealthCheck"

	private val healthCheckResponseHandler = Handler(Looper.getMainLooper())

	companion object {
		private const val INTERVAL = 10 * 60 * 1000L
		private const val TIME_OUT = 1 * 60 * 1000L
	}

	override fun onStart() {
		healthCheckResponseHandler.removeCallbacksAndMessages(null)
		// The first request goes out only after one full INTERVAL, not at start.
		scheduleAtFixedRate(::sendHealthCheckRequest, INTERVAL, INTERVAL)
	}

	override fun onStop() {
		healthCheckResponseHandler.removeCallbacksAndMessages(null)
	}

	internal fun sendHealthCheckRequest() {
		val jsonData = JSONObject().apply {
			put("type", "HealthCheck")
			put("sessionID", sessionId)
			// Sends 0 as userID until updateConfiguration has supplied a registration.
			put("userID", if (isServiceRegistrationInitialized()) serviceRegistration.priorityId else 0)
			put("lastPositionTransmissionTimestamp", DateHelper.getHealthCheckTimeStamp())
		}
		webSocketManager.sendMessage(jsonData, obuProxyType = OBUProxyModule.CITS)

		// Restart when no response arrives within the time-out
		healthCheckResponseHandler.removeCallbacksAndMessages(null)
		healthCheckResponseHandler.postDelayed({
			restartServiceAndConnections()
		}, TIME_OUT)
	}

	private fun restartServiceAndConnections() = restartServiceCallback()

	@Throws(JSONException::class)
	fun handleHealthCheckResponse(response: JSONObject) {
		// The timeout is cancelled before parsing, so a reply without status throws JSONException
		// to the caller but still prevents the timeout restart.
		healthCheckResponseHandler.removeCallbacksAndMessages(null)

		val status = response.getString("status")
		var message = "[HEALTH CHECK] Response status: $status"
		if (response.has("errors")) {
			message += " (errors: ${response.getJSONArray("errors")})"
		}
		CITSLogger.logInfo(TAG, message)

		if (status == "NOK") {
			CITSLogger.logError(TAG, "[HEALTH CHECK] \"NOK\" response, stop service")
			restartServiceAndConnections()
		}
	}
}
