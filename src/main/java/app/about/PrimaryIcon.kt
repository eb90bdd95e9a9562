package app.about

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import theme3.FMXTheme

/** An icon of the about top bar (back, close), tinted in the primary text colour. */
@Composable
fun PrimaryIcon(
    imageVector: ImageVector,
    contentDescription: String?,
    modifier: Modifier = Modifier,
) {
    Icon(imageVector = imageVector, contentDescription = contentDescription, modifier = modifier, tint = FMXTheme.colors.text.value)
}
