/*
 * A signal handler that ignores its screen, flag and signal type.
 */
package app.incident.screens

import nl.talririx.fmcore.models.enums.AlertSignalTypes
import nl.talririx.models.enums.SignalScreens

val NoopSignalLambda: (SignalScreens, Boolean, AlertSignalTypes) -> Unit = { _, _, _ -> }
