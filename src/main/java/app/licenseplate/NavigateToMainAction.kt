/*
 * Function object that, on each call, decodes the Main route from the captured back stack entry
 * and passes it to onNavigate.
 */
package app.licenseplate

import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations

class NavigateToMainAction(
	private val onNavigate: (LicensePlateManagementDestinations) -> Unit,
	private val backStackEntry: NavBackStackEntry
) : () -> Unit {

	override fun invoke() {
		val start = backStackEntry.toRoute<LicensePlateManagementDestinations.Main>()
		onNavigate(start)
	}
}
