/*
 * Builds the road filter UI: a full-width lazy column listing a country's roads, and a section
 * with an animated header above a horizontal row of chips for the roads currently in the filter.
 * Both composables delegate item creation to content builders and pass them the same mutable
 * `filteredRoads` list, so the column and the chip row work on one shared selection.
 */
package reportslist.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.compose3.ThemeUtils
import language.stringResourceLocale
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import rge.tech.usuarios.R
import theme3.FMXTheme
import theme3.spacedByTheme

/**
 * `roads` may be null and is passed on to the content builder unchanged, together with the
 * country.
 */
@Composable
fun RoadList(
    country: Country,
    roads: ArrayList<Road>?,
    filteredRoads: MutableList<Road>,
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        content = RoadListContent(roads, filteredRoads, country)
    )
}

/**
 * The AnimatedVisibilityScope receiver is used for the header's enter and exit animation and is
 * also forwarded to the row content as `this@RoadChipRow`.
 */
@Composable
fun AnimatedVisibilityScope.RoadChipRow(filteredRoads: MutableList<Road>) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = FMXTheme.dimensions.radius.medium),
        verticalArrangement = spacedByTheme(Arrangement),
        horizontalAlignment = Alignment.Start
    ) {
        // The localized "selected roads" header is uppercased and fades and slides in vertically,
        // separately from the chips.
        Text(
            modifier = Modifier.padding(
                start = ThemeUtils.getSpacing()
            ).animateEnterExit(enter = fadeIn() + slideInVertically(), exit = fadeOut() + slideOutVertically()),
            text = stringResourceLocale(R.string.selected_roads).uppercase(),
            color = FMXTheme.getColors().textColors().sectionHeader(),
            fontSize = FMXTheme.getDimensions().fontSizes().sectionHeader(),
            fontWeight = FontWeight.Bold
        )
        // `remember` keeps a single MutableInteractionSource across recompositions, so press state
        // is not recreated each time; that one source is handed to the row content.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = ThemeUtils.getSpacing()),
            content = RoadRowContent(
                filteredRoads,
                this@RoadChipRow,
                interactionSource = remember { MutableInteractionSource() })
        )
    }
}
