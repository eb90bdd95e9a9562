/*
 * Reads through a captured State chosen by tag a. Tag 0 requires an AnimationState and casts
 * before calling SuspendAnimationKt.d; other tags pass the State as it is to LazyLayoutKt.b.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.lazy.layout.LazyLayoutKt;
import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class w implements Function0 {
    public final int a;
    public final State b;

    public w(int i, State state) {
        this.a = i;
        this.b = state;
    }

    @Override
    public final Object invoke() {
        int i = this.a;
        State state = this.b;
        switch (i) {
            case 0:
                return SuspendAnimationKt.d((AnimationState) state);
            default:
                return LazyLayoutKt.b(state);
        }
    }
}
