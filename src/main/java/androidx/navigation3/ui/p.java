/*
 * Stateless two-argument function that casts its arguments to AnimatedContentTransitionScope and
 * Integer and returns NavDisplayKt__NavDisplay_androidKt.b of them.
 */
package androidx.navigation3.ui;

import androidx.compose.animation.AnimatedContentTransitionScope;

public final class p implements kotlin.jvm.functions.Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return NavDisplayKt__NavDisplay_androidKt.b((AnimatedContentTransitionScope) obj, (Integer) obj2);
    }
}
