/*
 * Builds lambdas for a top bar with a back button, a license plate callback that forwards text and
 * country to the view model for validation, and a report composable. That composable keeps its own
 * remembered state, which is refreshed from EventsAheadService whenever the emitted list changes,
 * and hands that state to the map fragment.
 */
package app.profile

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.talririx.fmx.models.data.country.Country
import app.compose.defaults.DefaultTopAppBar
import app.compose.defaults.defaultTopAppBarColors as DefaultTopAppBarColors
import language.stringResourceLocale
import map.MapFragment
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmcore.service.lookahead.EventsAheadService
import app.feature.payment.LicensePlateViewModel
import rge.tech.usuarios.R
import theme2.LocalFmxColors
import theme3.FMXTheme

object ProfileMultiLambdas {
    /**
     * The back action is the only parameter, and the empty actions lambda means no trailing
     * buttons are drawn.
     */
    val ProfileTopBar: @Composable (onBack: () -> Unit) -> Unit = { onBack ->
        DefaultTopAppBar(
            title = stringResourceLocale(R.string.profile_settings),
            colors = DefaultTopAppBarColors(LocalFmxColors.current.scheme.neutral.gray100),
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                }
            },
            actions = {},
        )
    }

    fun licensePlateInput(viewModel: LicensePlateViewModel): (String, Country) -> Unit = { text, country ->
        viewModel.validateLicensePlate(text, country)
    }

    fun reportProgressContent(fragment: MapFragment): @Composable () -> Unit = {
        val reportsAhead = EventsAheadService.reportsAhead.collectAsStateWithLifecycle()
        val currentReport = remember { mutableStateOf<Any?>(null) }
        LaunchedEffect(reportsAhead.value) {
            // LaunchedEffect is keyed on the list, so this reruns on each new emission; an empty
            // list sets the report back to null.
            currentReport.value = reportsAhead.value.firstOrNull()
        }
        FMXTheme(DarkThemeFlow.darkThemeFlow) {
            // The State object itself is passed, not its value, so the item reads the latest
            // report on its own when the report changes.
            fragment.ReportProgressItem(currentReport)
        }
    }
}
