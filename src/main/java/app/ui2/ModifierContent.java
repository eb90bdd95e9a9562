/*
 * Replays a normalThumb call with the stored modifier, taking the Composer from the first invoke
 * argument and ignoring the second.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ModifierContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changeFlags;

    public ModifierContent(Modifier modifier, int changeFlags) {
        super();
        this.modifier = modifier;
        this.changeFlags = changeFlags;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        // Bit 0 is ORed into changeFlags before updateChangedFlags runs, and the result is the
        // only flags value passed.
        FmxSliderKt.normalThumb(modifier, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changeFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
