package app.car.screens

import app.databinding.SettingsScreenBinding2
import java.text.DecimalFormat
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.models.eventbuses.car.BusCarMapEvent

/**
 * With [kind] 0, passes a car map event on to the [CarMapController] in [target].
 * With any other [kind], shows the vehicle's cost per km in the [SettingsScreenBinding2] in [target].
 */
class CostPerKmBinder(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = target as CarMapController
                // The cast only checks the type; the event's contents are not used.
                value as BusCarMapEvent.CarMapEvent
                controller.onMapEvent()
            }
            else -> {
                val binding = target as SettingsScreenBinding2
                val vehicle = value as BaseVehicleProfile
                // For example, 1234.5 becomes "1,234.50"; the separators follow the default
                // locale.
                binding.editTextSetting.editText.setText(DecimalFormat("#,##0.00").format(vehicle.costPerKm))
            }
        }
        return Unit
    }
}
