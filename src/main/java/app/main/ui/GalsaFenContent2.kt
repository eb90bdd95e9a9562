/*
 * Publishes the current theme colors to the main view model. It then renders the report screen
 * with the five passed states and a font scale fixed at 1.0.
 */
package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Density
import theme3.FMXTheme
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.models.data.report.Report
import galsafen.GalsaFenViewModel

@Composable
fun GalsaFenContent2(activity: MainActivity, state: State<Report?>, state2: State<GalsaFenViewModel.ReportUiState>, state3: State<Int>, state4: State<Boolean>, state5: State<GalsaFenViewModel.ReportRatingState>) {
    // postValue runs on every recomposition and delivers the colors to observers later, on the
    // main thread.
    activity.viewModel.themeColors.postValue(FMXTheme.colors)
    CompositionLocalProvider(
        LocalDensity provides Density(LocalDensity.current.density, 1.0f)
    ) {
        GalsaFenContent(state, state2, state3, state4, state5, activity)
    }
}
