/*
 * Draws the settings row labelled SoundSettings for the sound-settings route, ignoring the route
 * value itself.
 */
package settings.compose

import androidx.compose.runtime.Composer
import app.navigation.routes.SoundSettings
import app.components2.SettingsRowComposable

class SoundSettingsLambda : Function3<SoundSettings, Composer, Int, Unit> {
    override fun invoke(p1: SoundSettings, p2: Composer, p3: Int) {
        SettingsRowComposable("SoundSettings", null, p2, 6)
    }
}
