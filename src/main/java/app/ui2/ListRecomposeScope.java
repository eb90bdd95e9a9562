/*
 * Replays a ButtonsKt.FMXMultiToggleButton call with the captured modifier, item and selection
 * lists, label, change callback and enabled flag whenever invoke supplies a Composer. The lists
 * are held by reference, so a replay sees their current contents.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ListRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final List items;
    public final List selected;
    public final String label;
    public final kotlin.jvm.functions.Function1 onChange;
    public final boolean enabled;
    public final int changedFlags;
    public final int extraFlags;

    public ListRecomposeScope(Modifier modifier, List items, List selected, String label, kotlin.jvm.functions.Function1 onChange, boolean enabled, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.items = items;
        this.selected = selected;
        this.label = label;
        this.onChange = onChange;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // changedFlags gains bit 1 before updateChangedFlags, extraFlags is forwarded as is, and
        // invoke's own changed argument is ignored.
        ButtonsKt.FMXMultiToggleButton(this.modifier, this.items, this.selected, this.label, this.onChange, this.enabled, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
