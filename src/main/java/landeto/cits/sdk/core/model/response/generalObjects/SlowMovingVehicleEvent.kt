package landeto.cits.sdk.core.model.response.generalObjects

/**
 * A notice about a slow-moving vehicle near the device; the message's type tells which.
 */
abstract class SlowMovingVehicleEvent
