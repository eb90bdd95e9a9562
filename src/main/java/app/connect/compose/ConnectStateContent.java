/*
 * A Function2 that redraws ContentAboveDot for one captured DotOnboardingState when the Compose
 * runtime calls it back with a Composer and an Integer.
 */
package app.connect.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.animation2.DotOnboardingState;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ConnectStateContent implements Function2 {
    public final DotOnboardingState state;

    /**
     * The state is fixed at construction, so every invocation redraws the same state with the same
     * stored flags.
     */
    public ConnectStateContent(DotOnboardingState dotOnboardingState, int i) {
        this.state = dotOnboardingState;
        this.changedFlags = i;
    }

    public final int changedFlags;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer)obj2).intValue();
        // The Integer argument is cast but otherwise unused. A non-Integer throws
        // ClassCastException. OR-ing 1 into the flags asks the runtime not to skip this call.
        ContentAboveDotKt.ContentAboveDot(this.state, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
