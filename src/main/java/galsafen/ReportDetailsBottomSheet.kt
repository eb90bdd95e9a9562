/*
 * Composes a non-swipeable bottom sheet for one report. The header holds the mute and close
 * actions, the content shows the details, and the footer holds rating. The callbacks pass
 * unchanged into the header and footer builders, and each builder is invoked at once with ().
 */
package galsafen

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.bottomsheet.NonSwipeableBottomSheet
import nl.talririx.fmx.models.data.report.Report

@Composable
fun ReportDetailsBottomSheet(
  modifier: Modifier,
  isActivated: Boolean,
  report: Report,
  mutedText: String?,
  isSelected: Boolean,
  onRateYes: () -> Unit,
  onRateNo: () -> Unit,
  onMutedClicked: (cb: Boolean) -> Unit,
  onClose: () -> Unit,
) {
  val context: Context = LocalContext.current
  // Null when the report carries no base report.
  val isRateable: Boolean? = report.baseReport?.isReportRateable()
  // animateContentSize lets the sheet animate when its content changes size.
  NonSwipeableBottomSheet(
    modifier = modifier.animateContentSize(),
    shape = RoundedCornerShape(6.dp),
    header = { ReportDetailsLambda(report, context, onMutedClicked, onClose)() },
    footer = { ReportDetailsBottomSheet(isRateable, isSelected, isActivated, onRateYes, onRateNo, mutedText ?: "")() },
    content = { ReportDetails(Modifier, report) },
  )
}
