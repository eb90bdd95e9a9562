/*
 * Lays out caller-supplied content in a top-start column inset by the given padding values plus
 * navigation bar padding.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import animation.NavigationBarPaddingModifier

class NavigationBarPaddedColumn(
    private val content: @Composable ColumnScope.() -> Unit,
) {
    /**
     * composed creates the navigation bar modifier during composition for this element and applies
     * it to the chain received as this.
     */
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // Scaffold padding first, then the navigation bar padding.
        androidx.compose.foundation.layout.Column(
            modifier = Modifier
                .padding(paddingValues)
                .composed { NavigationBarPaddingModifier().invoke(this) },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The content runs in ColumnScope, so its children can use column-only modifiers such
            // as weight.
            content()
        }
    }
}
