/*
 * Renders one row of the paged list as a clickable card. The top line shows a road sign and, when
 * present, a hectometre marker. Below it come the municipality with its direction, then a clock
 * icon with a start–end time range. The item can be null while its page has not loaded, so every
 * field is reached through safe calls. PribeTraItemsBuilder calls Content once per index inside a
 * LazyItemScope, which is what makes animateItem available.
 */
package app.rensaza

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.paging.compose.LazyPagingItems
import theme3.FMXTheme
import app.composables3.roadSignColors
import theme2.SurfaceColors
import app.core.coroutines.isNotNullOrEmpty
import app.progress.RoadNames
import app.ui.gauge.RoadSignStyle
import app.ui.gauge.hectometerMarker
import app.ui.gauge.roadSign
import app.util.formatTime
import nl.talririx.features.pribetra.models.listitems.PribeTraListItem
import nl.talririx.features.pribetra.views.fragments.PribeTraListFragment
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.fmx.models.data.report.RoadType
import rge.tech.usuarios.R
import theme2.FmxColors
import app.ui.compose3.roundedClip

internal class PribeTraItemContent(
    private val items: LazyPagingItems<PribeTraListItem>,
    private val fragment: PribeTraListFragment,
    private val countryId: Int,
    private val colors: FmxColors,
) {

    @Composable
    fun Content(scope: LazyItemScope, index: Int) {
        // Indexing LazyPagingItems tells Paging that this position was accessed, which can trigger
        // further page loads; the result is null for a placeholder.
        val item = items[index]
        val itemModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = FMXTheme.dimensions.spacing.small)
        // The click action is remembered per item and fragment, so the same object survives
        // recompositions that leave both unchanged.
        val onClick = remember(item, fragment) { PribeTraActionLambda(0, item, fragment) }
        // The with(scope) block is required because animateItem is a modifier of LazyItemScope.
        val modifier = with(scope) {
            itemModifier
                .clickable { onClick() }
                .background(FMXTheme.colors.surfaces.card)
                .roundedClip()
                .animateItem()
        }
        Column(modifier = modifier) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The road and its sign colours are resolved once per item
                val roadState = remember(item) {
                    val road = item?.pribeTra?.road
                    // The road type comes from the road value through RoadNames, together with the
                    // country resolved from countryId; with no road, a null code is passed to
                    // fromCode.
                    val type = RoadType.RoadTypeUtils.fromCode(road?.let { RoadNames.getRoadType(it) }, Country.fromIndex(countryId), colors)
                    mutableStateOf(Road(item?.pribeTra?.road, type, "", ""))
                }
                val signColors = roadSignColors(countryId, roadState.value.type)
                // When the road has no name, the sign shows the localized unknown-road string.
                val name = roadState.value.name ?: stringResource(R.string.unknown_road)
                roadSign(
                    backgroundColor = signColors.backgroundColor,
                    roadSignTitle = name,
                    textColor = signColors.textColor,
                    borderColor = signColors.borderColor,
                    style = RoadSignStyle.Medium()
                )

                // The hectometre marker is drawn only when hmp is present, converted to Float for
                // hectometerMarker.
                val hmp = item?.pribeTra?.hmp
                if (hmp != null) {
                    hectometerMarker(
                        value = hmp.toFloat(),
                        style = RoadSignStyle.Medium()
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.large)
            ) {
                val municipal = item?.pribeTra?.municipal
                val direction = item?.pribeTra?.direction
                // The direction is appended right after the municipality with no separator, and an
                // empty string is used when there is none.
                val directionText = if (direction != null && direction.isNotNullOrEmpty()) direction else ""
                Text(
                    text = municipal + directionText,
                    color = colors.content.text.secondary,
                    fontWeight = FontWeight.W600,
                    style = FMXTheme.typography.labelMedium
                )
                Row {
                    Icon(
                        painter = painterResource(R.drawable.ic_time_clock),
                        contentDescription = "",
                        tint = FMXTheme.colors.content.text.primary
                    )
                    val start = item?.pribeTra?.start
                    // Both times use the same pattern choice: when isBeforeDate() returns true,
                    // the pattern includes day and month ("dd MMM HH:mm"); otherwise an empty
                    // pattern is passed to formatTime.
                    val startText = if (start != null) {
                        formatTime(
                            start,
                            if (item?.pribeTra?.isBeforeDate() == true) "dd MMM HH:mm" else ""
                        )
                    } else {
                        null
                    }
                    val end = item?.pribeTra?.end
                    val endText = if (end != null) {
                        formatTime(
                            end,
                            if (item?.pribeTra?.isBeforeDate() == true) "dd MMM HH:mm" else ""
                        )
                    } else {
                        null
                    }
                    // Both formatted times are joined with " - " into one label.
                    Text(
                        text = "$startText - $endText",
                        color = FMXTheme.colors.content.text.primary,
                        fontWeight = FontWeight.W500,
                        style = FMXTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
