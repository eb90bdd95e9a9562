/*
 * Shows a report inside a full-width surface with medium rounded corners and the primary surface
 * colour. The body is delegated to ReportDetailsContent.
 */
package galsafen

import android.content.Context
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import theme3.FMXTheme
import nl.talririx.fmx.models.data.report.Report

@Composable
fun ReportDetails(
  modifier: Modifier,
  report: Report,
) {
  val context: Context = LocalContext.current
  val containerColor: Color = FMXTheme.colors.background.surface.primary
  Surface(
    modifier = modifier.fillMaxWidth(),
    shape = RoundedCornerShape(FMXTheme.dimensions.radius.medium),
    color = containerColor,
  ) {
    // The trailing () builds the content object and invokes it at once. The caller's modifier is
    // also handed into it.
    ReportDetailsContent(report, context, modifier)()
  }
}
