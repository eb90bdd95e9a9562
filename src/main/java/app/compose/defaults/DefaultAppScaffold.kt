package app.compose.defaults

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A screen of [content] above a [bottomBar] (the about screens' close footer); the screen's own modifier
 * paints its background, so the scaffold itself stays transparent.
 */
@Composable
fun DefaultAppScaffold(
    modifier: Modifier = Modifier,
    bottomBar: @Composable () -> Unit = {},
    content: @Composable () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        bottomBar = bottomBar,
        containerColor = Color.Transparent,
    ) { padding ->
        Box(Modifier.padding(padding)) { content() }
    }
}
