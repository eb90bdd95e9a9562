/*
 * Creates one shared composable lambda around the empty TestMeisterViewLambda body, once at class
 * initialization, under a fixed key.
 */
package app.composables4;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class TestMeisterViewLambdaHolder {
    public static final ComposableLambda testMeisterViewLambda;

    static {
        testMeisterViewLambda = ComposableLambdaKt.composableLambdaInstance(-1725103055, false, new TestMeisterViewLambda());
    }
}
