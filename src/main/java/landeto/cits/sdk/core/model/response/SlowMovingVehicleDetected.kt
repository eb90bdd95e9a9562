package landeto.cits.sdk.core.model.response

import landeto.cits.sdk.core.model.response.generalObjects.SlowMovingVehicleEvent

/** A slow-moving vehicle was detected ahead. */
class SlowMovingVehicleDetected : SlowMovingVehicleEvent()
