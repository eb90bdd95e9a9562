package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/** The destination item's default trailing content: the arrow to the next screen. */
val primaryLambda: @Composable RowScope.() -> Unit = { ArrowIconContent() }
