package app.brivino

import app.analytics.getConfigurationManager
import app.settings4.SharedFlows
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.fmcore.models.data.max_speed.MaxSpeed

/**
 * Helper class that re-emits a Flow<Number> as Int values and, for every value, updates
 * [BriviNoViewModel.mutableState] with the road speeds of the current vehicle type
 */
class SpeedLimitCollector(
  private val flow: Flow<Number>,
  private val viewModel: BriviNoViewModel,
) {

  /**
   * Collect the source flow as Int values into the given [FlowCollector]
   */
  suspend fun collectInto(collector: FlowCollector<Int>) {
    flow.collect(SpeedLimitEmitter(collector, viewModel))
  }

  class SpeedLimitEmitter(
    private val collector: FlowCollector<Int>,
    private val viewModel: BriviNoViewModel,
  ) : FlowCollector<Number> {

    override suspend fun emit(value: Number) {
      // toInt truncates any fraction toward zero, so 49.9 is forwarded as 49.
      val speedLimit = value.toInt()
      // The Int is emitted before the state update, so downstream receives each limit even if the
      // vehicle lookup below throws.
      collector.emit(speedLimit)

      // electric cars share the speed limits of regular cars
      var vehicleType = getConfigurationManager().getVehicleProfile().vehicleType
      if (vehicleType == VehicleType.ELECTRIC_CAR)
        vehicleType = VehicleType.CAR

      // Every element is cast to MaxSpeed; if none matches the vehicle type, the state is set to
      // null.
      viewModel.mutableState.value = SharedFlows.sharedStateAlias.value
        .firstOrNull { (it as MaxSpeed).vehicleType == vehicleType }
        ?.roadSpeeds
    }

  }

}
