/*
 * Draws the content of a play-settings button: an icon followed by a localized label in a
 * vertically centered row. The BoxScope receiver means it can only be called inside a Box.
 */
package app.settings

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.dimens.LocalDimensions
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
internal fun BoxScope.PlaySettingsButtonContent() {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Size is applied before padding, so the end padding sits inside the 24dp box and shrinks
        // the drawn icon. For example, 8dp of small spacing would leave a 16dp-wide icon area.
        Icon(
            modifier = Modifier
                .size(24.dp)
                .padding(end = LocalDimensions.current.spacing().small()),
            painter = painterResource(id = R.drawable.ic_play_settings),
            contentDescription = "Play settings icon"
        )
        // The label is looked up through stringResourceLocale instead of the standard
        // stringResource.
        Text(text = stringResourceLocale(id = R.string.play_example))
    }
}
