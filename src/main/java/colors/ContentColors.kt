package colors

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The colour of content on the app's accent (palette) colour, such as a floating button's icon. */
object ContentColors {
    @Composable
    fun contentColor(): Color = Color.White
}
