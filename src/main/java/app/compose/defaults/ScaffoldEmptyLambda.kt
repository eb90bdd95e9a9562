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

/** The singletons' lambda of these bodies: kind 0 is the empty content, any other the no-op callback. */
internal fun ScaffoldEmptyLambda(kind: Int): Any = if (kind == 0) scaffoldEmptyContent else scaffoldEmpty
