package dashboard

import androidx.compose.ui.graphics.Color
import nl.talririx.fmx.models.data.report.RoadType

/** The road sign's text, background and border colours, in the order ReportsByRoad takes them. */
internal fun RoadType.toDictionary(): Triple<Color, Color, Color> =
    Triple(roadSignColors.textColor, roadSignColors.backgroundColor, roadSignColors.borderColor)
