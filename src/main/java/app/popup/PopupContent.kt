package app.popup

import androidx.compose.runtime.Composable

/** The body a popup dialog draws. */
typealias PopupContent = @Composable () -> Unit
