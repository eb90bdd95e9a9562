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
import app.progress.parseRoadNumber
import app.textmenu.ContentColor
import app.ui.gauge.RoadSignStyle
import app.ui.gauge.hectometerMarker
import app.ui.gauge.roadSign
import app.util.ObjectUtils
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
        val item = items[index]
        val itemModifier = Modifier
            .fillMaxWidth()
            .padding(bottom = FMXTheme.dimensions.spacing.small)
        val onClick = remember(item, fragment) { PribeTraActionLambda(0, item, fragment) }
        val modifier = with(scope) {
            itemModifier
                .clickable(onClick = onClick)
                .background(FMXTheme.colors.surfaces.card)
                .roundedClip()
                .animateItem()
        }
        Column(modifier = modifier) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // The road and its sign colours are resolved once per item
                val roadState = remember {
                    val road = item?.pribeTra?.road
                    val roadNumber = if (road != null) parseRoadNumber(road) else null
                    val type = RoadType.of(roadNumber, Country.fromId(countryId), null)
                    val country = Country.fromId(countryId)
                    type.applySignColors(RoadType.signColors(type, country, colors))
                    mutableStateOf(Road(item?.pribeTra?.road, type, "", ""))
                }
                val signColors = roadSignColors(countryId, roadState.value.type)
                val name = roadState.value.name ?: stringResource(R.string.unknown_road)
                roadSign(
                    backgroundColor = signColors.background,
                    name = name,
                    textColor = signColors.text,
                    borderColor = signColors.border,
                    style = RoadSignStyle.MediumStyle(
                        contentPadding = PaddingValues(horizontal = FMXTheme.dimensions.spacing.medium),
                        textColor = ContentColor.textColor(),
                        surfaceColor = SurfaceColors.surfaceColor(),
                        shape = RoundedCornerShape(FMXTheme.dimensions.corners.medium),
                    )
                )

                val hmp = item?.pribeTra?.hmp
                if (hmp != null) {
                    hectometerMarker(
                        marker = hmp.toFloat(),
                        style = RoadSignStyle.MediumStyle(
                            contentPadding = PaddingValues(horizontal = FMXTheme.dimensions.spacing.medium),
                            textColor = ContentColor.textColor(),
                            surfaceColor = SurfaceColors.surfaceColor(),
                            shape = RoundedCornerShape(FMXTheme.dimensions.corners.medium),
                        )
                    )
                }
            }
            Column(
                verticalArrangement = Arrangement.spacedBy(FMXTheme.dimensions.spacing.large)
            ) {
                val municipal = item?.pribeTra?.municipal
                val direction = item?.pribeTra?.direction
                val directionText = if (direction != null && direction.isNotNullOrEmpty()) direction else ""
                Text(
                    text = municipal + directionText,
                    color = colors.content.secondary,
                    fontWeight = FontWeight.W600,
                    style = FMXTheme.typography.labelMedium
                )
                Row {
                    Icon(
                        painter = painterResource(R.drawable.ic_time_clock),
                        contentDescription = "",
                        tint = FMXTheme.colors.content.primary
                    )
                    val start = item?.pribeTra?.start
                    val startText = if (start != null) {
                        ObjectUtils.formatTime(
                            start,
                            if (item?.pribeTra?.isBeforeDate() == true) "dd MMM HH:mm" else ""
                        )
                    } else {
                        null
                    }
                    val end = item?.pribeTra?.end
                    val endText = if (end != null) {
                        ObjectUtils.formatTime(
                            end,
                            if (item?.pribeTra?.isBeforeDate() == true) "dd MMM HH:mm" else ""
                        )
                    } else {
                        null
                    }
                    Text(
                        text = "$startText - $endText",
                        color = FMXTheme.colors.content.primary,
                        fontWeight = FontWeight.W500,
                        style = FMXTheme.typography.labelMedium
                    )
                }
            }
        }
    }
}
