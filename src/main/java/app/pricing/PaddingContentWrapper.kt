/*
 * Holds a composable lambda and, when invoked, passes the given padding values straight to it.
 */
package app.pricing

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

internal class PaddingContentWrapper(private val content: @Composable (PaddingValues) -> Unit) {

    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        content(paddingValues)
    }
}
