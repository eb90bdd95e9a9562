/*
 * Stores the arguments of a ButtonsKt.FMXMultiSelectColumn call and replays that call whenever
 * invoke receives a Composer. Both lists are kept by reference, so changes made to them after
 * construction show up in the replayed call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;

public final class ChipGroupRecomposeScope implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final ArrayList items;
    public final ArrayList selected;
    public final kotlin.jvm.functions.Function1 onChange;
    public final int changedFlags;

    public ChipGroupRecomposeScope(Modifier modifier, ArrayList items, ArrayList selected, kotlin.jvm.functions.Function1 onChange, int changedFlags) {
        this.modifier = modifier;
        this.items = items;
        this.selected = selected;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        Composer composer = (Composer) composerArg;
        // The changed argument passed to invoke is not used; bit 1 is added to the captured flags
        // instead.
        ButtonsKt.FMXMultiSelectColumn(this.modifier, this.items, this.selected, this.onChange, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
