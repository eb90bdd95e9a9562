package modifiers

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/**
 * Fills the element with a flat block of color in shape, standing in for content that is not
 * shown yet.
 */
fun Modifier.placeholder(shape: Shape, color: Color): Modifier = background(color, shape)
