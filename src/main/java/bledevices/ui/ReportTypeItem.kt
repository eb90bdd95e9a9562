/*
 * Draws the large icon of one report type as a fixed-size image. Because invoke is a RowScope
 * extension, it can only be called from inside a Row's content.
 */
package bledevices.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import theme3.FMXTheme
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes

class ReportTypeItem(
    private val reportType: DeviceReportTypes,
) {
    @Composable
    operator fun RowScope.invoke() {
        val imageModifier = Modifier
            .size(size = FMXTheme.dimensions.icons.large)

        Image(
            painter = painterResource(id = reportType.bigIconRes),
            contentDescription = "",
            modifier = imageModifier
        )
    }
}
