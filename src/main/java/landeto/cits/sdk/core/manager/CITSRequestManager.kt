/*
 * Builds CITS request messages for parking, route, event-confirmation and monitoring use cases and
 * sends each one through the shared CITSWebSocketManager, addressed to OBUProxyModule.CITS. Every
 * method follows the same three steps: serialize the request with a helper on the request type,
 * hand the result to sendMessage, then write an info log line. No state is kept between calls, so
 * the websocket manager alone decides ordering and delivery.
 */
package landeto.cits.sdk.core.manager

import android.location.Location

import landeto.cits.sdk.core.http.CITSWebSocketManager
import landeto.cits.sdk.core.interfaces.CITSLogger
import landeto.cits.sdk.core.model.enums.monitoring.UseCase
import landeto.cits.sdk.core.model.enums.obu.OBUProxyModule
import landeto.cits.sdk.core.model.request.EventConfirmation
import landeto.cits.sdk.core.model.request.MonitoringAlert
import landeto.cits.sdk.core.model.request.MonitoringEvaluationEvent
import landeto.cits.sdk.core.model.request.MonitoringEvent
import landeto.cits.sdk.core.model.request.VehicleInfo
import landeto.cits.sdk.core.model.request.parking.ParkingRequest
import landeto.cits.sdk.core.model.request.parking.ParkingsNearRequest
import landeto.cits.sdk.core.model.request.parking.RouteRequest
import landeto.cits.sdk.core.model.request.parking.tripadvice.ParkingsTripAdviceRequest

import org.json.JSONException

class CITSRequestManager(
	val webSocketManager: CITSWebSocketManager,
) {

	/**
	 * JvmOverloads gives Java callers an overload without extraInfo, which becomes the request's
	 * tripID. Serialization runs as the sendMessage argument, so a JSONException propagates before
	 * anything is sent.
	 */
	@JvmOverloads
	@Throws(JSONException::class)
	fun requestParkingTripAdvice(requestId: String, timestamp: String, vehicleInfo: VehicleInfo, trip: List<Location>, extraInfo: String? = null) {
		val req = ParkingsTripAdviceRequest(
			requestId = requestId,
			timestamp = timestamp,
			vehicleInfo = vehicleInfo,
			trip = trip,
			tripID = extraInfo
		)
		// The with block makes the companion object an implicit receiver so req.toJSONObject() can
		// resolve against it; this is the only method here that passes a JSON object instead of a
		// prebuilt string.
		webSocketManager.sendMessage(
			with(ParkingsTripAdviceRequest) { req.toJSONObject() },
			OBUProxyModule.CITS
		)
		// Same log text as requestParking, so the log alone does not tell the two requests apart.
		CITSLogger.logInfo(TAG, "Parkings requested")
	}

	fun requestParking(requestId: String, parkingId: String) {
		val req = ParkingRequest.generateParkingRequestStr(requestId = requestId, parkingId = parkingId)

		webSocketManager.sendMessage(
			message = req,
			obuProxyType = OBUProxyModule.CITS
		)

		CITSLogger.logInfo(TAG, "Parkings requested")
	}

	/**
	 * Both booleans go unchanged into the generated request string.
	 */
	fun requestParkingsNear(location: Location, requestId: String, freeParkings: Boolean, chargingParkings: Boolean) {
		val req = ParkingsNearRequest.generateParkingsNearRequestStr(
			location = location,
			requestId = requestId,
			freeParkings = freeParkings,
			chargingParkings = chargingParkings
		)

		webSocketManager.sendMessage(
			message = req,
			obuProxyType = OBUProxyModule.CITS
		)

		CITSLogger.logInfo(TAG, "ParkingsNear requested")
	}

	/**
	 * The requestID parameter is passed on as requestId.
	 */
	fun requestRoute(startLocation: Location, endLocation: Location, requestID: String, freeCars: Boolean, freeMobikes: Boolean, chargeCars: Boolean, vehicleType: String) {
		val req = RouteRequest.generateRouteRequestStr(
			startLocation = startLocation,
			endLocation = endLocation,
			requestId = requestID,
			freeCars = freeCars,
			freeMobikes = freeMobikes,
			chargeCars = chargeCars,
			vehicleType = vehicleType
		)

		webSocketManager.sendMessage(
			message = req,
			obuProxyType = OBUProxyModule.CITS
		)

		CITSLogger.logInfo(TAG, "Route requested")
	}

	fun sendEventConfirmation(eventId: String, timestamp: String, level: Int) {
		val req = EventConfirmation.generateEventConfirmationStr(eventId, timestamp, level)

		webSocketManager.sendMessage(
			message = req,
			obuProxyType = OBUProxyModule.CITS
		)

		CITSLogger.logInfo(TAG, "Event confirmed from client: $eventId")
	}

	fun sendEventMonitoringAndEvaluation(useCase: UseCase, monitoringEvent: MonitoringEvent, monitoringAlert: MonitoringAlert, vehicleType: String) {
		// The generator's result is turned into text with toString so that sendMessage receives a
		// string, like the other methods.
		val req = MonitoringEvaluationEvent.generateMonitoringAndEvaluationMessage(
			useCase = useCase,
			event = monitoringEvent,
			alert = monitoringAlert,
			vehicleType = vehicleType
		).toString()

		webSocketManager.sendMessage(
			message = req,
			obuProxyType = OBUProxyModule.CITS
		)

		// useCase.name is the enum constant's declared name.
		CITSLogger.logInfo(TAG, "Monitoring and evaluation sent for use case ${useCase.name}")
	}

	companion object {
		private const val TAG = "RequestManager"
	}

}
