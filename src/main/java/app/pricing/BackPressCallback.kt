/*
 * Handles the system back press: at the root of the back stack it finishes the activity, otherwise
 * it navigates to the home route for the selected plan.
 */
package app.pricing

import android.app.Activity
import android.content.Context
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import pro.ProType

class BackPressCallback(val navController: NavController, val selectedSubscription: ProType, val showBack: Boolean, val context: Context) : OnBackPressedCallback(true) {
	override fun handleOnBackPressed() {
		when (navController.previousBackStackEntry) {
			// With showBack false the press is still consumed, because the callback is enabled, so
			// nothing happens.
			null -> {
				if (showBack) {
					(context as Activity).finish()
				}
			}
			else -> {
				navController.navigate("home/${selectedSubscription.key()}") {
					popUpTo(0) { inclusive = true }
				}
			}
		}
	}
}
