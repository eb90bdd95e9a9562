/*
 * Content for a play-settings button: an icon followed by the localized example label, laid out in
 * a vertically centred row.
 */
package app.incident.screens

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

internal val PlaySettingsButtonContent: @Composable BoxScope.() -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // Padding is applied after the 24dp size, so the gap before the text comes out of the 24dp
        // box and shrinks the drawn icon rather than widening it.
        Icon(painter = painterResource(R.drawable.ic_play_settings), contentDescription = "Play settings icon", modifier = Modifier.size(24.dp).padding(end = LocalDimensions.current.spacing.iconToText))
        Text(text = stringResourceLocale(R.string.play_example))
    }
}
