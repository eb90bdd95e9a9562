package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.SlowMovingVehicleEvent

/** The slow-moving vehicle ahead is no longer there. */
class SlowMovingVehicleStopped : SlowMovingVehicleEvent()
