package app.composables2

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme2.LocalFmxColors

/**
 * Variant 0 draws the max speed sheet with fixed values: enabled, offset 5, warning active. Any other
 * value draws a close icon that fills its space.
 */
class SingletonLambdaHolder(private val variant: Int) {
    @Composable
    operator fun invoke() {
        when (this.variant) {
            0 -> SettingsMaxSpeedBottomSheet(
                enabled = true,
                speedOffset = 5,
                warningActive = true
            )

            else -> Icon(
                imageVector = Icons.Rounded.Close,
                contentDescription = "close",
                modifier = Modifier.fillMaxSize(),
                tint = LocalFmxColors.current.content.icon.primary
            )
        }
    }
}
