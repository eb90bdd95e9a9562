/*
 * Draws the search-field close icon from a drawable resource, labelled "delete input" for
 * accessibility; being private, it is callable only within this file's AnimatedVisibility scopes.
 */
package app.parking.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import rge.tech.usuarios.R

/** Emits Compose output for animated search close icon. */
@Composable
private fun AnimatedVisibilityScope.AnimatedCloseIcon() {
    Icon(
        painter = painterResource(R.drawable.ic_close_search),
        contentDescription = "delete input",
    )
}
