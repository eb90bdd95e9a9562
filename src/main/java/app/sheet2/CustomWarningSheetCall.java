package app.sheet2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import functions2.p;

import yb.b0_2;

/**
 * Calls CustomWarningBottomSheet again with the captured modifier, dismiss callback, state and
 * changed flags.
 */
public final class CustomWarningSheetCall implements p {
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ nc.a_2 $onDismiss;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ WarningSheetState $sheetState;

    public CustomWarningSheetCall(Modifier modifier, nc.a_2 $onDismiss, WarningSheetState $sheetState, int $changed) {
        this.$modifier = modifier;
        this.$onDismiss = $onDismiss;
        this.$sheetState = $sheetState;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int it = ((Number) p2).intValue();
        Modifier modifier = this.$modifier;
        // The lowest bit is set on the captured flags before they are updated and passed on to the
        // restarted call.
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        nc.a_2 onDismiss = this.$onDismiss;
        WarningSheetState sheetState = this.$sheetState;
        CustomWarningBottomSheetKt.CustomWarningBottomSheet(modifier, onDismiss, sheetState, (Composer) p1, $changed$iv);
        return b0_2.a;
    }
}
