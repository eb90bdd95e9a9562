/*
 * Supplies row-scoped slot content selected by an integer kind. The RowScope argument is accepted
 * but never used.
 */
package app.compose.defaults

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import rge.tech.usuarios.R

/** Row slot content: kind 0 is empty, any other kind shows a 24dp calendar icon. */
class NorsavexRowLambda(val kind: Int) : @Composable (RowScope) -> Unit {

    @Composable
    override operator fun invoke(scope: RowScope) = when (kind) {
        // Kind 0 returns Unit, so the slot emits nothing and takes no space in the row.
        0 -> {
        }

        else -> {
            // Any other kind, such as 1 or -1, draws the icon. The empty description gives it no
            // accessibility label.
            Image(
                painter = painterResource(R.drawable.ic_calendar_new),
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}
