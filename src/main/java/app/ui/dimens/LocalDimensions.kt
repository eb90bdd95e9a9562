/*
 * Exposes Dimensions through a static composition local: `current` reads the nearest provided
 * value (or the default provider's), and `provides` pairs a value with the local for a
 * CompositionLocalProvider.
 */
package app.ui.dimens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

object LocalDimensions {
    /**
     * Being static, a newly provided value recomposes the whole provided subtree rather than
     * tracking individual readers.
     */
    @JvmField
    val dimensions: ProvidableCompositionLocal<Dimensions> =
        staticCompositionLocalOf(DimensionsDefaultProvider() as () -> Dimensions)

    val current: Dimensions
        @Composable @ReadOnlyComposable get() = dimensions.current

    infix fun provides(value: Dimensions): ProvidedValue<Dimensions> = dimensions provides value
}
