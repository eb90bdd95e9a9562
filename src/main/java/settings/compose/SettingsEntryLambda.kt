/*
 * Draws a settings row titled Navigation when the index is 0, and nothing for any other index.
 */
package settings.compose

import androidx.compose.runtime.Composer
import app.components2.SettingsRowComposable

class SettingsEntryLambda(private val index: Int) : Function3<Any, Composer, Int, Unit> {
    override fun invoke(p1: Any, p2: Composer, p3: Int) {
        when(index){
            0 -> SettingsRowComposable("Navigation", null, p2, 6)
            // empty header item content
            else -> {}
        }
    }
}
