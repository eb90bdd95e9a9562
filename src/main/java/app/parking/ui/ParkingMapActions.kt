/*
 * Holds three zero-argument actions chosen by kind. They open the parking FAQ in a custom tab
 * after logging the event, build a GeoJSON source for a report line border, or start a
 * slippery-road incident debug test.
 */
package app.parking.ui

import android.content.Context
import android.net.Uri
import androidx.media3.exoplayer.source.mediaparser.e_2
import com.google.android.gms.maps.model.LatLng
import nl.talririx.fmcore.data.model.reports.IncidentType
import org.maplibre.android.style.sources.GeoJsonSource
import rge.tech.usuarios.R

internal class ParkingMapActions(private val target: Any, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val context = target as Context
                ParkingEventLog.onFaqOpened()
                CustomTabsHelper.openCustomTab(
                    context,
                    null,
                    Uri.parse(context.getString(R.string.url_parking_faq)))
                return Unit
            }
            1 -> {
                val controller = target as AlertedReportsController
                // The id is the controller's source id plus a fixed suffix; for sourceIdValue
                // alerts, the id becomes alerts-wdw-line-border-source.
                val sourceId = (controller.sourceIdValue + "-wdw-line-border-source")
                return GeoJsonSource(sourceId, e_2.a())
            }
            else -> {
                val viewModel = target as DebugToolsViewModel
                // The test reuses the view model's own traffic jam points.
                viewModel.runIncidentTest(LatLng(53.228293, 5.466109),
                    LatLng(53.235878, 5.477819),
                    IncidentType.SLIPPERY_ROAD,
                    trafficJamPoints = viewModel.trafficJamPoints)
                return Unit
            }
        }
    }
}
