package androidx.navigation3.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;

import functions2.l_2;

public final class o_2 implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // The argument must be a transition scope, or the cast throws ClassCastException.
        return NavDisplayKt__NavDisplay_androidKt.a((AnimatedContentTransitionScope) obj);
    }
}
