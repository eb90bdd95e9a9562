/*
 * ComposableSingleton holds a fixed integer and, when invoked inside composition, draws either a
 * single close icon or a vertically scrolling column of settings sections. Every callback it
 * passes is an empty lambda and every flag is a literal, so the settings view shows static sample
 * content whose only state is the remembered scroll position.
 */
package reportslist.filter

import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.composables3.DefaultItem
import language.stringResourceLocale
import nl.talririx.fmcore.data.model.vehicle.CarVehicleProfile
import nl.talririx.models.enums.SoundPacks
import rge.tech.usuarios.R
import settings.SettingsDrive
import settings.SettingsEmployee
import settings.SettingsGeneral
import settings.SettingsPro
import settings.SettingsContentSound as SettingsSound
import app.ui.compose3.settingsHorizontalPadding
import app.ui.compose3.settingsBackgroundColor
import app.ui.compose3.roundedClip

/**
 * Composable content chosen by [id]: 0 shows a close icon, any other value shows sample settings
 * content.
 */
class ComposableSingleton(private val id: Int) {
    /**
     * The operator form lets an instance be called like a function, for example
     * ComposableSingleton(1)(), but only from another composable.
     */
    @Composable
    operator fun invoke() {
        when (id) {
        // Only an exact 0 picks the icon; 1 or -1 both fall to the settings branch.
        0 ->
            Icon(
            imageVector = Icons.Rounded.Close,
        contentDescription = "",
        )
        else ->
            Column(
                modifier =
                    Modifier.fillMaxSize()
                        .background(settingsBackgroundColor())
                        .padding(horizontal = settingsHorizontalPadding())
                        .verticalScroll(rememberScrollState()),
            ) {
                // Sections stack in call order, each with a bare Modifier and no-op handlers, so
                // taps change nothing.
                SettingsEmployee(Modifier, true, false, false, {})
                SettingsSound(Modifier, true, {}, {}, {}, SoundPacks.ENZO_KNOL)
                SettingsDrive(Modifier, false, false, {}, {}, {}, {}, {})
                SettingsPro(Modifier, true, {}, {}, {}, {})
                // A default-constructed CarVehicleProfile is passed.
                SettingsGeneral(Modifier, {}, {}, {}, {}, {}, true, CarVehicleProfile())

                // Padding comes before roundedClip, so the 15dp top gap stays outside the clipped
                // shape.
                DefaultItem(
                    modifier = Modifier.padding(top = 15.dp).roundedClip(),
                    title = stringResourceLocale(R.string.advanced),
                    onClick = {},
                )
                // Adds 70dp of empty scrollable space below the last item.
                Spacer(Modifier.height(70.dp))
            }
        }
    }
}
