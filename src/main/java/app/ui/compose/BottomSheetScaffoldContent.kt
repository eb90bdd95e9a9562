package app.ui.compose

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class BottomSheetScaffoldContent(
    val topBar: (@Composable () -> Unit)?,
    val containerColor: Color,
    val contentColor: Color,
    val content: @Composable ColumnScope.() -> Unit
) {

    @Composable
    operator fun invoke(scope: ColumnScope) {
        // A null topBar falls back to an empty top bar, so Scaffold never gets
        // null; containerColor goes to Material2 backgroundColor.
        Scaffold(
            topBar = topBar ?: {},
            backgroundColor = containerColor,
            contentColor = contentColor
        ) { paddingValues -> ScaffoldPaddingContent(content)(paddingValues) }
    }
}
