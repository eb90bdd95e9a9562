/*
 * A handler for screen toggles that ignores both the screen and the flag.
 */
package app.incident.screens

import nl.talririx.models.enums.SignalScreens

internal val IgnoreScreenToggle: (SignalScreens, Boolean) -> Unit = { _, _ -> }
