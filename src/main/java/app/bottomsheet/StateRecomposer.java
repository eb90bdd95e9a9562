/*
 * Replays GenderPickerBottomSheetKt.GenderPickerBottomSheetContent with the captured modifier and
 * view model, taking the composer from invoke and ignoring the second argument.
 */
package app.bottomsheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class StateRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier $modifier;
    public final GenderPickerViewModel $state;
    public final int $$changed;

    public StateRecomposer(Modifier $modifier, GenderPickerViewModel $state, int $$changed) {
        this.$modifier = $modifier;
        this.$state = $state;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is added to the stored flags before updateChangedFlags.
        GenderPickerBottomSheetKt.GenderPickerBottomSheetContent(this.$modifier, this.$state, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
