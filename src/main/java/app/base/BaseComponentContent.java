/*
 * Compose content lambda that renders the activity's keepScreenOn composable, passing it a
 * changed-flags value fixed at construction.
 */
package app.base;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import nl.talririx.controllers.activities.base.BaseComponentActivity;

import kotlin.Unit;

public final class BaseComponentContent implements kotlin.jvm.functions.Function2 {
    public final BaseComponentActivity activity;
    /**
     * Captured when the lambda is built; invoke sets its lowest bit and passes the result through
     * updateChangedFlags instead of using the runtime changed value.
     */
    public final int flags;

    public BaseComponentContent(BaseComponentActivity baseComponentActivity, int flags) {
        this.activity = baseComponentActivity;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int i = BaseComponentActivity.$stable;
        // The caller's changed argument is unboxed but not used; with flags 0 the value sent is
        // updateChangedFlags(1).
        this.activity.keepScreenOn(composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
