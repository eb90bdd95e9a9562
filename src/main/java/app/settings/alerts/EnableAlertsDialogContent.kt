/*
 * Shows the notification-permission prompt as a centred outlined card: a title, a description, an
 * enable button and a close button. The composable keeps no state of its own. The enable button
 * only calls onConfirm and close only calls onDismissRequest, so the caller must hide the dialog
 * in those callbacks.
 */
package app.settings.alerts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.ui.compose3.ThemeUtils
import app.ui.composables.FilledButtonText
import language.stringResourceLocale
import rge.tech.usuarios.R

/**
 * The dialog that asks to allow notifications before the alerts are switched on: the enable button confirms,
 * close dismisses.
 */
@Composable
fun EnableAlertsDialogContent(onConfirm: () -> Unit, onDismissRequest: () -> Unit) {
    // ThemeUtils.spacing pads the card outside and, through the column below, pads the content
    // inside as well.
    OutlinedCard(modifier = Modifier.fillMaxWidth().padding(ThemeUtils.spacing)) {
        // spacedBy puts one spacing between adjacent children, not before the first or after the
        // last.
        Column(
            modifier = Modifier.fillMaxWidth().padding(ThemeUtils.spacing),
            verticalArrangement = Arrangement.spacedBy(ThemeUtils.spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title uses the same string as the enable button below.
            Text(
                text = stringResourceLocale(R.string.enable_notifications),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
            Text(
                text = stringResourceLocale(R.string.enable_notifications_desc),
                style = MaterialTheme.typography.bodyMedium,
                textAlign = TextAlign.Center,
            )
            FilledButtonText(text = stringResourceLocale(R.string.enable_notifications), onClick = onConfirm)
            // Close only reports the dismissal; the notification permission is neither requested
            // nor changed here.
            TextButton(onClick = onDismissRequest) { Text(stringResourceLocale(R.string.close)) }
        }
    }
}
