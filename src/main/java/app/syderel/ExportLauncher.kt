/*
 * Turns an export request into a coroutine that downloads the export into one fixed destination
 * URI. The request is a date range, a file format and a trip type. The class is itself a
 * three-argument function type returning a Job, so an instance can be passed anywhere such a
 * launcher is expected.
 */
package app.syderel

import android.net.Uri
import app.syderel.SydeRelViewModel as TalveRaExportViewModel
import androidx.lifecycle.viewModelScope
import app.progress.DateFormats
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import nl.talririx.models.enums.ExportFileType
import nl.talririx.triphistory.domain.model.ExportTripType
import java.util.Calendar

class ExportLauncher(private val viewModel: TalveRaExportViewModel, private val fileUri: Uri) :
    (Pair<Calendar, Calendar>, ExportFileType, ExportTripType) -> Job {

    override fun invoke(
        dateRange: Pair<Calendar, Calendar>,
        exportFileType: ExportFileType,
        exportTripType: ExportTripType
    ): Job {
        // Both ends of the range are formatted with the same UTC millis pattern from DateFormats
        // before being passed on as strings.
        val startDate = DateFormats.utcMillisFormat().format(dateRange.first.time)
        val endDate = DateFormats.utcMillisFormat().format(dateRange.second.time)
        val fileExtension = exportFileType.fileExtension
        val tripType = exportTripType.queryParam
        // The Job runs in viewModelScope, so it ends with the view model, and the returned Job
        // lets the caller cancel or join it.
        return viewModel.viewModelScope.launch {
            SaveExportToFileJob(
                viewModel,
                startDate,
                endDate,
                fileExtension,
                tripType,
                fileUri,
                exportFileType
            ).run()
        }
    }
}
