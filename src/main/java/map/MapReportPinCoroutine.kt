/*
 * Shows the given report and waits 100 ms. It then clears the selection and shows whichever report
 * the view model holds as selected at that moment, if any.
 */
package map

import kotlinx.coroutines.delay
import nl.talririx.fmx.models.data.report.Report

class MapReportPinCoroutine(private val fragment: MapFragment, private val report:Report) {

    suspend fun run() {

        with(fragment) {

            MapFragment.showReport(this, report)

            delay(100)

            viewModel().selectedReport.value?.let {
                val newReport = it
                mapController.clearSelection()

                MapFragment.showReport(this, newReport)
            }

        }

    }

}
