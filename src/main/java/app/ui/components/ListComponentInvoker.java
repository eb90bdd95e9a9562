/*
 * Restart lambda for VriDefaultView. Each time Compose restarts this scope, invoke runs
 * VriDefaultView again with the same modifier and item list.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ListComponentInvoker implements Function2 {
    public final int changedFlags;
    public final List items;
    public final Modifier modifier;

    public ListComponentInvoker(Modifier modifier, List list, int changedFlags) {
        this.modifier = modifier;
        this.items = list;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The call uses the captured changed flags ORed with 1 and passed through
        // updateChangedFlags. The Integer handed to invoke is only unboxed.
        VriViewKt.VriDefaultView(this.modifier, this.items, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
