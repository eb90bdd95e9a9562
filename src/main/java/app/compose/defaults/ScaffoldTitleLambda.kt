package app.compose.defaults

import androidx.compose.runtime.Composable
import nl.talririx.models.enums.SignalScreens

/**
 * Renders MapOverlay with a fixed title string.
 */
private val scaffoldTitle: @Composable () -> Unit = {
    MapOverlay(title = "Dit is een mooie titel")
}

/**
 * No-op that ignores the screen and the flag.
 */
private val scaffoldTitleEmpty = { _: SignalScreens, _: Boolean -> }

/** The singletons' lambda of these bodies: kind 0 is the titled overlay, any other the no-op callback. */
internal fun ScaffoldTitleLambda(kind: Int): Any = if (kind == 0) scaffoldTitle else scaffoldTitleEmpty
