/*
 * Restart callback for WarningEvaluateBelowDotKt.WarnAndEvaluateBelowDot, which takes only a
 * composer and flags, so $$changed is the sole captured value.
 */
package dot.belowdot;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class RestartLambda implements Function2 {
    public final int $$changed;

    public RestartLambda(int i) {
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 makes the replay run rather than skip.
        WarningEvaluateBelowDotKt.WarnAndEvaluateBelowDot(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
