/*
 * Composable callable whose constructor integer picks the branch: 0 casts its argument to
 * AnimatedVisibilityScope and draws a 24 dp theme-tinted check mark. Any other value casts it to
 * RowScope.
 */
package composables.texts

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R
import theme2.LocalThemeColors

// arity 0 draws the check mark; any other value draws nothing
class CheckMarkLambda(private val arity: Int) {
    @Composable
    operator fun invoke(p1: Any) {
        when(arity){
            0 -> {
                // The cast result is unused, so it only checks the type; a caller passing anything
                // else gets a ClassCastException before the image draws.
                p1 as AnimatedVisibilityScope
                // The tint is read from LocalThemeColors during composition, so a theme change
                // recomposes the icon. It is decorative and hidden from accessibility.
                Image(
                    painter = painterResource(R.drawable.ic_check),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp).semantics { hideFromAccessibility() },
                    colorFilter = ColorFilter.tint(LocalThemeColors.current.icons.checkMark.tint),
                )
            }
            else -> {
                // This branch also throws ClassCastException if p1 is not a RowScope.
                p1 as RowScope
            }
        }
    }
}
