package composables.settings.sound

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R
import theme3.FMXTheme

/** The end of the text-to-speech settings row: the system's settings open outside the app. */
object TtsSettingsEndContent {
    val content: @Composable RowScope.() -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_open_in_new),
            contentDescription = null,
            tint = FMXTheme.colors.textPrimary,
        )
    }
}
