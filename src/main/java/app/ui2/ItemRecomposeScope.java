/*
 * Keeps every argument of one ButtonsKt.FMIconButton call, among them an int index, a Dp size, a
 * Color, two long values and a click action, and re-issues that call whenever invoke is given a
 * Composer. All values are final, so a replay always uses what was captured at construction.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.unit.Dp;

public final class ItemRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final int index;
    public final Dp size;
    public final boolean enabled;
    public final Color color;
    public final long width;
    public final long height;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;
    public final int changedFlags2;
    public final int extraFlags;

    public ItemRecomposeScope(Modifier modifier, int index, Dp size, boolean enabled, Color color, long width, long height, kotlin.jvm.functions.Function0 onClick, int changedFlags, int changedFlags2, int extraFlags) {
        this.modifier = modifier;
        this.index = index;
        this.size = size;
        this.enabled = enabled;
        this.color = color;
        this.width = width;
        this.height = height;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        // The second invoke argument is never read; only the stored flag words reach the call.
        Composer composer = (Composer) composerArg;
        // Of the three flag words, changedFlags gets bit 1 before updateChangedFlags,
        // changedFlags2 goes through updateChangedFlags unchanged, and extraFlags is passed as
        // stored.
        ButtonsKt.FMIconButton(this.modifier, this.index, this.size, this.enabled, this.color, this.width, this.height, this.onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.extraFlags);
        return kotlin.Unit.INSTANCE;
    }
}
