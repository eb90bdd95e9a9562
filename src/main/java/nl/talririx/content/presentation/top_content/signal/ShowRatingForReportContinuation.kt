package nl.talririx.content.presentation.top_content.signal

import kotlinx.coroutines.delay
import nl.talririx.fmcore.data.model.reports.BaseReport
import reports.getReportCause

/**
 * Posts a rate model for a [BaseReport] and clears it again after 20 seconds.
 *
 * @param report The [BaseReport] that is being reported.
 */
suspend fun SignalViewModel.showRatingForReport(report: BaseReport) {
    // postValue allows a call off the main thread; the model starts with no rating.
    rateModel.postValue(
        SignalViewModel.RateModel(
            isCameraReport = false,
            report = report,
            cause = getReportCause(application, report),
            rating = null
        )
    )
    // 20000 ms is 20 s; if the coroutine is cancelled during the wait, the model is not cleared.
    delay(20000)
    rateModel.postValue(null)
}
