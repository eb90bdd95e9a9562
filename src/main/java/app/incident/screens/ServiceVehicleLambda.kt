/*
 * Supplies one of two small composable slots, chosen by the functionId given at construction. 0
 * gives a centered row with the play-settings icon and a localized example label. Every other
 * value gives an accent-styled label badge with horizontal padding. Only the Composer and change
 * bits are used; the first argument is ignored. Each branch draws only when the change bits
 * require it and otherwise skips its group.
 */
package app.incident.screens

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import badges.BadgeType
import badges.badge
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R

/**
 * Slot content selected by [functionId].
 *
 * 0 draws the play-settings button content (icon and text) inside a
 * [BoxScope]; any other value draws a padded badge.
 */
class ServiceVehicleLambda(
    private val functionId: Int
) : Function3<Any?, Composer, Int, Unit> {

    @Composable
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (functionId) {
            0 -> {
                val composable2 = p2
                val int = p3
                // The condition is false only for bit patterns like p3 = 16, where 0x10 is set and
                // 0x01 is clear. Then the row is not rebuilt.
                if (composable2.shouldExecute((int and 0x11) != 16, int and 0x1)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val resource = painterResource(R.drawable.ic_play_settings)
                        val iconModifier = Modifier.size(24.dp)
                        // Spacing comes from the LocalDimensions composition local, so it follows
                        // the surrounding theme values.
                        val dimensions = composable2.consume(LocalDimensions)
                        // Because the end padding is applied inside the fixed 24 dp size, the gap
                        // reduces the icon's drawn area rather than widening the row.
                        Icon(
                            painter = resource,
                            contentDescription = "Play settings icon",
                            modifier = iconModifier.padding(end = dimensions.spacing.small)
                        )
                        Text(text = stringResourceLocale(R.string.play_example, composable2, 0))
                    }
                } else {
                    composable2.skipToGroupEnd()
                }
            }
            else -> {
                // Handles every functionId except 0.
                val composable8 = p2
                val int4 = p3
                if (composable8.shouldExecute((int4 and 0x11) != 16, int4 and 0x1)) {
                    val dimensions = composable8.consume(LocalDimensions)
                    // The badge gets medium horizontal spacing on both sides and uses the Label
                    // type in its Accent style.
                    badge(
                        Modifier.padding(horizontal = dimensions.spacing.medium),
                        BadgeType.Label(BadgeType.Label.Style.Accent),
                        null,
                        0L,
                        composable8,
                        0,
                        12
                    )
                } else {
                    // Leaves the badge drawn before untouched when nothing needs recomposing.
                    composable8.skipToGroupEnd()
                }
            }
        }
    }

}
