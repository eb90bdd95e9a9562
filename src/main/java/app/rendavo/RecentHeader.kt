/*
 * Renders a full-width header bar on a themed background. It shows a "recent" title on the left
 * and a clickable "erase" label on the right. Only the erase label responds to taps, and it calls
 * onClick.
 */
package app.rendavo

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import content.presentation.readThemeValue
import language.stringResourceLocale
import app.ui.compose3.ThemeUtils
import theme3.AppTheme

import rge.tech.usuarios.R
import theme3.FMXTheme

@Composable
fun RecentHeader(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The caller's modifier is applied first, and the width, background and padding are added
    // after it. The background therefore fills the area before the inner spacing is applied.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .background(readThemeValue())
                .padding(
                    horizontal = ThemeUtils.getSpacing(),
                    vertical = AppTheme.getDimensions().spacing.vertical,
                ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(
            text = stringResourceLocale(R.string.common_recent),
            color = FMXTheme.colors.textPrimary,
            fontSize = 20.sp,
            fontWeight = FontWeight.SemiBold,
        )
        // The weighted spacer takes up all leftover width, which pushes the erase label to the far
        // right edge.
        Spacer(modifier = Modifier.weight(1f))
        // Only this label is clickable, so taps on the title or on the empty space do nothing.
        Text(
            text = stringResourceLocale(R.string.common_erase),
            modifier = Modifier.clickable(onClick = onClick),
            color = FMXTheme.colors.iconTint,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
        )
    }
}
