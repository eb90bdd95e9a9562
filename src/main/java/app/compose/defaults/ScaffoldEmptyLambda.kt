package app.compose.defaults

import androidx.compose.runtime.Composable
import nl.talririx.models.enums.SignalScreens

/**
 * Shared no-op content held as a single top-level instance.
 */
private val scaffoldEmptyContent: @Composable () -> Unit = {}

/**
 * Ignores both the screen and the flag.
 */
private val scaffoldEmpty = { _: SignalScreens, _: Boolean -> }
