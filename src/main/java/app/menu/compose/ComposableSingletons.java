/*
 * Holds three composable lambda instances that are created once when the class loads and shared by
 * every caller.
 */
package app.menu.compose;

import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda firstLambda;
    public static final ComposableLambda secondLambda;
    public static final ComposableLambda thirdLambda;

    static {
        // Each instance pairs a fixed key with a block, and false marks the instance as untracked.
        firstLambda = ComposableLambdaKt.composableLambdaInstance(466344355, false, new Composable13(0));
        secondLambda = ComposableLambdaKt.composableLambdaInstance(896001724, false, new Composable14(0));
        // The third block ignores its three arguments and returns Unit, so it draws nothing.
        thirdLambda = ComposableLambdaKt.composableLambdaInstance(-1583029773, false, (Function3<Object, Object, Object, Object>) (scope, composer, changed) -> kotlin.Unit.INSTANCE);
    }
}
