/*
 * Draws a 32 by 4 dp bar whose color is picked at each composition: gray300 while
 * ReportCache.isReported is true, otherwise the current value of the theme's colorState.
 */
package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.config2.ReportCache
import theme2.ColorResources

@Composable
fun BottomSheetDragIndicator(modifier: Modifier) {
    val accent = ColorResources.LocalFmxColors.current
    val color = when {
        ReportCache.isReported ->
            accent.colorResources.gray300

        else -> accent.colorResources.colorState.value
    }
    // The caller's modifier comes first, so its padding or alignment wraps the fixed-size bar.
    Box(
        modifier
            .size(width = 32.dp, height = 4.dp)
            .background(color),
    )
}
