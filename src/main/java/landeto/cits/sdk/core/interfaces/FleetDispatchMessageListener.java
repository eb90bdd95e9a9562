/*
 * Receives fleet dispatch messages, one FleetDispatchMessage per callback invocation.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.fleet.FleetDispatchMessage;

public abstract interface FleetDispatchMessageListener {
   abstract void onFleetDispatchMessageReceived(FleetDispatchMessage fleetDispatchMessage);
}
