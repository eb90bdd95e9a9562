package app.main.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.Composable
import galsafen.GalsaFenViewModel
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.models.data.report.Report

/**
 * The report sheet's content as ReportSheetContent hands it to the theme: the report, the sheet's
 * screen, the thanks text, whether the thanks shows and the rating form, then the activity.
 */
@Suppress("UNCHECKED_CAST")
class GalsaFenContent2(
    private val reportState: State<*>,
    private val uiState: State<*>,
    private val thanksTextState: State<*>,
    private val thanksShownState: State<*>,
    private val ratingState: State<*>,
    private val activity: MainActivity,
) : (Composer, Int) -> Unit {

    private val body: @Composable () -> Unit = {
        GalsaFenContent2(
            activity,
            reportState as State<Report?>,
            uiState as State<GalsaFenViewModel.ReportUiState>,
            thanksTextState as State<Int>,
            thanksShownState as State<Boolean>,
            ratingState as State<GalsaFenViewModel.ReportRatingState>,
        )
    }

    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda is compiled as a function of the composer and the change flags.
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}
