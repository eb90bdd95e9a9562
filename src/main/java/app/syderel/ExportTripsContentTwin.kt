package app.syderel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import ui.listitem.exportTripsDateRangeContent

/**
 * The export screen's compose host: the date range picker, shown while the fragment's busy state is set.
 * (ExportTripsContent.java is the decompiled, composer-explicit form of this composable.)
 */
@Composable
fun ExportTripsContent(fragment: ExportTripsFragment) {
    AnimatedVisibility(fragment.busy.value, content = exportTripsDateRangeContent(fragment))
}
