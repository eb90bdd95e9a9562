/*
 * Sends set-route and cancel-route messages to the CITS proxy with force = true, and turns
 * incoming route responses and route-stopped notifications into typed objects for
 * routeRequestMessageListener. The two handlers are internal, so only code in this module feeds
 * them; each parses with Gson and forwards the result. When the listener is null, messages are
 * still parsed and logged but then dropped.
 */
package landeto.cits.sdk.core.manager

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.interfaces.RouteRequestMessageListener
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.route.CITSRouteRequest
import landeto.cits.sdk.core.model.request.route.CITSRouteStoppedNotification
import landeto.cits.sdk.core.model.response.route.CitsRouteRequestResponse

import com.google.gson.Gson

import org.json.JSONObject

class CITSRouteRequestManager(
	private val webSocketManager: CITSWebSocketManager,
) {
	/**
	 * Set by the caller; may be replaced at any time and takes effect for the next incoming
	 * message.
	 */
	var routeRequestMessageListener: RouteRequestMessageListener? = null

	/**
	 * A null requestId is passed to citsCancelRouteRequest as is.
	 */
	fun sendCancelRouteRequest(requestId: String? = null) {
		val req = CITSRouteRequest.citsCancelRouteRequest(requestId)
		CITSLogger.logInfo(TAG, "Cancel Route + $req")
		// force = true sends it even before the socket is ready. CITSRequestManager sends never set it.
		webSocketManager.sendMessage(req, OBUProxyModule.CITS, force = true)
	}

	/**
	 * route is a list of coordinate lists, passed to citsSetRouteRequest unchanged.
	 */
	fun sendSetRouteRequest(routeID: String, route: List<List<Double>>) {
		val req = CITSRouteRequest.citsSetRouteRequest(routeID, route)
		CITSLogger.logInfo(TAG, "Set Route + $req")
		webSocketManager.sendMessage(req, OBUProxyModule.CITS, force = true)
	}

	internal fun handleRouteRequestResponse(response: JSONObject) {
		CITSLogger.logInfo(TAG, "Route request response, $response")

		try {
			// Round-trips through the JSON string into Gson. On any exception the listener is not
			// called; the error is only printed and logged.
			val routeRequestResponse = Gson().fromJson(response.toString(), CitsRouteRequestResponse::class.java)
			routeRequestMessageListener?.onRouteRequestResponse(routeRequestResponse)
		} catch (e: Exception) {
			e.printStackTrace()
			CITSLogger.logError(TAG, "Error parsing CitsRouteRequestResponse: ${e.message}")
		}
	}

	internal fun handleRouteStoppedNotification(message: JSONObject) {
		CITSLogger.logInfo(TAG, "Received route stopped notification: $message")

		try {
			// Same parsing pattern as handleRouteRequestResponse: a parse failure skips the
			// listener.
			val response = Gson().fromJson(message.toString(), CITSRouteStoppedNotification::class.java)
			routeRequestMessageListener?.onRouteStoppedNotification(response)
		} catch (e: Exception) {
			e.printStackTrace()
			CITSLogger.logError(TAG, "Error parsing CITSRouteStoppedNotification: ${e.message}")
		}
	}

	companion object {
		private const val TAG = "CITSRouteRequestManager"
	}

}
