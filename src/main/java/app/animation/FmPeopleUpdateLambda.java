/*
 * Restart callback for PeopleList: when the runtime recomposes that scope alone, invoke calls
 * PeopleList again with the saved flags.
 */
package app.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class FmPeopleUpdateLambda implements Function2 {
    /**
     * The flags from the original call.
     */
    public final int changed;

    public FmPeopleUpdateLambda(int changed) {
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second argument is ignored; OR-ing in 1 sets the force bit, so the body runs.
        FmPeopleKt.PeopleList(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
