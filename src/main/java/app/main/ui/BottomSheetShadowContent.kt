/*
 * Draws a shadowed box whose width, shadow alpha and corner radius follow the view model's current
 * event, recomputed whenever that flow emits a new value. The box is composed under a density
 * override supplied by ProvidedDensityHelper.
 */
package app.main.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.valsaza.ProvidedDensityHelper
import app.ui.dimens.LocalDimensions
import nl.talririx.fmx.activities.main.MainActivity
import nl.talririx.fmx.activities.main.MainViewModel

internal class BottomSheetShadowContent(private val activity: MainActivity) {
  @Composable
  operator fun invoke() {
    run {
      val state = activity.viewModel().currentEvent.collectAsState()
      val event = state.value
      val dimensions = LocalDimensions.current
      // Idle and Small give the small size, Large and Compact the large one, and every other
      // event, Medium included, falls through to medium.
      val width = when(event) {
        MainViewModel.Event.Idle, MainViewModel.Event.Small -> dimensions.sizes.small
        MainViewModel.Event.Large, MainViewModel.Event.Compact -> dimensions.sizes.large
        else -> dimensions.sizes.medium
      }
      // Only Large and Medium get the fainter 0.1; for example Compact shares Large's width and
      // radius but keeps 0.3.
      val alpha = if (event == MainViewModel.Event.Large || event == MainViewModel.Event.Medium) 0.1f else 0.3f
      // Custom is matched by type, so every Custom instance gets square corners like Normal;
      // unlisted events fall back to 50.dp.
      val radius = when(event) {
        MainViewModel.Event.Idle, MainViewModel.Event.Small -> 50.dp
        MainViewModel.Event.Large, MainViewModel.Event.Compact, MainViewModel.Event.Medium -> 20.dp
        is MainViewModel.Event.Custom, MainViewModel.Event.Normal -> 0.dp
        else -> 50.dp
      }
      val configuration = LocalConfiguration.current
      CompositionLocalProvider(
        ProvidedDensityHelper.provideDensity(LocalDensity.current, 1.0f, LocalDensity),
      ) {
        ShadowedBoxContent(configuration, radius, width, alpha).invoke(currentComposer, 0)
      } }
  }
}
