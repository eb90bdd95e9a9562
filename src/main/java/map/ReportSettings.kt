package map

import android.content.Context
import app.alerts.BaseReportMapOverlay

/**
 * The report settings of the map's report layers: a layer with a yes/no setting shows its reports
 * only while that setting is on; a layer without one always shows them.
 */
class ReportSettings(private val context: Context, private val layers: List<BaseReportMapOverlay<*>>) {

    fun hasAnyReports(): Boolean = layers.any { layer ->
        val setting = layer.getPreferenceSetting()
        setting == null || setting.defaultValue !is Boolean || setting.getBoolean(context)
    }
}
