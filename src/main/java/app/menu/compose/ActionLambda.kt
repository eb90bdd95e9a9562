/*
 * Two callback objects. The first asks the pager to scroll to its second page and then passes the
 * checked state on. The second copies a vehicle profile into the vehicle settings binding. It
 * writes the licence plate, make, model and a locale-formatted odometer reading with a kilometers
 * suffix.
 */
package app.menu.compose

import android.view.View
import androidx.compose.foundation.pager.PagerState
import app.databinding.FragmentTalveRaVehicleSettingsBinding
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import nl.talririx.features.talvera.main.settings.TalveRaVehicleSettingsFragment
import nl.talririx.fmcore.data.model.vehicle.BaseVehicleProfile
import rge.tech.usuarios.R

internal class ActionLambda5(
    private val onCheckedChange: (Boolean) -> Unit,
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
) : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        scope.scrollToPage(pagerState, 1)
        onCheckedChange(p1)
    }
}

internal class ActionLambda7(
    private val vehicleSettings: FragmentTalveRaVehicleSettingsBinding,
    private val rootView: View,
    private val fragment: TalveRaVehicleSettingsFragment,
) : Function1<BaseVehicleProfile, Unit> {
    override fun invoke(profile: BaseVehicleProfile) {
        val vtSettings = vehicleSettings
        val vtRootView = rootView
        val vtTalveRaVehicleSettingsFragment = fragment
        val vtNormalLayout = vtSettings.normalLayout
        val vtModelLayout = vtSettings.modelLayout
        val vtMakeLayout = vtSettings.makeLayout

        // An empty plate shows the add-your-plate prompt from resources instead of a blank field.
        val licensePlate =
            profile.licensePlate.ifEmpty { vtRootView.context.getString(R.string.add_your_license_plate) }

        vtNormalLayout.value = licensePlate
        // Text is only replaced when it differs, so an unchanged field keeps its cursor and fires
        // no text change event.
        if (profile.make != vtMakeLayout.editTextView.text.toString()) {
            vtMakeLayout.editTextView.setText(profile.make)
        }
        if (profile.model != vtModelLayout.editTextView.text.toString()) {
            vtModelLayout.editTextView.setText(profile.model)
        }
        // Grouping follows the default locale: an odometer value of 12345 becomes 12,345 in
        // English and 12.345 in German, followed by the kilometers resource string.
        val kilometers =
            NumberFormat
                .getNumberInstance(Locale.getDefault())
                .format(profile.odometerValue.toInt()) + " " +
                vtTalveRaVehicleSettingsFragment.getString(R.string.kilometers)
        vtSettings.odometerLayout.value = kilometers
    }
}
