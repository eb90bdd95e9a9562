/*
 * Shared defaults: a factory that returns a new false MutableState on each call, and an action
 * that does nothing.
 */
package app.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

val FlagStateProvider: () -> MutableState<Boolean> = { mutableStateOf(false) }

val NoOpAction: () -> Unit = {}
