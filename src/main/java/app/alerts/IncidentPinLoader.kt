package app.alerts

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.progress.BitmapUtils
import app.config2.ReportCache
import app.core.coroutines.addMaskedImage
import app.core.coroutines.launchInScope
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.Incident

/**
 * Renders one incident pin bitmap with its title below. It registers the bitmap under imageName
 * (by default incidentType name plus suffix), the name the overlay's pins must reference.
 */
class IncidentPinLoader(
    val overlay: BaseReportMapOverlay<*>,
    val incident: Incident,
    val suffix: String,
    val imageName: String = incident.incidentType.name + suffix,
) {

    suspend fun load() {
        val context = overlay.context

        val icon = incident.pinIcon
        val title = incident.incidentType.name + suffix
        val color = ContextCompat.getColor(context, incident.pinContainerColor)

        val bitmap = BitmapUtils.createBitmapDrawableWithIconAndTextOnBottom(
            context, icon, color, title, suffix, isPin = true
        )
        val drawable = BitmapDrawable(context.resources, bitmap)
        // Style changes run on the main dispatcher. If no style is loaded, the image is not
        // registered.
        launchInScope(Dispatchers.Main) {
            overlay.getLoadedStyle()?.apply {
                addMaskedImage(imageName, drawable, !ReportCache.isReported)
            }
        }
    }
}
