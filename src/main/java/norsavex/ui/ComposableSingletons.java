/*
 * Holds two composable lambdas created once in the static initializer when the class is first
 * loaded, so every user shares the same instances.
 */
package norsavex.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda emailDialogLambda;
    public static final ComposableLambda contentLambda;

    static {
        emailDialogLambda = ComposableLambdaKt.composableLambdaInstance(1979366055, false, new IconContent(0));
        contentLambda = ComposableLambdaKt.composableLambdaInstance(378576071, false, new CloseIconContent());
    }
}
