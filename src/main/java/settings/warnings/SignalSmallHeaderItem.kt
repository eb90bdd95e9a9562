package settings.warnings

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R

/**
 * The header of a warning screen for a signal shown by its small card (railway crossings): the card at the top,
 * the signal's map pin while pins are shown (a tap on it goes to onTogglePin) and the sound mark while sound
 * alerts are shown (on for the default signal, off otherwise); all dimmed while the warning is off.
 */
@Composable
fun SignalSmallHeaderItem(
    modifier: Modifier,
    smallSignalAsset: SettingsSmallSignalItem,
    @DrawableRes mapCarIconValue: Int,
    isActive: Boolean,
    showPin: Boolean,
    showAlertSound: Boolean,
    isDefaultAlertSignal: Boolean,
    onTogglePin: () -> Unit,
) {
    HeaderContainer(modifier = modifier.alpha(if (isActive) 1f else 0.4f)) {
        HeaderMapContent(this, smallSignalAsset).Content()
        if (showPin) {
            Image(
                painter = painterResource(mapCarIconValue),
                contentDescription = null,
                modifier = Modifier.align(Alignment.Center).clickable(onClick = onTogglePin),
            )
        }
        if (showAlertSound) {
            Image(
                painter = painterResource(if (isDefaultAlertSignal) R.drawable.baseline_volume_up_24 else R.drawable.baseline_volume_off_24),
                contentDescription = null,
                modifier = Modifier.align(Alignment.BottomEnd).padding(16.dp).size(24.dp),
            )
        }
    }
}
