/*
 * Composable padding-slot content that takes a kind but ignores both the kind and the padding.
 */
package app.ui.compose

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable

// Empty padding content; both kinds draw nothing.
class PaddingSwitchLambda(
    private val kind: Int,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Any kind value, including negatives, falls to one of the two empty branches.
        when (kind) {
            0 -> Unit
            else -> Unit
        }
    }
}
