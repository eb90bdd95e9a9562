/*
 * Declares the static composition local that passes a SheetHolder down a Compose tree.
 */
package app.icons;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class DimensionsLocals {
    /**
     * The default factory is DimensionsProvider of kind 0, which throws when invoked.
     */
    public static final ProvidableCompositionLocal<SheetHolder> DimensionsLocal = CompositionLocalKt.staticCompositionLocalOf(new DimensionsProvider(0));
}
