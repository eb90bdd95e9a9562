package app.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/**
 * Banner content that shows the [painter] at the end of the box, filling its height.
 */
fun BannerImageContent(
    painter: Painter
): @Composable BoxScope.(Modifier) -> Unit = { modifier ->
    val newModifier = Modifier.fillMaxHeight().align(Alignment.CenterEnd).then(modifier)

    Image(
        painter = painter,
        contentDescription = null,
        modifier = newModifier
    )
}
