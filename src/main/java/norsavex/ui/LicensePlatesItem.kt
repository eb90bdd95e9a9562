/*
 * Renders the trailing content of a row that sums up license plate state, choosing one of several
 * displays. LicensePlatesItem holds a UI state and, when invoked as a composable row lambda, draws
 * one of these: an add prompt when there are no plates, a spinner while loading, an inactive
 * notice, the single active plate, or a count of active plates. Only plates whose norsavexEnabled
 * flag is set count toward the last three displays.
 */
package norsavex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.feature.payment.LicensePlateViewModel
import app.menu3.textLabel
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import parking.licensePlate
import theme2.LocalFmxColors
import theme3.FMXTheme
import rge.tech.usuarios.R
import app.ui.compose3.defaultSpacing

/**
 * Row content showing the license plate state on the norsavex home screen.
 */
class LicensePlatesItem(
  private val state: LicensePlateViewModel.LicensePlateUiState
): @Composable (RowScope) -> Unit {

  @Composable
  override fun invoke(scope: RowScope) {
    val licensePlates = state.licensePlates
    // The empty check runs before the loading check, so an empty list shows the add label even
    // while isLoadingLicensePlates is true.
    if (licensePlates.isEmpty()) {
      textLabel(
        text = stringResourceLocale(R.string.add),
        color = LocalFmxColors.current.text().accent().primary(),
        modifier = Modifier.padding(end = LocalDimensions.current.spacing().itemEnd()),
      )
    }
    else {
      // Only license plates with norsavex enabled count as active
      val activeLicensePlates = licensePlates.filter { it.norsavexEnabled }
      when {
        // Loading takes priority over the plate counts, so a list that already holds plates still
        // shows the spinner until loading ends.
        state.isLoadingLicensePlates -> {
          CircularProgressIndicator(
            modifier = Modifier
              .size(FMXTheme.dimensions.sizes().progressIndicator())
              .padding(end = defaultSpacing()),
            color = FMXTheme.colors.textPrimary,
            strokeWidth = FMXTheme.dimensions.strokes().progressIndicator.value
          )
        }
        // Plates exist, but none has norsavex enabled.
        activeLicensePlates.isEmpty() -> {
          textLabel(
            text = stringResourceLocale(R.string.norsavex_home_license_plates_none_active),
            color = LocalFmxColors.current.status().inactive(),
            modifier = Modifier.padding(end = LocalDimensions.current.spacing().itemEnd()),
          )
        }
        // Exactly one enabled plate is drawn as a plate with its number and country; for example,
        // three plates with one enabled reach this branch.
        activeLicensePlates.size == 1 -> {
          licensePlate(
            modifier = Modifier.padding(end = LocalDimensions.current.spacing().itemEnd()),
            number = activeLicensePlates[0].number,
            countryCode = activeLicensePlates[0].country
          )
        }
        else -> {
          // Two or more enabled plates show a formatted count; for example, four plates with three
          // enabled pass 3 as the string argument.
          textLabel(
            text = stringResourceLocale(R.string.norsavex_home_license_plates_amount_active, activeLicensePlates.size),
            color = LocalFmxColors.current.text().accent().primary(),
            modifier = Modifier.padding(end = LocalDimensions.current.spacing().itemEnd()),
          )
        }
      }
    }
  }
}
