/*
 * Replays a TroubleshootScreen call as a Function2 of (Composer, Int). It passes the stored
 * modifier, view model and callback, the received Composer, the stored changed flags with the low
 * bit set, and 0 as the final argument.
 */
package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class PermissionScreenContent implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final TroubleshootViewModel troubleshootViewModel;
    public final kotlin.jvm.functions.Function1 callback;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Int argument is ignored here; the stored changed value is used, so 4 becomes 5
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TroubleshootScreenKt.TroubleshootScreen(this.modifier, this.troubleshootViewModel, this.callback, composer, updateChangedFlags, 0);
        return kotlin.Unit.INSTANCE;
    }

    public PermissionScreenContent(Modifier main, TroubleshootViewModel troubleshootViewModel, kotlin.jvm.functions.Function1 function1,
                                   int i) {
        this.modifier = main;
        this.troubleshootViewModel = troubleshootViewModel;
        this.callback = function1;
        this.changed = i;
    }
}
