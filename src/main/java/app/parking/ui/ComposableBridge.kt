package app.parking.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Runs [content] in the composition of [composer]. At runtime a composable lambda takes the
 * composer and its change flags as trailing parameters.
 */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(composer: Composer, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit)(composer, 0)
}
