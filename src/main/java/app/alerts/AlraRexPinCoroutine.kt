/*
 * Turns an incident into a rendered pin bitmap and registers it as an image on the loaded map
 * style, keyed by the incident type name followed by its id. The style call runs on the main
 * dispatcher.
 */
package app.alerts

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.core.coroutines.launchInScope
import app.progress.BitmapUtils
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.Incident
import rge.tech.usuarios.R

internal suspend fun AlrarexMapController.reportDetailsPin(incident: Incident, duration: String) {
        val reportColor = ContextCompat.getColor(context, incident.reportColor)
        val header = incident.incidentType.name + duration
        // Any update count above zero, for example 1, selects the updated header variant; zero
        // keeps the plain header.
        val showUpdatedHeader = incident.updateCount > 0
        val footer = duration
        val pinBitmap = BitmapUtils.createPinBitmap(
            context,
            R.drawable.ic_road_works_pin,
            reportColor,
            header,
            footer,
            showUpdatedHeader = showUpdatedHeader
        )
        val pinImage = BitmapDrawable(context.resources, pinBitmap)

        launchInScope(Dispatchers.Main) {
            // If no style is loaded, the pin image is simply not added.
            getLoadedStyle()?.let {
                it.addImage(incident.incidentType.name + incident.id, pinImage)
            }
        }
    }
