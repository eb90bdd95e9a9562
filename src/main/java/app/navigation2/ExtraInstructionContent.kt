/*
 * Draws one rounded row with a themed background and padding inside an animated visibility scope.
 * It reports the row's measured IntSize to onPositioned whenever Compose reports its global
 * position.
 */
package app.navigation2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import app.valsaza.ThemeValsaZa
import app.ui.compose3.ThemeUtils
import theme3.themeValues
import theme3.FMXTheme
import app.ui.compose3.roundedClip

class ExtraInstructionContent(
    private val topPadding: Dp,
    private val onPositioned: Function1<IntSize, Unit>,
    private val rowContent: @Composable RowScope.() -> Unit,
) {
    @Composable
    operator fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) = with(animatedVisibilityScope) {
        Row(
            modifier = Modifier.Companion.padding(top = topPadding, bottom = ThemeValsaZa.getThemeFloat(currentComposer, 0).dp).roundedClip()
                .background(FMXTheme.colors.permissions.abstracts.low)
                .padding(
                    horizontal = ThemeUtils.getSpacing(),
                    vertical = themeValues().spacing.vertical,
                )
                .onGloballyPositioned { onPositioned(it.size) },
            verticalAlignment = Alignment.Companion.CenterVertically,
            content = rowContent,
        )
    }
}
