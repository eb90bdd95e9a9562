/*
 * Replays GenderPickerBottomSheetKt.GenderPickerBottomSheet with the captured modifier, view model
 * and content lambda. It takes the composer from invoke's first argument and ignores the second.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SheetContentRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final GenderPickerViewModel $state;
    public final kotlin.jvm.functions.Function2 $content;
    public final int $$changed;

    public SheetContentRecomposer(Modifier $modifier, GenderPickerViewModel $state, kotlin.jvm.functions.Function2 $content, int $$changed) {
        this.$modifier = $modifier;
        this.$state = $state;
        this.$content = $content;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored flags are passed with bit 0 set and then run through updateChangedFlags.
        GenderPickerBottomSheetKt.GenderPickerBottomSheet(this.$modifier, this.$state, this.$content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
