/*
 * Restart lambda for the VriView composable. When Compose re-runs the scope, invoke calls VriView
 * again with the captured modifier and activity item.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.navigation2.ActivityEvents;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActivityItemComponentInvoker implements Function2 {
    public final int changedFlags;
    public final ActivityEvents.Item item;
    public final Modifier modifier;

    public ActivityItemComponentInvoker(Modifier modifier, ActivityEvents.Item item, int changedFlags) {
        this.modifier = modifier;
        this.item = item;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The flags are the ones captured at construction, with bit 1 set and mapped through
        // updateChangedFlags. The changed argument only needs to be an Integer.
        VriViewKt.VriView(this.modifier, this.item, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
