/*
 * Composable entry point for the warning sheet. It publishes the current theme colors to the view
 * model. It then renders CustomWarningSheetLambda under a LocalDensity value built from the
 * current density and a factor of 1.
 */
package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalDensity
import app.valsaza.ProvidedDensityHelper
import nl.talririx.fmx.activities.main.MainActivity
import theme2.LocalFmxColors

class WarningSheetContent(private val activity: MainActivity) {

    @Composable
    operator fun invoke() {
        val viewModel = activity.getMainViewModel()
        val colors = LocalFmxColors.current
        // postValue runs on each composition of this function, so the view model gets the colors
        // read from LocalFmxColors at that time.
        viewModel.themeColors.postValue(colors)
        CompositionLocalProvider(
            ProvidedDensityHelper.provideDensity(LocalDensity.current, 1f, LocalDensity)
        ) {
            CustomWarningSheetLambda(activity).invoke(currentComposer, 0)
        }
    }
}
