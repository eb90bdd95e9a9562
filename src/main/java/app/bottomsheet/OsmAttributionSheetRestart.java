/*
 * Restart callback for OsmAttributionBottomSheet. It holds the modifier, the dismiss callback, the
 * material3 SheetState and the change bits of one call. When invoked with a Composer, it calls the
 * sheet again with those values, setting the force bit so the body runs.
 */
package app.bottomsheet;

import androidx.compose.material3.SheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class OsmAttributionSheetRestart implements kotlin.jvm.functions.Function2 {
    public final SheetState sheetState;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final int changed;
    public final Modifier modifier;

    public OsmAttributionSheetRestart(Modifier modifier, kotlin.jvm.functions.Function0 function0, SheetState sheetState, int i) {
        this.modifier = modifier;
        this.onDismiss = function0;
        this.sheetState = sheetState;
        this.changed = i;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        OsmAttributionBottomSheetKt.OsmAttributionBottomSheet(this.modifier, this.onDismiss, this.sheetState, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
