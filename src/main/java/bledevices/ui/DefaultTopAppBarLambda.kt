package bledevices.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * A single shared object, so every caller gets the same empty row content.
 */
object DefaultTopAppBarLambda {
    // Intentionally empty row content for the top app bar.
    @Composable
    fun (RowScope).DefaultTopAppBarLambda() {
    }
}
