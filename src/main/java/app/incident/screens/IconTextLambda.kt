/*
 * Supplies one of two small composable slots, chosen by the functionId fixed at construction. 0
 * gives a row with the play-settings icon and a localized example label. Every other value gives
 * the devices menu icon. Neither branch reads the first argument; only the Composer and the change
 * bits are used.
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
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import menu.menuItemIcon
import rge.tech.usuarios.R

/**
 * Slot content selected by [functionId].
 *
 * 0 draws the play-settings button content (icon and text) inside a
 * [BoxScope]; any other value draws the devices menu icon.
 */
class IconTextLambda(
    private val functionId: Int
) : Function3<Any?, Composer, Int, Unit> {
    @Composable
    override fun invoke(p1: Any?, p2: Composer, p3: Int) {
        when (functionId) {
            0 -> {
                val composable2 = p2
                val int = p3
                // Runs the body unless the change bits are exactly 0x10 in the 0x11 mask, as with
                // p3 = 16. Otherwise it skips straight to the group end.
                if (composable2.shouldExecute((int and 0x11) != 16, int and 0x1)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        val resource = painterResource(R.drawable.ic_play_settings)
                        val iconModifier = Modifier.size(24.dp)
                        // Reading LocalDimensions makes the gap follow whatever dimensions the
                        // surrounding theme provides.
                        val dimensions = composable2.consume(LocalDimensions)
                        // The padding comes after size(24.dp), so the end gap sits inside the 24
                        // dp box and shrinks the drawn icon instead of adding space before the
                        // text.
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
                // Any id other than 0 lands here, including negative ones.
                val composable8 = p2
                val int4 = p3
                if (composable8.shouldExecute((int4 and 0x11) != 16, int4 and 0x1)) {
                    val dimensions = composable8.consume(LocalDimensions)
                    // Passes the medium spacing from the current dimensions along with the devices
                    // drawable.
                    menuItemIcon(
                        R.drawable.ic_menu_devices,
                        null,
                        dimensions.spacing.medium,
                        composable8,
                        0,
                        0x2
                    )
                } else {
                    // Keeps the icon drawn earlier when the change bits allow skipping.
                    composable8.skipToGroupEnd()
                }
            }
        }
    }

}
