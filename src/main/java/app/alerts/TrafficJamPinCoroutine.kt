/*
 * Draws a traffic jam pin with a subtitle in the report's color, then registers it on the main
 * dispatcher under "pin_traffic_jam_details" plus the message. If the style is not fully loaded,
 * mapStyle is null and the image is not added.
 */
package app.alerts

import android.graphics.drawable.BitmapDrawable
import androidx.core.content.ContextCompat
import app.config2.ReportCache
import app.core.coroutines.addMaskedImage
import app.core.coroutines.launchInScope
import app.progress.BitmapUtils
import kotlinx.coroutines.Dispatchers
import nl.talririx.fmcore.data.model.reports.TrafficJam
import rge.tech.usuarios.R

internal suspend fun TrafficJamOverlay.reportPinImage(item: TrafficJam, msg: String) {
    val pinColor = ContextCompat.getColor(context, item.reportColor)
    val pinName = "pin_traffic_jam_details$msg"
    val bm = BitmapUtils.getPinWithSubtitleDrawable(context, R.drawable.ic_traffic_jam_pin, pinColor, pinName, msg)
    val drawable = BitmapDrawable(context.resources, bm)

    launchInScope(
        coroutineContext = Dispatchers.Main
    ) {
        mapStyle?.addMaskedImage(pinName, drawable, !ReportCache.isReported)
    }

}
