/*
 * Supplies button label content in the (BoxScope, Duration) shape: a themed spinner while loading,
 * otherwise the label text, with scope and duration unused.
 */
package app.ui.composables

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import theme3.AppTheme
import kotlin.time.Duration

internal class FilledButtonLabel(
    private val loading : Boolean,
    private val label : String,
) : @Composable (BoxScope, Duration) -> Unit {
    @Composable
    override operator fun invoke(scope : BoxScope, anim : Duration) {
        // Loading takes precedence, so the label text is not shown at all while it is true.
        if (loading) {
            // Size and stroke width come from the theme's button dimensions, and the color from
            // its inverted palette.
            CircularProgressIndicator(
                modifier = Modifier
                    .size(AppTheme.dimensions.button.indicatorSize),
                color = AppTheme.colors.invert.main.base.main,
                strokeWidth = AppTheme.dimensions.button.indicatorStrokeWidth
            )
        } else {
            Text(
                text = label,
            )
        }
    }
}
