/*
 * Draws a small clickable speaker icon that calls the supplied onClick. Its label comes from the
 * play_test_sound string, so screen readers can announce it.
 */
package composables.settings.sound

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import theme3.FMXTheme
import rge.tech.usuarios.R
import androidx.compose.ui.semantics.heading

internal class PlayTestSoundIcon(private val onClick: () -> Unit) {

    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.baseline_volume_up_24),
            contentDescription = stringResource(R.string.play_test_sound),
            tint = FMXTheme.colors.icon.primary,
            modifier = Modifier
                .semantics {
                    // Marks the icon as a heading for accessibility navigation.
                    heading()
                }
                .size(20.dp)
                .clip(CircleShape)
                .clickable(onClick = { onClick() })
        )
    }
}
