/*
 * Stores the arguments of one RoadClosureSetting call so the composition can run it again. invoke
 * repeats the call with the same modifier, booleans, callbacks and NavController, using the
 * composer it receives.
 */
package app.incident.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class NavigationContentRecomposer implements kotlin.jvm.functions.Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean visible;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final kotlin.jvm.functions.Function2 content;
    public final kotlin.jvm.functions.Function1 onAction;
    /**
     * These are the changed flags from the captured call. On a re-run they go through
     * updateChangedFlags with bit 1 set.
     */
    public final int flags;
    public final androidx.navigation.NavController navController;

    public NavigationContentRecomposer(Modifier modifier, boolean z, boolean z2, kotlin.jvm.functions.Function0 action, kotlin.jvm.functions.Function2 function2, kotlin.jvm.functions.Function1 function1, androidx.navigation.NavController navController, int i) {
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
        // ORing in 1 marks the re-run as forced. For example, stored flags of 0b100 become 0b101
        // before updateChangedFlags adjusts them.
        RoadClosureWarningSetting.RoadClosureSetting(this.modifier, this.enabled, this.visible, this.onDismiss, this.content, this.onAction, this.navController, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
