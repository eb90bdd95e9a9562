package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Trailing content of a CheckableItem row; it draws nothing.
val CheckableItemLambda: @Composable RowScope.() -> Unit = {}
