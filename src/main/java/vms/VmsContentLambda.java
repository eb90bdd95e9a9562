/*
 * Recomposition entry that re-runs VmsPortal.VmsPortalContent with the captured modifier, event,
 * click action, index and flags.
 */
package vms;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.navigation2.ActivityEvents;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class VmsContentLambda implements Function2 {

    public final Modifier modifier;
    public final ActivityEvents.VmsPortalEvent data;
    public final Function0 onClick;
    public final int startIndex;
    public final int endIndex;

    public VmsContentLambda(Modifier modifier, ActivityEvents.VmsPortalEvent data, Function0 onClick, int endIndex, int startIndex) {
        this.modifier = modifier;
        this.data = data;
        this.onClick = onClick;
        // The fourth constructor argument is stored in startIndex and the fifth in endIndex.
        this.startIndex = endIndex;
        this.endIndex = startIndex;
    }

    @Override
    public Object invoke(Object param, Object param2) {
        Composer $composer;
        int index;
        $composer = (Composer) param;
        ((Integer) param2).intValue();
        // endIndex serves as the changed flags, with bit 0 set before updateChangedFlags, while
        // startIndex becomes VmsPortalContent's index argument; the incoming Integer is unboxed
        // and ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.endIndex | 1);
        index = this.startIndex;
        VmsPortal.VmsPortalContent(this.modifier, this.data, this.onClick, index, $composer, updateChangedFlags);
        return Unit.INSTANCE;
    }

}
