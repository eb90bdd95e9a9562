/*
 * Draws SettingsMaxSpeedBottomSheet pinned to the bottom centre of the enclosing box. It passes
 * the constructor's enabled flag, update time in seconds and dark theme flag straight through.
 */
package app.composables2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions

class HeaderMapShadowContent(
    private val updatedAtSeconds: Int,
    private val isEnabled: Boolean,
    private val isDark: Boolean
) {
    @Composable
    operator fun BoxScope.invoke() {
        // The shadow follows a shape with only the top corners rounded, using the large corner
        // radius from LocalDimensions, so the lower corners stay square.
        SettingsMaxSpeedBottomSheet(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .shadow(
                    elevation = 6.dp,
                    shape = RoundedCornerShape(
                        topStart = LocalDimensions.current.cornerRadii.large,
                        topEnd = LocalDimensions.current.cornerRadii.large,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp,
                    )
                ),
            maxSpeedActive = isEnabled,
            updatedAtSeconds = updatedAtSeconds,
            isDarkTheme = isDark,
        )
    }
}
