/*
 * Builds one speed trap pin bitmap from the trap's icon and report color, with the title
 * "pin_speed_traps" plus the suffix. It then registers the bitmap under that same name in the
 * overlay's loaded style, on the main dispatcher.
 */
package app.alerts

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.progress.BitmapUtils
import app.config2.ReportCache
import app.core.coroutines.addMaskedImage
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.SpeedTrap

class SpeedTrapPinLoader(
    val overlay: SpeedTrapMapOverlay,
    val trap: SpeedTrap,
    val suffix: String
) {

    suspend fun load() {
        val context = overlay.context
        val icon = trap.pinIcon
        val title = "pin_speed_traps$suffix"
        val color = ContextCompat.getColor(context, trap.reportColor)

        val bitmap = BitmapUtils.createBitmapDrawableWithIconAndTextOnBottom(
            context, icon, color, title, suffix, isPin = true
        )
        val drawable = BitmapDrawable(context.resources, bitmap)
        // If the overlay has no loaded style yet, the image is not registered.
        launchInScope(Dispatchers.Main) {
            overlay.getLoadedStyle()?.apply {
                addMaskedImage("pin_speed_traps$suffix", drawable, !ReportCache.isReported)
            }
        }
    }
}
