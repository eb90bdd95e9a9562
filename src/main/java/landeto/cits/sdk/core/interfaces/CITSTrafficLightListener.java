/*
 * Receives traffic light data as an array of TrafficLight messages.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.TrafficLight;

public abstract interface CITSTrafficLightListener {
   abstract void onTrafficLightPortal(TrafficLight[] message);
}
