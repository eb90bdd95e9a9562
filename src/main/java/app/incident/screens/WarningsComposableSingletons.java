/*
 * Holds four shared composable lambdas, each created once when the class loads and keyed by a
 * fixed int, wrapping warning-screen bodies.
 */
package app.incident.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class WarningsComposableSingletons {
    /**
     * Builds a new WarningsLambda(0) on every call and discards what its invoke returns, always
     * giving Unit.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-1645891849, false, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (c, changed) -> { new WarningsLambda(0).invoke(c, changed); return kotlin.Unit.INSTANCE; });
    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-489819982, false, new OutlinedTextFieldBody());
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(-497897313, false, new HardwareStatusItem());
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(1715260084, false, new WarningsLambdaFactory(0));
}
