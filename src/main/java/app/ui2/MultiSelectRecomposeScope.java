/*
 * Captures a ButtonsKt.FMXMultiToggleIndexColumn call, whose selection is a single int rather than
 * a list, and repeats it with the same modifier, items, index, enabled flag and two-argument
 * callback each time invoke is called with a Composer.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

public final class MultiSelectRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ArrayList items;
    /**
     * Final and fixed at construction, so a different selection needs a new instance to reach the
     * replayed call.
     */
    public final int selected;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function2 onChange;
    public final int changedFlags;

    public MultiSelectRecomposeScope(Modifier modifier, ArrayList items, int selected, boolean enabled, kotlin.jvm.functions.Function2 onChange, int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.selected = selected;
        this.enabled = enabled;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        ButtonsKt.FMXMultiToggleIndexColumn(this.modifier, this.items, this.selected, this.enabled, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
