/*
 * Shows four vehicle-type options (car, electric car, truck and motorcycle) in a column and
 * reports the chosen type through onSelect. The caller owns the selection: a row is checked only
 * when selectedVehicleType equals that row's type, so the new check appears only after the caller
 * passes the updated type back in.
 */
package app.ui.vehicle

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.SelectVehicleTypeItem
import app.ui.dimens.LocalDimensions
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.VehicleType

@Composable
fun ChooseVehicleType(
    modifier: Modifier,
    selectedVehicleType: VehicleType,
    onSelect: (VehicleType) -> Unit
) {
    // Row spacing comes from the medium spacing in LocalDimensions, so it follows whatever
    // dimensions are provided higher in the composition.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(LocalDimensions.current.spacing.medium),
        horizontalAlignment = Alignment.Start
    ) {
        // Tapping a row reports its type whatever the new checked value is, so tapping a row that
        // is already checked sends the same type again.
        SelectVehicleTypeItem(
            null,
            vehicleProfile = CarVehicleProfile(),
            checkedState = selectedVehicleType == CarVehicleProfile().vehicleType,
            onCheckedChange = { onSelect(CarVehicleProfile().vehicleType) }
        )
        // This row reuses CarVehicleProfile with its type overridden to ELECTRIC_CAR, so only
        // vehicleType tells it apart from the plain car row.
        SelectVehicleTypeItem(
            null,
            vehicleProfile = CarVehicleProfile(
                vehicleType = VehicleType.ELECTRIC_CAR
            ),
            checkedState = selectedVehicleType == CarVehicleProfile(
                vehicleType = VehicleType.ELECTRIC_CAR
            ).vehicleType,
            onCheckedChange = {
                onSelect(CarVehicleProfile(vehicleType = VehicleType.ELECTRIC_CAR).vehicleType)
            }
        )
        SelectVehicleTypeItem(
            null,
            vehicleProfile = TruckVehicleProfile(),
            checkedState = selectedVehicleType == TruckVehicleProfile().vehicleType,
            onCheckedChange = { onSelect(TruckVehicleProfile().vehicleType) }
        )
        SelectVehicleTypeItem(
            null,
            vehicleProfile = MotorcycleVehicleProfile(),
            checkedState = selectedVehicleType == MotorcycleVehicleProfile().vehicleType,
            onCheckedChange = { onSelect(MotorcycleVehicleProfile().vehicleType) }
        )
    }
}
