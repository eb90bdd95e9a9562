/*
 * Chooses what a one-argument callback does from kind. Kind 0 stores the slow-moving vehicle
 * warnings flag and refreshes the warnings model. Kind 1 configures a navigation so that the
 * current destination is popped. Kind 2 converts a list of Parse vehicle profiles into app
 * profiles, marks the first one, and launches VehicleUpdateFromParse on the TalveRaManager scope.
 * Any other kind forwards a DataWarning to Parking4411Service and returns that call's result.
 */
package app.settings

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import app.contextfactory.TalveRaManager
import app.contextfactory.VehicleUpdateFromParse
import app.fuel2.DataWarning
import app.settings5.PreferenceKeys
import kotlinx.coroutines.launch
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.MotorcycleVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.ParseVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleProfile
import nl.talririx.fmcore.data.model.vehicle.TruckVehicleType
import nl.talririx.fmcore.data.model.vehicle.VehicleType
import nl.talririx.services.parking.Parking4411Service
import settings.warnings.WarningsSettingsViewModel

/**
 * Single-argument callback whose behaviour is selected by [kind].
 */
class VehicleProfileLambda(val target: Any?, val kind: Int) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        val target = this.target
        return when (kind) {
            0 -> {
                val viewModel = target as WarningsSettingsViewModel
                val enabled = obj as Boolean
                PreferenceKeys.slowMovingVehicleWarningsEnabled.set(viewModel.application, enabled)
                viewModel.refreshState()
                Unit
            }
            1 -> {
                val navController: NavController = target as NavHostController
                val builder = obj as NavOptionsBuilder
                // The route is null when the back stack is empty or the destination has no route,
                // and then the builder is left unchanged.
                val route = navController.currentBackStackEntry?.destination?.route
                if (route != null) {
                    // With inclusive set, the current entry is removed as well, so pressing back
                    // after the navigation does not return to it.
                    builder.popUpTo(route) { inclusive = true }
                }
                Unit
            }
            2 -> {
                val mainContext = target as Context
                @Suppress("UNCHECKED_CAST")
                val vehicleProfileList = obj as List<ParseVehicleProfile>
                // The manager comes from getInstance on every call, and its scope runs the update
                // launched below.
                val talveRaManager = TalveRaManager.getInstance(mainContext)
                val vehicleProfiles = vehicleProfileList.map { profile ->
                    // Parse type codes: 2 = truck, 4 = motorcycle, 65 = electric car, anything else = car
                    val vehicleProfile: BaseVehicleProfile = when (profile.type) {
                        2 -> TruckVehicleProfile()
                        4 -> MotorcycleVehicleProfile()
                        65 -> CarVehicleProfile(vehicleType = VehicleType.ELECTRIC_CAR)
                        else -> CarVehicleProfile()
                    }
                    // A non-numeric id becomes 0, so "12" gives 12 and "abc" gives 0.
                    vehicleProfile.id = profile.id.toIntOrNull() ?: 0
                    // The type is set explicitly on every profile, so trucks and motorcycles get
                    // TRUCK and MOTORCYCLE even though their constructors take no type.
                    vehicleProfile.vehicleType = when (profile.type) {
                        2 -> VehicleType.TRUCK
                        4 -> VehicleType.MOTORCYCLE
                        65 -> VehicleType.ELECTRIC_CAR
                        else -> VehicleType.CAR
                    }
                    val weight = profile.weight?.toFloat()
                    // A positive weight is divided by 1000, so 12000 becomes 12.0. A null, zero or
                    // negative weight becomes 0.
                    vehicleProfile.weight = if (weight != null && weight > 0.0f) weight / 1000 else 0.0f
                    val width = profile.width?.toFloat()
                    // Width and length are divided by 100, so 255 becomes 2.55. Null or
                    // non-positive values become 0.
                    vehicleProfile.width = if (width != null && width > 0.0f) width / 100 else 0.0f
                    val length = profile.length?.toFloat()
                    vehicleProfile.length = if (length != null && length > 0.0f) length / 100 else 0.0f
                    vehicleProfile.model = profile.model ?: ""
                    vehicleProfile.make = profile.make ?: ""
                    vehicleProfile.licensePlate = profile.licensePlate ?: ""
                    vehicleProfile.licensePlateCountry = UserCountries.fromCountryCode(profile.licensePlateCountry)
                    vehicleProfile.odometerValue = profile.odometerValue?.toDouble() ?: 0.0
                    // A missing reimbursement rate defaults to 0.23, and a missing emission class
                    // defaults to the string "0".
                    vehicleProfile.costPerKm = profile.mileageReimbursementRate ?: 0.23f
                    vehicleProfile.emissionClass = profile.emissionClass ?: "0"
                    vehicleProfile.fuelType = profile.fuel ?: ""
                    if (vehicleProfile is TruckVehicleProfile) {
                        // Matching is case-sensitive. A null truckType gives TRUCK_WITH_TRAILER,
                        // and any unlisted string, such as "van", gives OTHER.
                        vehicleProfile.truckVehicleType = when (profile.truckType) {
                            null -> TruckVehicleType.TRUCK_WITH_TRAILER
                            "boxTruck" -> TruckVehicleType.BOX_TRUCK
                            "combination" -> TruckVehicleType.ARTICULATED_LORRY
                            "LHV" -> TruckVehicleType.LHV
                            "truckWithTrailer" -> TruckVehicleType.TRUCK_WITH_TRAILER
                            else -> TruckVehicleType.OTHER
                        }
                        vehicleProfile.axles = profile.axles ?: 0
                        // A missing euroClass defaults to 6 and missing axles default to 0.
                        vehicleProfile.euroClass = profile.euroClass ?: 6
                    }
                    // The trailer flag is set for every profile type, not only trucks.
                    vehicleProfile.trailerValue = profile.hasTrailer ?: false
                    vehicleProfile
                }
                // Only the first converted profile is marked and passed on. An empty list gives
                // null, and the update is still launched, with null.
                val talveRaProfile = vehicleProfiles.firstOrNull()
                talveRaProfile?.talveRaProfile = true
                // The update runs on the manager's coroutine scope, so invoke returns Unit before
                // the update finishes.
                talveRaManager.scope.launch(
                    block = VehicleUpdateFromParse(talveRaProfile, talveRaManager, null)
                )
                Unit
            }
            else -> Parking4411Service.handleDataWarningState(target as Parking4411Service, obj as DataWarning)
        }
    }
}
