package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that calls RoadClosureSetting again with the captured arguments when its
 * recompose scope is invalidated.
 */
public final class NavigationContentRecomposer implements nc.p {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final nc.a_2 onDismiss;
    public final nc.p content;
    public final nc.l_2 onAction;
    public final int flags;
    public final androidx.navigation.m navController;

    public NavigationContentRecomposer(Modifier modifier, boolean z, boolean z2, nc.a_2 action, nc.p function2, nc.l_2 function1, androidx.navigation.m navController, int i) {
        this.modifier = modifier;
        this.enabled = z;
        this.visible = z2;
        this.onDismiss = action;
        this.content = function2;
        this.onAction = function1;
        this.navController = navController;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The lowest changed bit forces the restarted call to run. navController is passed through
        // as captured, not recreated.
        RoadClosureWarningSetting.RoadClosureSetting(this.modifier, this.enabled, this.visible, this.onDismiss, this.content, this.onAction, this.navController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return yb.b0_2.a;
    }
}
