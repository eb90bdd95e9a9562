package app.syderel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.time.LocalDate

/**
 * The export screen's compose host: the date range picker, shown while the fragment's busy state is set; a
 * dismiss clears it, a picked range goes to the export's date range. (ExportTripsContent.java is the
 * decompiled, composer-explicit form of this composable.)
 */
@Composable
fun ExportTripsContent(fragment: ExportTripsFragment) {
    AnimatedVisibility(fragment.busy.value) {
        DateRangePickerDialog(
            remember(fragment) { { fragment.busy.value = false } },
            remember(fragment) { { start: LocalDate, end: LocalDate -> ExportDateRangeChangeListener(fragment).invoke(start, end); Unit } },
        )
    }
}
