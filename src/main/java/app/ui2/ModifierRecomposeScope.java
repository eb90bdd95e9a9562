/*
 * Replays FmxSliderKt.defaultThumb with a stored Modifier whenever invoked with a Composer,
 * passing the stored flags with bit 1 added through updateChangedFlags; the second invoke argument
 * is unused.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ModifierRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int changedFlags;

    public ModifierRecomposeScope(Modifier modifier, int changedFlags) {
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        FmxSliderKt.defaultThumb(this.modifier, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
