/*
 * Fills a top-bar slot inside a Row, choosing between nothing and the accident drawable by an
 * integer kind.
 */
package app.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R

// kind 0 renders nothing; any other kind renders the accident icon
@Composable
fun RowScope.TopBarItemContent(kind: Int) {
    // Every non-zero value, for example 1 or -3, reaches the else branch, because no other kind is
    // matched or rejected.
    when (kind) {
        0 -> Unit
        else -> {
            // This is the Material Icon without a tint argument, so it takes the ambient content
            // color and is marked decorative.
            Icon(
                painter = painterResource(R.drawable.ic_accident),
                contentDescription = null,
            )
        }
    }
}
