/*
 * Static composition local for Dimensions; reading it outside a provider throws through the
 * default factory.
 */
package app.ui.dimens;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalDimensions {
    public static final ProvidableCompositionLocal<Dimensions> dimensions =
            CompositionLocalKt.staticCompositionLocalOf(new DimensionsDefaultProvider());
}
