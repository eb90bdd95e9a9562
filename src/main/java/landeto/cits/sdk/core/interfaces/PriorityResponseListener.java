/*
 * Receives a TLCPriority response through a single callback method.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.TLCPriority;

public abstract interface PriorityResponseListener {
   abstract void onPriorityResponse(TLCPriority response);
}
