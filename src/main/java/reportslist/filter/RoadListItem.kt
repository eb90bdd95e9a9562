/*
 * Draws one selectable row of a lazy road filter list, followed by a divider. The row holds a road
 * sign coloured for the given country, the road's start and end names, and a round checkbox.
 * Selection lives in the caller's selectedRoads list: the row reads it to decide the checked state
 * and rewrites it when tapped.
 */
package reportslist.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.gauge.RoadSignStyle
import app.ui.gauge.roadSign
import app.ui.compose3.titleFontSize
import fuel.ui.CheckboxCircle
import nl.talririx.fmx.models.data.country.Country
import nl.talririx.fmx.models.data.report.Road
import nl.talririx.fmx.models.data.report.RoadType
import theme3.FMXTheme
import androidx.compose.foundation.layout.padding

/**
 * Must run inside a LazyItemScope, because animateItem on the row and the divider is only
 * available there.
 */
@Composable
internal fun LazyItemScope.RoadListItem(
    road: Road,
    selectedRoads: MutableList<Road>,
    country: Country
) {
    // A road counts as selected when any entry has the same roadNumber, so two roads whose numbers
    // are both null also match.
    val selected = selectedRoads.any { it.roadNumber == road.roadNumber }
    val interactionSource = remember { MutableInteractionSource() }

    // Tapping anywhere on the row runs ToggleRoadAction with the current selected flag, while the
    // checkbox below edits selectedRoads directly.
    Row(
        modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = ripple(color = FMXTheme.colors.listItem.ripple),
                onClick = { ToggleRoadAction(selected, selectedRoads, road).invoke() },
            ).padding(FMXTheme.dimensions.spacing.medium)
            .fillMaxWidth()
            .animateItem(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val itemPadding = FMXTheme.dimensions.spacing.medium
        // The sign and text take 90 percent of the width and the checkbox takes 10 percent, so a
        // long name is ellipsized rather than pushing the checkbox out.
        Row(
            modifier = Modifier.weight(.9f),
            horizontalArrangement = Arrangement.spacedBy(
                space = itemPadding,
                alignment = Alignment.Start
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Resolve the sign colours for this country before drawing the sign
            val roadType = road.roadType.apply {
                // apply returns the same object, so these colours are written onto road.roadType
                // itself and stay on it after this composition.
                roadSignColors =
                    RoadType.RoadTypeUtils.getSignColors(
                        this,
                        country,
                        FMXTheme.colors
                    )
            }

            roadSign(
                borderColor = roadType.roadSignColors.borderColor,
                roadSignTitle = road.roadNumber.orEmpty(),
                backgroundColor = roadType.roadSignColors.backgroundColor,
                textColor = roadType.roadSignColors.textColor,
                style = RoadSignStyle.Small()
            )

            Text(
                text = "${road.startName} - ${road.endName}",
                color = FMXTheme.colors.listItem.text,
                fontSize = titleFontSize(),
                fontWeight = FontWeight.W500,
                lineHeight = 21.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Builds the new selection in a copy, then clears and refills selectedRoads, so the
        // caller's list instance is kept.
        CheckboxCircle(
            modifier = Modifier
                .weight(.1f)
                .sizeIn(
                    maxWidth = 28.dp,
                    maxHeight = 28.dp
                ),
            checked = selected,
            onCheckChanged = {
                val current = selectedRoads.toMutableList()

                if (current.maxOfOrNull { selectedRoad -> selectedRoad.code?.toLongOrNull() ?: 0 } == road.code?.toLongOrNull()) {
                    // Codes are compared as Long values, and a missing or non-numeric selected
                    // code counts as 0. For example, if the selected codes are 3 and 7 and this
                    // road's code is 7, the maximum equals 7, so the whole selection is dropped
                    // before this road is added or removed. With an empty selection the maximum is
                    // null, which matches only a road whose own code is missing or not a number.
                    current.clear()
                }

                if (it.not()) current.remove(road) else current.add(road)

                selectedRoads.clear()
                selectedRoads.addAll(current)
            }
        )
    }

    // Emitted after the row in the same lazy item, so each road row carries its own divider.
    HorizontalDivider(
        modifier = Modifier.animateItem(),
        thickness = FMXTheme.dimensions.listItem.dividerThickness,
        color = FMXTheme.colors.listItem.divider,
    )
}
