/*
 * Data for a trajectory progress-report header: texts, progress, speed limit, colour, report and
 * too-fast flag.
 */
package settings.warnings

import androidx.compose.ui.graphics.Color
import nl.talririx.fmcore.data.model.reports.BaseReport

data class SettingsTrajectoryItem(
    val titleText: String,
    val description: String?,
    val progress: Float = 50f,
    val maxSpeed: Int? = 101,
    val progressColor: Color,
    val report: BaseReport,
    val driveTooFast : Boolean
)
