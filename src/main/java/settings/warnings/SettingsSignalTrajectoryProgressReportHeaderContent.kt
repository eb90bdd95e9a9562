/*
 * Returns a SettingsHeaderContent lambda that stacks three bottom-centred layers in a full-size
 * Box: a stretched background image, an icon, and a ReportProgressItem. The background (170dp
 * tall) and the icon (48dp) both sit 50dp above the bottom, so their bottom edges line up. The
 * report row sits 16dp above the bottom and is drawn last, so it paints over the lower parts of
 * the other two.
 */
package settings.warnings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.composables3.ReportProgressItem

fun SettingsSignalTrajectoryProgressReportHeaderContent(
    item: SettingsTrajectoryItem,
    @DrawableRes backgroundResId: Int,
    @DrawableRes iconResId: Int,
): SettingsHeaderContent = { animatedVisibilityScope ->
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // ContentScale.FillBounds stretches the drawable to the padded 170dp height without
        // keeping its aspect ratio.
        Image(
            painter = painterResource(id = backgroundResId),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 50.dp)
                .height(170.dp),
            contentScale = ContentScale.FillBounds,
        )

        Image(
            painter = painterResource(id = iconResId),
            contentDescription = "",
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 50.dp)
                .size(48.dp),
        )

        // Title, description, colour and the too-fast flag come from item, and the row's icon
        // comes from item.report. The empty onClick makes the row inert in this header.
        ReportProgressItem(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            report = item.report,
            reportTitle = item.titleText,
            reportIconId = item.report.icon,
            progress = 50f,
            remainingText = item.description,
            progressColorOverride = item.progressColor,
            addTopPadding = false,
            roundBottom = true,
            driveTooFast = item.driveTooFast,
            onClick = {}
        )
    }
}
