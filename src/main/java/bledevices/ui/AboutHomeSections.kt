/*
 * Picks one of two composable bodies by a fixed index: index 0 turns the second argument into a
 * DeviceReportTypes and returns that constant's name, and any other index draws a rounded close
 * icon sized by the current dimensions and tinted from the current colors.
 */
package bledevices.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import content.presentation.readValue
import nl.talririx.features.bledevices.models.enums.DeviceReportTypes
import theme2.LocalFmxColors
import app.ui.dimens.LocalDimensions
import fuel.ui.DimensionModifiers.sizeModifier

internal class AboutHomeSections(
    val index : Int
) {
    @Composable
    fun invoke(p1: Any?, p2: Any?): Any? {
        return when(index) {
            0 -> {
                // A null or non-DeviceReportTypes p2 fails this cast and throws; a constant FOO
                // would yield the string "FOO".
                val type = p2 as DeviceReportTypes
                type.name
            }
            else -> {
                val dim = LocalDimensions.current
                val modifier = dim.sizeModifier(Modifier)
                // Icon emits UI and returns Unit, so this branch makes invoke return Unit.
                Icon(
                    imageVector = Icons.Rounded.Close,
                    contentDescription = "close",
                    modifier = modifier,
                    tint = LocalFmxColors.current.readValue()
                )
            }
        }
    }
}
