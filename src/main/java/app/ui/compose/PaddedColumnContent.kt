/*
 * Works like NavigationBarPaddedColumn but insets the column only by the caller's padding values,
 * without adding navigation bar padding.
 */
package app.ui.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class PaddedColumnContent(
    private val content: @Composable ColumnScope.() -> Unit,
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Children stack from the top and align to the start edge.
            content()
        }
    }
}
