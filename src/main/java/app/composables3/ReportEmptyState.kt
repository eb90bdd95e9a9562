/*
 * Shows the centered screen for an empty report list. It draws an illustration picked from the
 * dark-theme flow, then a message that names the report type. When no road filter is set, the
 * message also names the selected country; when there are filtered roads, it refers to them
 * instead.
 */
package app.composables3

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.reports.ui.AlertType
import app.ui.dimens.LocalDimensions
import theme2.LocalFmxColors
import language.stringResourceLocale
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmcore.models.eventbuses.DarkThemeFlow
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import rge.tech.usuarios.R

@Composable
fun ReportEmptyState(selectedCountry: Country, reportType: AlertType, roadFilter: List<Road>) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, so the
    // illustration is chosen again whenever the theme flag changes.
    val darkMode = DarkThemeFlow.darkThemeFlow.collectAsStateWithLifecycle()

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val emptyImage =
            if (darkMode.value) R.drawable.ic_reports_empty_night else R.drawable.ic_reports_empty_day
        Image(
            painter = painterResource(id = emptyImage),
            contentDescription = "Report list empty state"
        )

        Spacer(modifier = Modifier.height(LocalDimensions.current.sizes().iconSize()))

        // This when has no else branch, so adding another AlertType value stops it compiling until
        // a label is supplied.
        val reportTypeName: String = when (reportType) {
            AlertType.TRAFFIC_JAMS -> stringResource(R.string.common_traffic_jams)
            AlertType.SPEED_TRAPS -> stringResource(R.string.common_speed_traps)
        }
        // An empty road list picks the country template and fills it with the type label, then the
        // display name looked up from the country's index. Any roads in the list switch to the
        // roads template, which takes only the type label.
        val emptyText: String = if (roadFilter.isEmpty())
            stringResourceLocale(
                R.string.no_reports_known_in_country_x,
                *arrayOf(reportTypeName, UserCountries.getCountryDisplayName(selectedCountry.index))
            )
        else
            stringResourceLocale(
                R.string.no_reports_found_on_your_roads,
                *arrayOf(reportTypeName)
            )
        Text(
            modifier = Modifier,
            text = emptyText,
            fontWeight = FontWeight.W600,
            textAlign = TextAlign.Center,
            fontSize = 22.sp,
            color = LocalFmxColors.current.neutral().text().primary(),
        )

        // This fixed bottom spacer is part of the centered group, so it pushes the image and text
        // above the vertical middle.
        Spacer(modifier = Modifier.height(120.dp))
    }
}
