/*
 * Records a ButtonsKt.FMXMultiToggleDefaultColumn call with its modifier, items, label, enabled
 * and checked flags and a two-argument function, and replays it whenever invoke gets a Composer.
 * The items list is kept by reference, so the replay uses whatever the list holds at that time.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;

public final class ToggleRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final List items;
    public final String label;
    public final boolean enabled;
    public final boolean checked;
    public final kotlin.jvm.functions.Function2 content;
    public final int changedFlags;
    public final int extraFlags;

    public ToggleRecomposeScope(Modifier modifier, List items, String label, boolean enabled, boolean checked, kotlin.jvm.functions.Function2 content, int changedFlags, int extraFlags) {
        this.modifier = modifier;
        this.items = items;
        this.label = label;
        this.enabled = enabled;
        this.checked = checked;
        this.content = content;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // changedFlags is passed with bit 1 set, and extraFlags goes through unchanged.
        ButtonsKt.FMXMultiToggleDefaultColumn(this.modifier, this.items, this.label, this.enabled, this.checked, this.content, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
