package app.telmetro

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import kotlin.time.Duration
import kotlin.time.DurationUnit
import language.stringResourceLocale
import rge.tech.usuarios.R

// Close button label with the remaining time in seconds
internal val closeButtonLabelLambda: @Composable BoxScope.(Duration) -> Unit = { remainingTime ->
    Text(
        text = (stringResourceLocale(R.string.action_close) + " (") + remainingTime.toLong(
            DurationUnit.SECONDS
        ) + ")"
    )
}
