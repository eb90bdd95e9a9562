/*
 * Single-method callback that receives a SlowMovingVehicleEvent when one is delivered.
 */
package landeto.cits.sdk.core.interfaces;

import landeto.cits.sdk.core.model.response.generalObjects.SlowMovingVehicleEvent;

public abstract interface CITSSlowMovingVehicleEventListener {

  abstract void onEvent(SlowMovingVehicleEvent event);
}
