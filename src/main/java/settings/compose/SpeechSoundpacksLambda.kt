/*
 * Draws the settings row labelled SpeechAndSoundpacks for that route and does not read the route
 * value itself.
 */
package settings.compose

import androidx.compose.runtime.Composer
import app.navigation.routes.SpeechAndSoundpacks
import app.components2.SettingsRowComposable

class SpeechSoundpacksLambda : Function3<SpeechAndSoundpacks, Composer, Int, Unit> {
    override fun invoke(p1: SpeechAndSoundpacks, p2: Composer, p3: Int) {
        SettingsRowComposable("SpeechAndSoundpacks", null, p2, 6)
    }
}
