package com.landeto.hypervisor.interfaces

import android.location.Location
import com.landeto.hypervisor.models.data.Delay
import com.landeto.hypervisor.models.data.PublicTransportStopInfo
import com.landeto.hypervisor.models.data.commands.responses.ETAResponseMessage
import com.landeto.hypervisor.models.enums.EventTypes
import com.landeto.hypervisor.models.enums.InfeasibilityReasons
import com.landeto.hypervisor_core.models.data.HypervisorRoute
import com.landeto.hypervisor_core.models.data.Part

/**
 * What a Hypervisor session reports to the app; the app implements it and hands it to
 * Hypervisor.initializeRoute.
 */
interface HypervisorListener {
    fun onRouteStarted(route: HypervisorRoute)
    fun onRouteStopped(route: HypervisorRoute)
    fun onRouteUpdated(route: HypervisorRoute)
    fun onRoutePartStarted(routePart: Part)
    fun onRoutePartStopped(routePart: Part)
    fun onRoutePartFinished(routePart: Part)
    fun onDestinationReached()
    fun onUserDeviatedFromRoute(userIsDeviating: Boolean)
    fun onUserInRangeOfDestination(distance: Double?)
    fun onETAChanged(eta: ETAResponseMessage)
    fun onDelayReceived(delay: Delay)
    fun onInfeasibleReceived(infeasibleReason: InfeasibilityReasons)
    fun onPublicTransportStopChanged(publicTransportStopInfo: PublicTransportStopInfo)
    fun onAlternativeRoutesReceived(alternativeRoutes: ArrayList<HypervisorRoute>)
    fun onEventReceived(event: String, eventType: EventTypes)

    /** The device's last fix, polled on each location check; null when there is none. */
    fun getLastKnownLocation(): Location?
}
