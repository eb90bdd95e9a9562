/*
 * Stateless function that casts its argument to AnimatedContentTransitionScope and returns
 * NavDisplayKt__NavDisplay_androidKt.a for it.
 */
package androidx.navigation3.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;

import kotlin.jvm.functions.Function1;

public final class o_2 implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        return NavDisplayKt__NavDisplay_androidKt.a((AnimatedContentTransitionScope) obj);
    }
}
