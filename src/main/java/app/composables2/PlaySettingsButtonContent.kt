/*
 * Supplies a box-scope composable for a button body: a start-aligned, vertically centered row with
 * the play settings icon followed by the localized play example label.
 */
package app.composables2

import androidx.compose.foundation.layout.Arrangement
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
import language.stringResourceLocale
import theme3.FMXTheme
import rge.tech.usuarios.R

val PlaySettingsButtonContent: @Composable BoxScope.() -> Unit = {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The size is set before the padding, so the extra-small end spacing is taken out of the
        // 24 dp box: the drawn icon shrinks, and the row does not grow.
        Icon(
            painter = painterResource(id = R.drawable.ic_play_settings),
            contentDescription = "Play settings icon",
            modifier = Modifier
                .size(24.dp)
                .padding(
                    end = FMXTheme.dimensions
                        .spacing
                        .extraSmall
                )
        )
        Text(text = stringResourceLocale(R.string.play_example))
    }
}
