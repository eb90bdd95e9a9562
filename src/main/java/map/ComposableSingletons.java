/*
 * Holds two composable lambdas that are built once, when the class loads, and are shared by every
 * caller.
 */
package map;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda defaultLambda = ComposableLambdaKt.composableLambdaInstance(-1505507101, false, new MapOverlayViewModelHost());

    /**
     * DarkThemeLambda reads defaultLambda only when it is invoked, so field order here cannot
     * leave it null.
     */
    public static final ComposableLambda darkThemeLambda = ComposableLambdaKt.composableLambdaInstance(2084669865, false, new DarkThemeLambda());
}
