/*
 * Receives route messages of two kinds: the response to a route request, and a notification that a
 * route was stopped.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.request.route.CITSRouteStoppedNotification;
import landeto.cits.sdk.core.model.response.route.CitsRouteRequestResponse;

public abstract interface RouteRequestMessageListener {
   abstract void onRouteRequestResponse(CitsRouteRequestResponse routeRequestResult);

   abstract void onRouteStoppedNotification(CITSRouteStoppedNotification routeStoppedNotification);
}
