package norsavex.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Row item content that renders nothing.
val EmptyRowItemLambda: @Composable RowScope.() -> Unit = {
}
