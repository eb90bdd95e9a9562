/*
 * Receives connection status changes as a single boolean flag.
 */
package landeto.cits.sdk.core.interfaces;

public abstract interface ConnectionStatusListener {
   abstract void onStatusUpdated(boolean status);
}
