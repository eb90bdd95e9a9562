package app.settings.extra;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that calls TroubleshootScreen again with the same modifier, view model and
 * callback.
 */
public final class PermissionScreenContent implements nc.p {
    public final Modifier modifier;
    public final TroubleshootViewModel troubleshootViewModel;
    public final nc.l_2 callback;
    public final int changed;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // ORing in 1 sets the forced-recompose bit before updateChangedFlags adjusts the flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TroubleshootScreenKt.TroubleshootScreen(this.modifier, this.troubleshootViewModel, this.callback, composer, updateChangedFlags);
        return yb.b0_2.a;
    }

    public PermissionScreenContent(Modifier main, TroubleshootViewModel troubleshootViewModel, nc.l_2 function1,
                                   int i) {
        this.modifier = main;
        this.troubleshootViewModel = troubleshootViewModel;
        this.callback = function1;
        this.changed = i;
    }
}
