/*
 * Wraps one of four fixed actions in a plain function object, so code that accepts only a () ->
 * Unit can run it later. The target is cast according to actionId when the object is invoked, not
 * when it is built.
 */
package app.ui.views

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.settings.navigation.BriviNoCategory
import app.settings.navigation.NavItem
import nl.talririx.fmx.views.CompassButton
import nl.talririx.parking.domain.navigation.LicensePlateManagementDestinations

/** Runs one of several actions on [target], chosen by [actionId]. */
class ActionCallback(
    val target: Any,
    val actionId: Int,
) : () -> Unit {
    override fun invoke() {
        // A target whose type doesn't match its id fails with ClassCastException only on invoke;
        // any id other than 0, 1 or 2 takes the MutableState branch.
        when (actionId) {
            0 -> {
                val button = target as CompassButton
                button.isClickable = false
                button.isFocusable = false
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                (target as (NavItem) -> Unit)(
                    BriviNoCategory.DisabledCountriesCategory.instance,
                )
            }
            2 -> {
                (target as NavHostController).popBackStack(LicensePlateManagementDestinations.Main, false)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (target as MutableState<Boolean>).value = false
            }
        }
    }
}
