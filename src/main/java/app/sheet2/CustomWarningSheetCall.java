/*
 * Function2 that captures the arguments of one CustomWarningBottomSheet call, so the same call can
 * be made again with whichever composer it is later given as p1.
 */
package app.sheet2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class CustomWarningSheetCall implements Function2 {
    /**
     * Flags from the captured call; invoke ORs in 1 and passes the result through
     * updateChangedFlags before reusing them.
     */
    public final /* synthetic */ int $$changed;
    public final /* synthetic */ kotlin.jvm.functions.Function0 $onDismiss;
    public final /* synthetic */ Modifier $modifier;
    public final /* synthetic */ WarningSheetState $sheetState;

    public CustomWarningSheetCall(Modifier modifier, kotlin.jvm.functions.Function0 $onDismiss, WarningSheetState $sheetState, int $changed) {
        this.$modifier = modifier;
        this.$onDismiss = $onDismiss;
        this.$sheetState = $sheetState;
        this.$$changed = $changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int it = ((Number) p2).intValue();
        Modifier modifier = this.$modifier;
        int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        kotlin.jvm.functions.Function0 onDismiss = this.$onDismiss;
        WarningSheetState sheetState = this.$sheetState;
        // The modifier, dismiss action and sheet state are the same objects that were captured at
        // construction.
        CustomWarningBottomSheetKt.CustomWarningBottomSheet(modifier, onDismiss, sheetState, (Composer) p1, $changed$iv);
        return Unit.INSTANCE;
    }
}
