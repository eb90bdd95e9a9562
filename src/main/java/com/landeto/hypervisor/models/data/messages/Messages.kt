package com.landeto.hypervisor.models.data.messages

import com.google.gson.annotations.SerializedName
import com.landeto.hypervisor.models.data.AlternativeRoute
import com.landeto.hypervisor.models.data.configs.Config
import com.landeto.hypervisor.models.data.update.TransferUpdate
import com.landeto.hypervisor.models.data.update.Update
import com.landeto.hypervisor_core.models.data.HypervisorRoute
import com.landeto.hypervisor_core.models.data.Location

/** The route and session configuration sent on init. */
data class RouteInfoMessage(
    @SerializedName("route") val route: HypervisorRoute,
    @SerializedName("configs") val allowedTransferTypes: ArrayList<Config>
)

/** The user's current location. */
data class LocationMessage(
    @SerializedName("location") val location: Location
)

/** The leg the user started. */
data class PartUpdateMessage(
    @SerializedName("update") val update: Update
)

/** Where the user is around the next transfer point. */
data class TransferUpdateMessage(
    @SerializedName("transferUpdate") val transferUpdate: TransferUpdate
)

/** The first off-route location, the current one and the route (WKT) the user left. */
data class DeviatedLocationMessage(
    @SerializedName("actualLocation") val actualLocation: Location,
    @SerializedName("plannedLocation") val plannedLocation: Location,
    @SerializedName("route") val route: String
)

/** The alternatives the hypervisor offers for the running route. */
data class AlternativeRouteMessage(
    @SerializedName("alternatives") val alternatives: ArrayList<AlternativeRoute>?
)
