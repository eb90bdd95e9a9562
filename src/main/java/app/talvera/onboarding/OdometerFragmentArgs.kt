/*
 * Navigation arguments for the odometer step, carrying whether adding a vehicle was skipped.
 * fromBundle reads the "skippedAddVehicle" key and uses false when the bundle lacks it, matching
 * the constructor default.
 */
package app.talvera.onboarding

import android.os.Bundle
import androidx.navigation.NavArgs

data class OdometerFragmentArgs(
	val skippedAddVehicle: Boolean = false
) : NavArgs {

	override fun toString(): String {
		return "TalveRaOnboardingOdometerFragmentArgs(skippedAddVehicle=$skippedAddVehicle)"
	}

	companion object {
		@JvmStatic
		fun fromBundle(bundle: Bundle): OdometerFragmentArgs {
			bundle.classLoader = OdometerFragmentArgs::class.java.classLoader
			val __skippedAddVehicle : Boolean
			if (bundle.containsKey("skippedAddVehicle")) {
				__skippedAddVehicle = bundle.getBoolean("skippedAddVehicle")
			} else {
				__skippedAddVehicle = false
			}
			return OdometerFragmentArgs(__skippedAddVehicle)
		}
	}
}
