/*
 * Draws one row inside a caller's RowScope: the current report type's localized label,
 * right-aligned and cut to one line, followed by its large icon. The type arrives as a Compose
 * State, so reading its value here recomposes the row whenever that state changes.
 */
package bledevices.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import app.ui.compose3.itemSpacing
import language.stringResourceLocale
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import theme3.FMXTheme

internal class ReportTypeRowContent(
    private val reportType : State<DeviceReportTypes>
) {
    @Composable
    fun invoke(
        p1: RowScope
    ) {
        Row(
            modifier = p1.run {
                // weight exists only on RowScope, hence run on p1. Next to one sibling of weight
                // 1f, this row gets 1.2 of 2.2 shares of the leftover width.
                Modifier.weight(1.2f)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.itemSpacing()
        )
        {
            // Weight 1f gives the text all the width the icon leaves. The ellipsis keeps long
            // labels on a single line.
            Text(
                text = stringResourceLocale(reportType.value.stringRes),
                modifier = Modifier.weight(1f),
                style = FMXTheme.typography.labelMedium.copy(
                    color = FMXTheme.colors.neutral().text().primary()
                ),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Only the height is fixed, to the small icon size. The empty description leaves the
            // icon unlabeled.
            Image(
                painter = painterResource(reportType.value.bigIconRes),
                contentDescription = "",
                modifier = Modifier.height(FMXTheme.dimensions.iconSizes().small())
            )
        }
    }

}
