/*
 * Draws the dashboard's outer surface and places the box content inside it, with a shape and color
 * that depend on orientation.
 */
package dashboard

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.compose.defaults.isPortrait
import theme3.FMXTheme
import nl.talririx.fmx.activities.main.MainViewModel
import app.reports.ui.DashboardBoxContent
import smiley.SmileyViewModel

@Composable
fun DashboardRoot(
    modifier: Modifier,
    smileyViewModel: SmileyViewModel,
    mainViewModel: MainViewModel,
    context: Context,
    dashboardViewModel: DashboardViewModel,
    imagePicker: ManagedActivityResultLauncher<String, Uri?>,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    photoUri: Uri,
    bottomInset: State<Int>,
) {
    // In portrait only the top two corners are rounded, giving a sheet-like top edge. In landscape
    // the surface keeps square corners.
    val dashboardCornerShape = when {
        isPortrait() -> RoundedCornerShape(
            topStart = FMXTheme.dimensions.corners.cornersDefault,
            topEnd = FMXTheme.dimensions.corners.cornersDefault,
        )

        else -> RectangleShape
    }

    // Clipping the incoming modifier means the rounded shape also cuts off any content drawn
    // inside the surface.
    Surface(
        modifier = modifier.clip(dashboardCornerShape),
        color = when {
            isPortrait() -> FMXTheme.colors.backgroundColors.primary.base
            else -> FMXTheme.colors.neutralColors.surface
        },
    ) {
        // DashboardBoxContent is built from all the dependencies and then invoked at once as a
        // composable. The launchers, photo URI and bottom inset are passed through unchanged.
        DashboardBoxContent(
            smileyViewModel,
            mainViewModel,
            context,
            dashboardViewModel,
            imagePicker,
            cameraLauncher,
            photoUri,
            bottomInset,
        )()
    }
}
