/*
 * Draws the road list's header: the roads_in_x string formatted with the country's display name
 * and uppercased, shown bold and padded at the start, above a themed divider.
 */
package reportslist.filter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import nl.talririx.fmcore.data.enums.UserCountries
import nl.talririx.fmx.models.data.country.Country
import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun RoadListStickyHeader(country: Country) {
    val countryName = UserCountries.getCountryDisplayName(country.index)
    // The spread array passes the name as the format argument; uppercasing happens after
    // formatting, so the name is uppercased too.
    val title = stringResourceLocale(R.string.roads_in_x, *arrayOf(countryName)).uppercase()

    // The surface background keeps rows scrolling beneath the sticky header from showing through.
    Column(modifier = Modifier
        .fillMaxWidth()
        .background(FMXTheme.colors.surface.surface), horizontalAlignment = Alignment.Start) {
        Text(modifier = Modifier
            .padding(start = ThemeUtils.spacing),
            text = title,
            color = FMXTheme.colors.onSurface,
            fontSize = FMXTheme.dimensions.headerTextSize,
            fontWeight = FontWeight.Bold)
        HorizontalDivider(
            thickness = FMXTheme.dimensions.dividerThickness,
            color = FMXTheme.colors.outline.primary.stateColor)
    }
}
