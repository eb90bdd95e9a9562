/*
 * Restart lambda for VriByDirectionType. When Compose re-runs the scope, invoke calls the
 * composable again with the captured modifier, item list and MapLibreNavigationDirection.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.jvm.functions.Function2;

import nl.talririx.fmcore.models.data.navigation.MapLibreNavigationDirection;

import kotlin.Unit;

public final class NavigationDirectionComponentInvoker implements Function2 {
    public final int changedFlags;
    public final MapLibreNavigationDirection direction;
    public final List items;
    public final Modifier modifier;

    public NavigationDirectionComponentInvoker(Modifier modifier, List list, MapLibreNavigationDirection mapLibreNavigationDirection, int changedFlags) {
        this.modifier = modifier;
        this.items = list;
        this.direction = mapLibreNavigationDirection;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).intValue();
        // The saved changed flags, with bit 1 set and mapped through updateChangedFlags, go with
        // the call. The direction is the same object captured when the lambda was built.
        VriViewKt.VriByDirectionType(this.modifier, this.items, this.direction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
