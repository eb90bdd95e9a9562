/*
 * Draws one selected road as an animated assist chip inside a lazy list item, and tapping the chip
 * removes that road from the shared filter list. The road to show is looked up by position in
 * `roads`, while the tap removes it from the separately passed `filteredRoads`. The same
 * interaction source drives both the chip's own press handling and an extra themed ripple.
 */
package reportslist.filter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.dimens.LocalDimensions
import nl.talririx.fmx.models.data.report.Road
import theme3.FMXTheme

@Composable
fun LazyItemScope.RoadChipItem(
    roads: ArrayList<Road>,
    index: Int,
    animationScope: AnimatedVisibilityScope,
    interactionSource: MutableInteractionSource,
    filteredRoads: MutableList<Road>
) {
    // `index` must lie within `roads`, or this lookup throws IndexOutOfBoundsException.
    val roadBeingChecked = roads[index]
    // `with(animationScope)` is needed because `animateEnterExit` exists only on an
    // AnimatedVisibilityScope. The later `animateItem` call comes from the LazyItemScope receiver
    // and animates the item's placement as the list changes.
    val itemModifier = with(animationScope) {
        // The ripple reads the same `interactionSource` that is handed to the chip below, so
        // presses on the chip trigger this themed ripple.
        Modifier
            .indication(
                interactionSource,
                ripple(
                    color = FMXTheme.getColors().chipColors().ripple()
                )
            )
            .padding(
                end = FMXTheme.dimensions.spacing.medium
            )
            .animateEnterExit(
                enter = fadeIn() + slideInHorizontally(),
                exit = fadeOut() + slideOutHorizontally()
            )
    }.animateItem()
    // The `onClick` removal uses equality and removes only the first matching entry. A road whose
    // name is null is shown with an empty label.
    AssistChip(
        // Tapping a chip removes the road from the filter
        onClick = { filteredRoads.remove(roadBeingChecked) },
        label = {
            Text(
                text = roadBeingChecked.name ?: "",
                fontSize = LocalDimensions.current.fontSizes().chipLabel(),
                fontWeight = FontWeight.Bold,
                lineHeight = 19.sp
            )
        },
        shape = RoundedCornerShape(FMXTheme.getDimensions().cornerRadii().chip()),
        border = AssistChipDefaults.assistChipBorder(
            enabled = true,
            borderColor = Color.Black.copy(alpha = 0.1f),
            borderWidth = FMXTheme.getDimensions().borderWidths().chip()
        ),
        colors = AssistChipDefaults.assistChipColors(
            containerColor = FMXTheme.getColors().chipColors().container.value,
            labelColor = FMXTheme.colors.permissions.abstracts.low,
            trailingIconContentColor = FMXTheme.colors.permissions.abstracts.low
        ),
        leadingIcon = null,
        trailingIcon = { ComposableSingleton(0)() },
        modifier = itemModifier,
        interactionSource = interactionSource,
    )
}
