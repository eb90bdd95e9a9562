/*
 * A one-argument function whose constructor fixes the branch: the UpdatableAnimationState
 * constructor sets classId 0 and the CITSBaseURL constructor sets 1. Branch 0 passes a Long
 * argument with the captured state and callback to UpdatableAnimationState.a. The other branch
 * calls the callback and returns Unit.
 */
package androidx.compose.foundation.gestures;

import landeto.cits.sdk.core.model.enums.CITSBaseURL;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationOrUrlAdapter implements Function1 {
    /**
     * Holds either an UpdatableAnimationState or a CITSBaseURL, depending on which constructor
     * ran. invoke casts it according to classId, so the two always change together.
     */
    public final Object captured;
    public final Function1 callback;
    public final int classId;

    public AnimationOrUrlAdapter(UpdatableAnimationState updatableAnimationState, Function1 callback) {
        this.classId = 0;
        this.captured = updatableAnimationState;
        this.callback = callback;
    }

    public AnimationOrUrlAdapter(Function1 callback, CITSBaseURL url) {
        this.classId = 1;
        this.callback = callback;
        this.captured = url;
    }

    @Override
    public final Object invoke(Object object) {
        switch (this.classId) {
            default: {
                CITSBaseURL url = (CITSBaseURL)object;
                url = (CITSBaseURL)this.captured;
                this.callback.invoke(url);
                return Unit.INSTANCE;
            }
            case 0: {
                // A null argument fails at unboxing, and a non-Long argument fails at the cast.
                long l = (Long)object;
                return UpdatableAnimationState.a((UpdatableAnimationState)this.captured, this.callback, l);
            }
        }
    }
}
