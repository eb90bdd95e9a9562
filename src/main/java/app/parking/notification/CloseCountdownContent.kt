/*
 * Shows the close-countdown label with the remaining whole seconds.
 */
package app.parking.notification

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import language.stringResourceLocale
import rge.tech.usuarios.R

@Composable
fun BoxScope.CloseCountdownContent(duration: Duration) {
    // toLong(SECONDS) drops the fraction, so 2.9 seconds displays as 2.
    Text(text = stringResourceLocale(
        R.string.action_close_countdown,
        duration.toLong(DurationUnit.SECONDS)
    ))
}
