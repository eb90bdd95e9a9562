/*
 * One function object with two unrelated behaviors chosen by kind. Kind 0 treats the payload as
 * the main activity and composes themed content in a composable slot. Any other kind treats the
 * payload as a license-plate view model and validates a plate and country. The arguments are cast
 * to the types each kind expects, so a mismatched payload or argument throws ClassCastException.
 * Both paths return Unit.
 */
package app.main.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import countries.Country
import app.feature.payment.LicensePlateViewModel
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmx.activities.main.MainActivity
import theme.FMXTheme

class MainComposeLambda(
    val payload: Any,
    val kind: Int
) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = payload as MainActivity
                val composer = first as Composer
                val changed = second as Int
                // The low bits of changed are Compose's change flags; when they equal 2 the inputs
                // are unchanged, and the composer may skip. In that case skipToGroupEnd below
                // keeps the previous output.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1291781465, changed, -1, "nl.talririx.fmx.activities.main.MainActivity.setUpRouteErrorDialog.<anonymous>.<anonymous> (MainActivity.kt:916)")
                    }
                    // Wraps the remembered content lambda in the app theme, which is driven by the
                    // shared dark-theme flow.
                    FMXTheme(
                        DarkThemeFlow.darkThemeFlow,
                        rememberComposableLambda(
                            -1485858847,
                            true,
                            androidx.compose.foundation.lazy.grid.k(activity, 1),
                            composer,
                            54
                        ),
                        composer,
                        48,
                        0
                    )
                    // Only closes a trace section that was opened above.
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // Here first and second are a plate string and a country rather than Compose
                // arguments.
                val viewModel = payload as LicensePlateViewModel
                val carPlate = first as String
                val carCountry = second as Country
                viewModel.validateLicensePlate(carPlate, carCountry)
                return Unit
            }
        }
    }
}
