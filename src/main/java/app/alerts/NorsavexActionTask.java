/*
 * Picks one of four actions by kind. Kind 0 makes a LifecycleRegistry owned by a
 * BaseReportMapOverlay, kind 1 finishes a NorsavexActivity, kind 2 cancels auto advance on a
 * TalveRaActivateViewPagerFragment, and any other kind calls an optional Function0. Every kind
 * except 0 returns Unit.
 */
package app.alerts;

import androidx.lifecycle.LifecycleRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import nl.talririx.features.common4411.norsavex.NorsavexActivity;
import nl.talririx.features.talvera.activation.TalveRaActivateViewPagerFragment;

public final class NorsavexActionTask implements Function0 {
    public final int kind;
    public final Object target;

    public NorsavexActionTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Object obj;
        Function0 function0;
        switch (this.kind) {
            case 0:
                // Each call makes a new registry, so the caller must keep the one it receives.
                return new LifecycleRegistry((BaseReportMapOverlay) this.target);
            case 1:
                NorsavexActivity norsavexActivity = (NorsavexActivity) this.target;
                int flags = NorsavexActivity.NO_FLAGS;
                norsavexActivity.finish();
                obj = Unit.INSTANCE;
                return obj;
            case 2:
                ((TalveRaActivateViewPagerFragment) this.target).cancelAutoAdvance();
                obj = Unit.INSTANCE;
                return obj;
            default:
                function0 = (Function0) this.target;
                // Only this branch accepts a null target; the call is then skipped.
                if (function0 != null) {
                    function0.invoke();
                }
                obj = Unit.INSTANCE;
                return obj;
        }
    }
}
