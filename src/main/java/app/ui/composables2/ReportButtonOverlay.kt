package app.ui.composables2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme3.FMXTheme

/**
 * What the report button shows at its top end while its long press is available: a small badge in the
 * accent colour, which ReportButtonContent slides in and out.
 */
internal object ReportButtonOverlay {
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        Box(
            modifier = Modifier
                .size(8.dp)
                .background(FMXTheme.colors.accent.main, CircleShape),
        )
    }
}
