/*
 * Counts time spent disconnected in one-second ticks and calls onEventClearCallback once more than
 * a minute has built up; it also answers server pings with a Pong over the WebSocket.
 */
package landeto.cits.sdk.core.service.task

import android.content.Context
import android.util.Log
import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.response.special.Ping
import landeto.cits.sdk.core.model.response.special.Pong
import landeto.cits.sdk.core.utils.DateHelper
import org.json.JSONObject

class CITSConnectionValidationTask(context: Context,
                                   webSocketManager: CITSWebSocketManager,
                                   val onEventClearCallback: () -> Unit
) : BaseCITSTask(context, webSocketManager) {
	override val TAG get() = "ConnectionValidation"

	/**
	 * Set from outside; while it is true, each tick adds EXECUTE_INTERVAL to disconnectTime.
	 */
	var isDisconnected = false
	private var disconnectTime = 0L

	companion object {
		private const val EXECUTE_INTERVAL = 1000L
	}

	override fun onStart() = scheduleAtFixedRate(::checkConnection, EXECUTE_INTERVAL)
	override fun onStop() {}

	internal fun checkConnection() {
		if (isDisconnected) {
			disconnectTime += EXECUTE_INTERVAL

			// With 1000 ms ticks, the 61st disconnected tick reaches 61000 > 60000 and fires the
			// callback, then counting starts again from zero.
			if (disconnectTime > 60 * 1000L) {
				onEventClearCallback()
				disconnectTime = 0
			}
		}
	}

	/**
	 * Echoes the ping's timestampCP together with the current UTC time as a Pong; any failure
	 * while parsing or sending is logged, not thrown.
	 */
	fun sendPong(ping: JSONObject) {
		try {
			val pingTimestamp = Ping(ping).timestampCP
			val timestamp = DateHelper.getTimestampUTC()
			val jsonData = Pong(pingTimestamp, timestamp).toJSON()

			webSocketManager.sendMessage(message = jsonData, obuProxyType = OBUProxyModule.CITS)
		} catch (e: Exception) {
			Log.e(TAG, "Error sending Pong", e)
		}
	}
}
