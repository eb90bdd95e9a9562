/*
 * Builds a full-screen scaffold with rounded top corners, a themed background and padding for
 * system insets. The bottom bar runs AndroidAutoScreen(onTap) against the current composer, and
 * the body runs AboutAndroidAutoScreenContent with the context read from composition.
 */
package app.about

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.compose.defaults.DefaultAppScaffold
import theme2.LocalColors
import language.stringResourceLocale

@Composable
fun AboutAndroidAutoScreen(
    modifier: Modifier = Modifier,
    onTap: () -> Unit = {},
) {
    // LocalContext can only be read during composition, so it is captured here and handed to the
    // content builder.
    val context = LocalContext.current

    // Modifiers apply in order, so the clip comes before the background to round its corners, and
    // the inset padding comes after it so the fill reaches under the system bars.
    DefaultAppScaffold(
        modifier = modifier
            .clip(RoundedCornerShape(topStart = 26.dp, topEnd = 26.dp))
            .background(LocalColors.current.b().a().a())
            .windowInsetsPadding(WindowInsets.safeDrawing),
        bottomBar = { AndroidAutoScreen(onTap).invoke(currentComposer, 0) },
        content = { AboutAndroidAutoScreenContent(context)() },
    )
}
