/*
 * Chooses one of three composable bodies by id and runs it with the caller's composer. Id 0 shows
 * the common_add string. Id 1 shows a progress indicator followed by the parking_toast_content
 * string. Any other id shows the common_continue string. The scope parameter is typed Any because
 * the branches need different receivers: ids 0 and 1 cast it to RowScope and the rest cast it to
 * BoxScope. A scope of the wrong kind throws ClassCastException.
 */
package app.parking.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.compose3.primaryColor
import language.stringResourceLocale
import rge.tech.usuarios.R
import theme3.AppTypography
import theme3.FMXTheme
import app.settings.navigation.asContent

class SwitchableComposableLambda(
    val id: Int
) : Function3<Any, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any, composer: Composer, changed: Int) {
        // Each branch runs its composable body with the composer handed in by the caller
        when (id) {
            0 -> {
                // The text is padded horizontally by the medium spacing and drawn in the primary
                // color, using titleMedium raised to weight W600.
                val content: @Composable RowScope.() -> Unit = {
                    Text(
                        text = stringResourceLocale(R.string.common_add),
                        modifier = Modifier.padding(horizontal = FMXTheme.dimensions.spacing.medium),
                        color = primaryColor(),
                        style = AppTypography.titleMedium(FMXTheme.typography)
                            .copy(fontWeight = FontWeight.W600)
                    )
                }
                (content.asContent<(RowScope, Composer, Int) -> Unit>())(scope as RowScope, composer, changed)
            }
            1 -> {
                val content: @Composable RowScope.() -> Unit = {
                    CircularProgressIndicator(
                        modifier = Modifier.size(24.dp),
                        color = FMXTheme.colors.palette.accent.primary,
                        strokeWidth = -0.5.dp + FMXTheme.dimensions.progress.strokeWidth
                    )
                    Text(stringResourceLocale(R.string.parking_toast_content))
                }
                (content.asContent<(RowScope, Composer, Int) -> Unit>())(scope as RowScope, composer, changed)
            }
            else -> {
                // This is the only branch that needs a BoxScope, so callers must pass one for any
                // id other than 0 or 1.
                val content: @Composable BoxScope.() -> Unit = {
                    Text(
                        text = stringResourceLocale(R.string.common_continue),
                    )
                }
                (content.asContent<(BoxScope, Composer, Int) -> Unit>())(scope as BoxScope, composer, changed)
            }
        }
    }
}
