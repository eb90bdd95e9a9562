/*
 * Draws the main fab icon: a rounded Close vector while the shared state is FabState.Expanded, and
 * the vertical-dots drawable for any other state. Both are rotated by the fixed rotation value and
 * tinted with the FabOption icon tint.
 */
package app.fab

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R

internal class MainFabIcon(
    private val expanded: MutableState<FabState>,
    private val icon: FabIcon,
    private val rotation: Float,
    private val colors: FabOption,
) : @Composable () -> Unit by {
    /**
     * Reading expanded.value here subscribes this composable to the state, so each toggle swaps
     * the icon.
     */
    when (expanded.value) {
        FabState.Expanded -> {
            Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                tint = colors.iconTint
            )
        }

        else -> {
            Icon(
                painter = painterResource(R.drawable.ic_vertical_dots),
                contentDescription = null,
                modifier = Modifier.rotate(rotation),
                tint = colors.iconTint
            )
        }
    }
}
