package androidx.navigation3.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;

import functions2.l_2;

public final class q implements l_2 {
    @Override
    public final Object invoke(Object obj) {
        // Holds no state; the argument is cast to a transition scope before delegating.
        return NavDisplayKt__NavDisplay_androidKt.c((AnimatedContentTransitionScope) obj);
    }
}
