/*
 * Stateless three-argument callback that casts its arguments to a Throwable, a
 * WindowInsetsAnimationController and an ExecutionContext and passes them to
 * WindowInsetsNestedScrollConnection.a.
 */
package androidx.compose.foundation.layout;

import android.view.WindowInsetsAnimationController;

import concurrency.ExecutionContext;

import kotlin.jvm.functions.Function3;

public final class g3_2 implements Function3 {
    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return WindowInsetsNestedScrollConnection.a((Throwable) p0, (WindowInsetsAnimationController) p1, (ExecutionContext) p2);
    }
}
