package com.landeto.hypervisor.models.data.commands.responses

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor.models.data.messages.AlternativeRouteMessage
import com.landeto.hypervisor.models.enums.InfeasibilityReasons
import com.landeto.hypervisor_core.models.data.Stop

/** The answer to CONNECT and RECONNECT; its message holds the trip id. */
class ConnectResponse(@SerializedName("message") val message: ConnectResponseMessage)

class ConnectResponseMessage(@SerializedName("id") val id: String?)

/** An ETA_EVENT. */
class ETAResponse(@SerializedName("message") val message: ETAResponseMessage)

/** An ARRIVAL_DELAY event. */
class ArrivalDelayResponse(@SerializedName("message") val message: ArrivalDelayResponseMessage)

class ArrivalDelayResponseMessage(@SerializedName("arrivalDelayMs") val arrivalDelayMs: Long?)

/** A DEPARTURE_DELAY event. */
class DepartureDelayResponse(@SerializedName("message") val message: DepartureDelayResponseMessage)

class DepartureDelayResponseMessage(@SerializedName("departureDelayMs") val departureDelayMs: Long?)

/** A ROUTE_ARRIVAL_DELAY event. */
class RouteArrivalDelayResponse(@SerializedName("message") val message: RouteArrivalDelayResponseMessage)

class RouteArrivalDelayResponseMessage(@SerializedName("delayMs") val delayMs: Long?)

/** A REROUTE_DEVIATION_EVENT: the new geometry (WKT) and times of the active leg. */
class DeviationResponse(@SerializedName("message") val message: DeviationResponseMessage)

class DeviationResponseMessage(
    @SerializedName("geo") val geo: String,
    @SerializedName("distance") val distance: Float,
    @SerializedName("arrivalTime") val arrivalTime: String?,
    @SerializedName("departureTime") val departureTime: String?
)

/** An INFEASIBLE event. */
class InfeasibleResponse(@SerializedName("message") val message: InfeasibleResponseMessage)

class InfeasibleResponseMessage(@SerializedName("infeasibilityReason") val infeasibilityReason: InfeasibilityReasons?)

/** A CANCELLATION event: the cancelled stop. */
class CancellationResponse(@SerializedName("message") val message: CancellationResponseMessage)

class CancellationResponseMessage(@SerializedName("cancelledPublicTransportStop") val cancelledPublicTransportStop: Stop)

/** An ALTERNATIVE event. */
class AlternativesResponse(@SerializedName("message") val message: AlternativeRouteMessage)

/** A PUBLIC_TRANSPORT_PROGRESS event: the stops passed so far. */
class PublicTransportProgressResponse(@SerializedName("message") val message: PublicTransportProgressResponseMessage)

class PublicTransportProgressResponseMessage(
    @SerializedName("progressPublicTransportStops") val progressPublicTransportStops: ArrayList<Stop>
)

/** A TRANSFER_UPDATE event: the updated transfer stop. */
class TransferUpdateResponse(@SerializedName("message") val message: TransferUpdateResponseMessage)

class TransferUpdateResponseMessage(
    @SerializedName("transferUpdatePublicTransportStop") val transferUpdatePublicTransportStop: Stop
)
