/*
 * Receives tyre pressure measurements as TyrePressure objects, one per callback.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.TyrePressure;

public abstract interface TyrePressureMeasurementListener {
   abstract void onMessageReceived(TyrePressure tyrePressure);
}
